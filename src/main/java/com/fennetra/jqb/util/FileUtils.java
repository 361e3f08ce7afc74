/*
 * File-size helpers: recursive directory totals, human-readable size strings, and file-extension
 * extraction.
 */
package com.fennetra.jqb.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 获取指定文件夹内所有文件大小的和
     * 
     */
    public static long getDirectorySize(File file) {
        long size = 0;
        if (file == null || !file.isDirectory()) {
            // 不存在目录或不是目录，大小为0
        } else {
            File[] fileList = file.listFiles();
            for (File f : fileList) {
                if (f.isFile()) {
                    size += f.length();
                } else if (f.isDirectory()) {
                    size += f.length();
                    size += getDirectorySize(f);
                }
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     * 
     */
    public static String formatSize(long fileS) {
        // Units step by 1024 and keep two decimals: 1536 gives "1.50K", 512 gives "512.00B", and 0
        // gives ".00B" because the # digit is optional.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) { // 字节
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) { // KB
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) { // MB
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else { // GB
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    public static String getFileExtension(String fileName) {
        if (StringUtil.isBlank(fileName)) {
            return "";
        }
        // With no dot, lastIndexOf is -1 and the whole name is returned; "a.tar.gz" gives "gz".
        int dot = fileName.lastIndexOf('.');
        return fileName.substring(dot + 1);
    }

}
