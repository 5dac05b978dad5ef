package com.bririvik.vedioclean.util;

import java.util.Locale;

/**
 * Play times as the screens show them.
 */
public class DurationUtils {

    /**
     * Milliseconds as "mm:ss", or "H:mm:ss" from one hour on: 65000 gives "01:05", 3723000 gives "1:02:03".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }

    public static String formatDuration(int millis) {
        return formatDuration((long) millis);
    }
}
