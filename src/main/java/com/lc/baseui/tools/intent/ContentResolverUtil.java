/*
 * Runs a content-provider query and reads a file path column from the first matching row. It
 * returns null when the query gives no cursor or no rows, and it closes the cursor before
 * returning.
 */
package com.lc.baseui.tools.intent;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 使用到相关数据库相关操作
 */
public class ContentResolverUtil {

    // 此时传入下面三个参数：查询所有，获取其中，_data的值，传入uri和id
    public static String getStringForUriSelection(Context app, Uri externalContentUri, String selection) {
        String path = null;
        Cursor cursor = app.getContentResolver().query(externalContentUri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The projection is null, so every column comes back, and the MediaStore DATA
                // column is read from it.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
