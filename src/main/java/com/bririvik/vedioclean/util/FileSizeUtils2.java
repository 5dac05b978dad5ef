package com.bririvik.vedioclean.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileSizeUtils2 {

    /**
     * A size in bytes as FileSizeUtils.formatFileSize shows it.
     */
    public static String formatSize(long size) {
        return FileSizeUtils.formatFileSize(size);
    }

    /**
     * Writes the bytes to the file (after what it holds when append is true), making its folder first.
     */
    public static void writeToFile(byte[] data, String path, boolean append) {
        if (data == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
