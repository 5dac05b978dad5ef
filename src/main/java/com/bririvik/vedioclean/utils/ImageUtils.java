package com.bririvik.vedioclean.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bririvik.vedioclean.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures where the older screens keep them.
 */
public class ImageUtils {

    /**
     * Writes the bitmap as a JPEG named fileName into the app's image folder and tells the media
     * scanner, so the gallery shows it. False when the file cannot be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        File file = new File(StoragePaths.getImageDir(context), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
