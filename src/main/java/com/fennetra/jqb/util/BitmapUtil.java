/*
 * Loads bitmaps from file paths, rescales them to exact pixel sizes with a matrix, and turns media
 * or file URIs into file-system paths. decodeScaledFile chains decodeFile and scaleBitmap, so a
 * failed decode yields null instead of a scaled image.
 */
package com.fennetra.jqb.util;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 处理bitmap的工类
 */
public class BitmapUtil {
    static Bitmap lastBitmap = null;

    /**
     * 将一个bitmap缩放
     */
    public static Bitmap scaleBitmap(Bitmap orgBitmap, int scaleWidth, int scaleHeight) {
        if (orgBitmap == null) {
            return null;
        }
        Bitmap bmp = null;
        // 获取这个图片的宽和高
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float sx = ((float) scaleWidth / width);
        // Width and height scale independently, so aspect ratio is not kept: a 200x100 source
        // asked for 100x100 gets sx 0.5 and sy 1.0.
        float sy = ((float) scaleHeight / height);
        // 设置缩放比例
        matrix.postScale(sx, sy);
        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        bmp = Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix, true);
        return bmp;
    }

    /**
     * 从图片地址解码bitmap
     */
    public static Bitmap decodeFile(String imgPath) {
        return decodeFile(imgPath, null);
    }

    /**
     * 将一图片地址的bitmap缩放
     */
    public static Bitmap decodeScaledFile(String imgPath, int size_x, int size_y) {
        Bitmap orgBitmap = decodeFile(imgPath);
        return scaleBitmap(orgBitmap, size_x, size_y);
    }

    /**
     * Returns null when the file is missing or decoding runs out of memory; ops may be null for
     * default decoding options.
     */
    public static Bitmap decodeFile(String imgPath, BitmapFactory.Options ops) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            File bitmapFile = new File(imgPath);
            fis = new FileInputStream(bitmapFile);
            bitmap = BitmapFactory.decodeStream(fis, null, ops);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                // When the stream never opened, fis is null and the resulting exception is
                // swallowed by the catch below.
                fis.close();
            } catch (Exception e) {
                // nothing
            }
        }
        return bitmap;
    }

    /**
     * 从Uri获取文件路径
     */
    public static String getPathFromUri(Activity mContext, Uri uri) {
        String path = "";
        String[] proj = {
                MediaStore.Images.Media.DATA
        };
        // Returns an empty string when the query yields no cursor or no rows; the DATA column must
        // exist or getColumnIndexOrThrow throws.
        Cursor cursor = mContext.managedQuery(uri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                path = cursor.getString(column_index);
            }
        }
        return path;
    }

    public static String uriToPath(Uri uri) {
        String path = null;
        String uriStr = Uri.decode(uri.toString());
        String uriStartStr1 = "file:///sdcard" + File.separator;
        String uriStartStr2 = "file:///mnt/sdcard" + File.separator;
        if (uriStr.startsWith(uriStartStr1)) {
            String relFile = uriStr.substring(uriStartStr1.length());
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + relFile;
        }
        else if (uriStr.startsWith(uriStartStr2)) {
            String relFile = uriStr.substring(uriStartStr2.length());
            path = Environment.getExternalStorageDirectory().getPath() + File.separator + relFile;
        }
        return path;
    }
}
