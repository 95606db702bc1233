/*
 * Reads a whole file at the given path into memory and returns its bytes as a Base64 string, or
 * null when opening or reading throws.
 */
package com.lc.baseui.tools;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * desc Base64-Convert
 */
public class Base64Convert {

    /**
     * 文件转成Base64
     */
    public static String fileToBase64(String path) {
        String result = null;
        InputStream is = null;
        try {
            File f = new File(path);
            is = new FileInputStream(f);
            // The buffer is sized from available(), and a single read fills it.
            byte[] buffer = new byte[is.available()];
            // Only the byte count that read returned is encoded, and Base64.DEFAULT wraps the
            // output into lines.
            result = Base64.encodeToString(buffer, 0, is.read(buffer), Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the stream is closed either way.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
