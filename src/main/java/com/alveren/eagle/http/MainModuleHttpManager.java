/*
 * Downloads a URL into a file on an executor thread and reports the outcome through an
 * HttpListener. The two public entry points differ only in name, and both hand the work to one
 * private method. That method opens an HttpURLConnection and streams the body to filePath. It then
 * calls onSuccess with that path, or onError with a code and a message.
 */
package com.alveren.eagle.http;

import com.lc.baseui.tools.ExecutorUtil;
import com.lc.li.http.listener.HttpListener;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 主模块网络请求：在线程池中把地址下载到文件，完成后回调监听
 */
public class MainModuleHttpManager {

    /**
     * Connect and read timeouts in milliseconds, 15 seconds each.
     */
    private static final int TIMEOUT = 15000;

    /**
     * 下载图片到 filePath
     */
    public static void doDownLoadImg(String url, String filePath, HttpListener listener) {
        downLoad(url, filePath, listener);
    }

    /**
     * 下载任意文件到 filePath
     */
    public static void doDownLoadCommon(String url, String filePath, HttpListener listener) {
        downLoad(url, filePath, listener);
    }

    private static void downLoad(final String url, final String filePath, final HttpListener listener) {
        ExecutorUtil.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    int status = connection.getResponseCode();
                    // Only 200 counts as success; any other status, such as 204 or 404, goes to
                    // onError with that status and its reason phrase.
                    if (status != HttpURLConnection.HTTP_OK) {
                        listener.onError(status, connection.getResponseMessage());
                        return;
                    }
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(filePath)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // Called from the executor's thread, so a listener that touches views must
                    // switch threads itself.
                    listener.onSuccess(filePath);
                } catch (Exception e) {
                    // Any exception, such as a malformed URL or an I/O error, is reported as code
                    // -1; String.valueOf turns a null message into the text "null".
                    listener.onError(-1, String.valueOf(e.getMessage()));
                } finally {
                    // Also runs after the non-200 early return, so every opened connection is
                    // released.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
