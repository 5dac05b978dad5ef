/*
 * Computes a file's MD5 as 32 lowercase hex digits by streaming it in 1 KB chunks, and alters that
 * hash by appending a newline and a hyphen-free random UUID to the file before hashing it again.
 * Failures are printed and reported as null rather than thrown.
 */
package com.bririvik.vedioclean.util;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

public class FileHashUtil {

    public static final String TAG = "b";

    /**
     * 向文件 末尾添加字符串
     */
    public static String appendLineToFile(File file, String content) {
        BufferedWriter br = null;
        try {
            // Opens in append mode and writes the line separator before the content, so the text
            // starts on a new line after the existing bytes; the platform default charset encodes
            // it.
            br = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            br.newLine();
            br.write(content);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    // Closing flushes the buffered text to the file, which must happen before
                    // computeFileMd5 reads it below.
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return computeFileMd5(file);
    }

    /**
     * 获取文件的MD5值
     *
     * @param updatefile 文件
     * @return MD5
     */
    public static String computeFileMd5(File updatefile) {
        // A missing path or a directory returns null before any read.
        if (!updatefile.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(updatefile);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 reads the digest as a positive number, and %032x pads it with leading zeros, so
        // a digest whose first byte is zero still gives 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * 根据指定的文件路径返回MD5值
     */
    public static String computeFileMd5ForPath(String dataPath) {
        if (TextUtils.isEmpty(dataPath)) return null;
        File updatefile = new File(dataPath);
        if (!updatefile.exists()) return null;
        if (!updatefile.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];

        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(updatefile);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * 获取UUID 去掉中间的横线
     */
    public static String generateUuid() {
        // A random UUID string is 36 characters with four hyphens, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 修改文件的MD5
     */
    public static String updateFileMd5(String dataPath) {
        if (TextUtils.isEmpty(dataPath)) return null;
        File updatefile = new File(dataPath);
        if (!updatefile.exists()) return null;
        String fileMD5 = FileHashUtil.computeFileMd5(updatefile);
        String uuid = FileHashUtil.generateUuid();
        // Each call adds another line separator plus 32 characters, so the file's contents and the
        // returned hash change on every call.
        return FileHashUtil.appendLineToFile(updatefile, uuid);
    }

}
