package com.bririvik.vedioclean.util;

/**
 * File names made from links.
 */
public class FileNameUtils {

    /**
     * A file name (no extension) that stays the same for the same link: the link's last path segment without
     * query and extension, characters a file name can't hold as "_"; a link without one gives its hash.
     * "https://h/media/image/ab_1.png?x=1" gives "ab_1".
     */
    public static String toFileName(String url) {
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        name = name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        return name.isEmpty() ? Integer.toHexString(String.valueOf(url).hashCode()) : name;
    }
}
