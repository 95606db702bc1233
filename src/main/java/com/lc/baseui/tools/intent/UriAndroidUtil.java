/*
 * Converts files to URIs and resolves picker results back to file paths. getUriForFile returns a
 * FileProvider content URI on Android 7.0 and later, for handing files to other apps such as the
 * camera. getStringPathForIntentUri maps document, content and file URIs from a picker result to
 * an absolute path. Where a provider lookup is needed, it queries through ContentResolverUtil.
 */
package com.lc.baseui.tools.intent;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 兼容7.0的fileprovider调用工具类
 */
public class UriAndroidUtil {

  /**
   * This suffix is appended to the package name to form the FileProvider authority, which must
   * match a provider declared by the app.
   */
  private static final String URI_AUTH_SUF = ".fileprovider";

  // 7.0及以上使用FileProvider，低版本仍使用Uri.fromFile(file)
  public static Uri getUriForFile(Context context, File file){
    if(context==null || file==null){
      throw new NullPointerException();
    }
    String packageName = context.getPackageName();

    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
      return FileProvider.getUriForFile(context.getApplicationContext(),packageName+URI_AUTH_SUF,
          file);
    }
    return  Uri.fromFile(file);
  }
  public static Uri getUri(File file){
    return  Uri.fromFile(file);
  }

  /**
   * 通过Android4.4的intent获得的界面上方返回的uri，获取的存储的绝对path
   * @param context 对象
   * @param data 从界面上返回的intent对象
   * @return 返回String 绝对地址
   */
  public static String getStringPathForIntentUri(Context context, Intent data) {
    String path = null;
    Uri uri = data.getData();
    // 判断uri是否是document
    // Android4.4后，系统会开始对uri进行封装，透明的把返回的uri变成document格式，保证用户直接获取到文件的确切
    // 位置，但手机的系统是不同的，返回的uri都不一样可能，有的返回document，有的直接返回path（魅族）
    boolean documentUri = DocumentsContract.isDocumentUri(context, uri);
    // 如果是document按照特定的语法获取地址
    if (documentUri) {
      // 判断uri的类型（由哪个authority产生的）
      String docId = DocumentsContract.getDocumentId(uri);
      if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
        // Media document ids have the form type:number, so the part after the colon is the row id.
        // For example, image:42 gives the selection _id=42.
        String id = docId.split(":")[1]; // 解析出数字格式的id
        String selection = MediaStore.Images.Media._ID + "=" + id;
        // 确定返回的选择文件类型是图片media（因为可以从图片列表里去选）,然后通过id和Media.Id进行uri的匹配，返回绝对path格式
        path = ContentResolverUtil.getStringForUriSelection(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
      } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
        // A download id is either raw: followed by an absolute path, or a purely numeric row id.
        // Any other form leaves path null.
        if (docId.startsWith("raw:")) {
          // 新版本的下载id可能是 raw: 加上文件的绝对path
          path = docId.substring("raw:".length());
        } else if (TextUtils.isDigitsOnly(docId)) {
          // The numeric id is appended to the public downloads URI, and the DATA column of that
          // row gives the path.
          Uri contentUri = ContentUris.withAppendedId(
              Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
          // 现在返回类型不知道，所以只需要传入uri和一个null，其他参数，返回绝对地址
          path = ContentResolverUtil.getStringForUriSelection(context, contentUri, null);
        }
      }
    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
      // content: //告诉系统要使用内容提供器App的身份 (content provider)，用法同http://
      // 如果不是document使用content基本语法拿值
      // 使用普通方式处理 Uri 一些机型上contentUri将无法获取真实路径
      path = ContentResolverUtil.getStringForUriSelection(context, uri, null);
    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
      // 如果是file直接获取绝对地址
      path = uri.getPath();
    }
    // The result is null when the URI matches none of the handled forms or the query finds no row.
    return path;
  }
}
