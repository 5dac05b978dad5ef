package com.welsalia.frame.utils;

public class StringUtils {

    /**
     * The last path segment of an address, without query or fragment: "https://h/a/b.jpg?x=1"
     * gives "b.jpg".
     */
    public static String getFileName(String url) {
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) path = path.substring(0, end);
        end = path.indexOf('#');
        if (end >= 0) path = path.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
