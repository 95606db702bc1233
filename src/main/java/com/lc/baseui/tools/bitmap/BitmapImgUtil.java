/*
 * Shrinks an image file in place so it fits a size box, then rewrites it as JPEG.
 */
package com.lc.baseui.tools.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * desc 图片压缩工具类
 */
public class BitmapImgUtil {

    /**
     * 将图片缩小到 maxWidth x maxHeight 以内，并以 JPEG 格式、quality 质量写回原文件
     *
     * @return true : 表示压缩成功；文件不是图片或写入失败时为 false
     */
    public static boolean compressBitmapAndSave(String imgPath, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // The first decode, with inJustDecodeBounds, reads only the size; non-positive values mean
        // the file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        // 先按 2 的幂采样读入，再精确缩放到目标尺寸以内
        int sampleSize = 1;
        // Example: fitting 4000x3000 into 1000x1000 doubles the sample size to 2, since 2000 and
        // 1500 both reach 1000. It stops there because 3000/4 is 750. maxWidth and maxHeight must
        // be positive.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            return false;
        }
        // For that 2000x1500 decode, scale is min(1, 0.5, 0.667) = 0.5, which gives 1000x750;
        // scale never exceeds 1, so small images are not enlarged.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try (FileOutputStream out = new FileOutputStream(imgPath)) {
            // Writes over imgPath even when the source was another format; JPEG keeps no
            // transparency, and quality runs from 0 to 100.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
