package com.lc.baseui.tools.data;

import android.content.Context;
import android.text.TextUtils;

import com.lc.li.http.util.FileHttpUtil;

import java.io.File;

/**
 * desc 内部 Cache目录操作（当存储空间满时，系统会删除该目录下的文件，注意！）
 * （备注：没有getFilesDir()相同方法，该方法不具备操作目录文件的能力）
 * <p>
 * data/data/<应用程序包名>/cache：作用是来保存系统或应用存放的临时文件。
 * 当存储空间满时，系统会删除该目录下的文件，重要文件不要放在其中，但已知设备中安装的存储卡存放的文件，
 * 应用是删除不掉的，测试建议放入其中。
 * <p>
 */
public class CachePathUtil {

    /**
     * 获取"内部"存储设备 - 中的某个文件（cache 目录下）
     *
     * @param filePath 文件路径（基于cache目录下，如 com/lc/myfile.txt）
     * @return
     */
    public static File getCacheDirForFilePath(Context context, String filePath) {
        // Files placed under the cache directory can be deleted by the system when storage runs
        // low.
        File cacheDir = context.getCacheDir();
        if (null == cacheDir) {
            return null;
        }
        // The true argument asks FileHttpUtil to create the file when it is missing.
        return FileHttpUtil.createFile(cacheDir.getAbsolutePath(), filePath, true);
    }

    /**
     * 在内部存储设备上，创建文件（cache目录下）
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @param fileType 文件格式 (如.mp3)
     * @return
     */
    public static File createCacheDirFile(Context context, String filePath, String fileType) {
        File cacheDir = context.getCacheDir();
        if (null == cacheDir) {
            return null;
        }
        // basePath is the parent of the cache directory; this method always returns null.
        String basePath = cacheDir.getParent();
        if (TextUtils.isEmpty(filePath)) {

        }
        return null;
    }

    /**
     * 内部存储设备 创建文件（根据App包名）
     *
     * @param context
     */
    public static void createSampleFiles(Context context) {
        /* /data/data/<包名>/files */
        File filesDir = context.getFilesDir();
        // This assumes getFilesDir() is non-null and does not guard against it.
        String filesDirPath = filesDir.getAbsolutePath();
        FileHttpUtil.createFile(filesDirPath, "filedir_name.txt", true);

        /* /data/data/<包名>/app_<filedir_name> */
        File file1 = context.getDir("file_name_1222", Context.MODE_PRIVATE);
        String file1Path = file1.getAbsolutePath();
        FileHttpUtil.createFile(file1Path, "ppp.txt", true);
    }


}
