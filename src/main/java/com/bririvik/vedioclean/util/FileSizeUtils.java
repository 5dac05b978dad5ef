/*
 * Measures files and folders, turns byte counts into KB, MB or GB numbers or text, and hex-encodes
 * digests of file content. getFileSize and getFileSizeIn choose between getDirectorySize, which
 * recurses, and getFileLength, then pass the total to formatFileSize or convertSize. Any error
 * while measuring leaves the size at 0. Unit divisors are powers of 1024. The two getFileMd5
 * overloads read the file in chunks or through a memory map, and writeToFile creates missing
 * parent folders before writing.
 */
package com.bririvik.vedioclean.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {

    public static final String EMPTY = "";

    //SIZE_TYPE1:B,2:KB,3:MB,4:GB
    public static final int SIZE_TYPE_B = 1;//获取文件大小单位为B的double值
    public static final int SIZE_TYPE_KB = 2;//获取文件大小单位为KB的double值
    public static final int SIZE_TYPE_MB = 3;//获取文件大小单位为MB的double值
    public static final int SIZE_TYPE_GB = 4;//获取文件大小单位为GB的double值

    /**
     * 将文件大小转换成指定的单位的数字值
     * @param fileSize
     * @param sizeType
     * @return
     */
    public static double convertSize(long fileSize,int sizeType) {
        // US symbols fix '.' as the decimal separator so Double.valueOf can parse the text back,
        // and "#.00" rounds to two places. For example, 1536 bytes as KB is 1.5, formatted "1.50",
        // returned as 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeValue = 0;
        switch (sizeType) {
            case SIZE_TYPE_B:
                fileSizeValue = Double
                        .valueOf(df.format((double) fileSize));
                break;
            case SIZE_TYPE_KB:
                fileSizeValue = Double.valueOf(df.format((double) fileSize
                        / 1024));
                break;
            case SIZE_TYPE_MB:
                fileSizeValue = Double.valueOf(df.format((double) fileSize
                        / 1048576));
                break;
            case SIZE_TYPE_GB:
                fileSizeValue = Double.valueOf(df.format((double) fileSize
                        / 1073741824));
                break;
            // An unknown sizeType returns 0.
            default:
                break;
        }
        return fileSizeValue;
    }

    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(EMPTY);
        // Null or empty input returns null, not "".
        if(b!=null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                // Masking gives 0..255, and a one-digit result is padded with '0' so every byte
                // takes two characters: 0x0f becomes "0f".
                String hex = Integer.toHexString(b[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Divides by the largest unit that keeps the value at or above 1, but adds no unit text. So
     * 500 gives "500.00", 1536 gives "1.50" and 0 gives "". Unlike convertSize, the format here
     * uses the default locale, so the separator may be a comma.
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = EMPTY;
        if (fileSize == 0) {
            return fileSizeString;
        }
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "";
        }
        return fileSizeString;
    }

    /**
     * 获取指定文件或文件夹大小
     * @param filePath 文件路径
     * @return 文件大小，将其大小进行单位转换
     */
    public static String getFileSize(String filePath) {
        // If measuring throws, size stays 0 and the result is "".
        File fileOrDir = new File(filePath);
        long size = 0;
        try {
            if (fileOrDir.isDirectory()) {
                size = getDirectorySize(fileOrDir);
            } else {
                size = getFileLength(fileOrDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatFileSize(size);
    }

    public static String getFileMd5(String path) {
        File file = new File(path);
        // Folders and missing paths return null before any digest work.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("");
            in = new FileInputStream(file);
            // Each read returns up to 1024 bytes, and only len of them are fed to the digest, so
            // the last short chunk adds no stale buffer bytes.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // toHexString pads each byte to two characters.
        return toHexString(digest.digest());
    }

    public static double getFileSizeIn(String filePath,int sizeType) {
        File fileOrDir = new File(filePath);
        long size = 0;
        try {
            if (fileOrDir.isDirectory()) {
                size = getDirectorySize(fileOrDir);
            } else {
                size = getFileLength(fileOrDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertSize(size,sizeType);
    }

    /**
     * 获取文件大小
     * @param file
     * @return 文件大小
     * @throws Exception
     */
    public static long getFileLength(File file) throws Exception {
        long size = 0;
        // A missing file is created empty, so measuring a path can create it, and the size is 0.
        // An existing file's size comes from its open channel.
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.getChannel().size();
            }
        } else {
            file.createNewFile();
        }
        return size;
    }

    /**
     * 计算指定目录所有文件的大小
     * @param dir
     * @return 文件夹大小
     * @throws Exception
     */
    public static long getDirectorySize(File dir) throws Exception{
        long dirSize = 0;
        // listFiles returns null for a folder it cannot list, and the loop then throws;
        // getFileSize and getFileSizeIn catch this and report 0 for the whole tree.
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are summed depth-first, and every regular file adds its length.
                dirSize += getDirectorySize(file);
            } else {
                dirSize += getFileLength(file);
            }
        }
        return dirSize;
    }

    /**
     * Maps the whole file read-only, digests it in one update and hex-encodes it with two
     * characters per byte. Any failure returns "", and the finally block closes the stream on
     * every path.
     */
    public static String getFileMd5(File file) {
        String value = "";

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());

            MessageDigest md5 = MessageDigest.getInstance("");
            md5.update(byteBuffer);
            byte[] md5Bytes = md5.digest();
            for (byte b : md5Bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                value += hex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Writes the bytes to the file (after what it holds when append is true), making its folder first.
     */
    public static void writeToFile(byte[] data, String path, boolean append) {
        // Null data writes nothing and creates no folder.
        if (data == null) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // getParentFile is null for a bare file name, and then no folder is made; the file is
        // opened relative to the working directory.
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
