/*
 * Hex-encodes a message digest of a string's UTF-8 bytes, and writes strings to files in a chosen
 * charset. On failure the two digest paths answer differently: digestToHex returns null, while
 * digestWithHexDigits returns an empty string. Every file writer goes through writeFileInternal,
 * which opens and closes the stream and has writeString turn the text into bytes. I/O errors are
 * printed, not thrown.
 */
package com.bririvik.vedioclean.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    public static final String UTF8_CHARSET = "UTF-8";

    /**
     * AES加密算法名字
     */
    public static final String AES_ALGORITHM = "AES";

    /**
     * AES加密算法名字
     */
    public static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * AES加密使用的IV，这里使用ASCII码
     */
    public static final String AES_IV = "0000000000000000";

    /**
     * 用UTF-8字符集digest字符串
     * @param plainText 要digest的字符串
     * @return digest后的字符串
     */
    public static String digestToHex(String plainText ) {
        try{
            MessageDigest md = MessageDigest.getInstance("");
            md.update(plainText.getBytes(Charset.forName("utf-8")));
            // Signum 1 reads the bytes as a positive number, and toString(16) drops leading zeros,
            // so digest bytes 0x0a,0xff give "aff" here but "0aff" from digestWithHexDigits.
            return new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用UTF-8字符集digest字符串
     * @param str 要digest的字符串
     * @return digest后的字符串
     */
    public static String digestToHexString(String str) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        return digestWithHexDigits(str, hexDigits);
    }

    /**
     * Turns each digest byte into two characters taken from hexDigits, high nibble first, so the
     * output is twice the digest length and hexDigits needs at least 16 entries. Any exception
     * leaves the result as "".
     */
    public static String digestWithHexDigits(String str, char[] hexDigits) {
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(str.getBytes(UTF8_CHARSET));
            byte[] md5Bytes = md.digest();
            char[] chars = new char[md5Bytes.length * 2];
            int k = 0;
            for (byte byte0 : md5Bytes) {
                // >>> binds tighter than &, so the byte is sign-extended, shifted and then masked:
                // 0xAB is int -85, giving 0x0FFFFFFA & 0xf = 10 ('a'), and the next line gives 0xB
                // ('b').
                chars[k++] = hexDigits[byte0 >>> 4 & 0xf];
                chars[k++] = hexDigits[byte0 & 0xf];
            }
            digest = new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    public static void writeString(String str, OutputStream outputStream, Charset charset) throws IOException{
        // A null string writes no bytes, but the caller has already opened the file, so
        // writeFile(file, null) still leaves the file empty.
        if(str == null){
            return;
        }
        byte[] bytes = str.getBytes(charset);
        outputStream.write(bytes);
    }

    public static void writeFile(File file, String str){
        writeFileInternal(file, str, StandardCharsets.UTF_8, false);
    }

    public static void writeFileWithCharset(File file, final String str, Charset charset){
        writeFileInternal(file, str, charset, false);
    }

    /**
     * When append is false, opening the file truncates it; when true, bytes go after the current
     * content. Try-with-resources closes the stream even if the write fails.
     */
    public static void writeFileInternal(File file, String str, Charset charset, boolean append) {
        try (OutputStream outputStream = new FileOutputStream(file, append)) {
            writeString(str, outputStream, charset);
        } catch (IOException io){
            io.printStackTrace();
        }
    }

    public static void writeFileAppend(File file, String str, boolean append){
        writeFileInternal(file, str, StandardCharsets.UTF_8, append);
    }
}
