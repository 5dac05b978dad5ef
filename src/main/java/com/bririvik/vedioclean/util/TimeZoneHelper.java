package com.bririvik.vedioclean.util;

import java.util.Date;
import java.util.TimeZone;

/** Time zone checks and conversions for DateFormatUtil. */
public class TimeZoneHelper {

    /** Whether the device's default zone is eight hours ahead of UTC now. */
    public static boolean isChinaTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) == 8 * 3600 * 1000;
    }

    /** Shifts the wall time of {@code date} read in {@code from} to the same instant's wall time in {@code to}; null stays null. */
    public static Date convertTimeZone(Date date, TimeZone from, TimeZone to) {
        if (date == null) {
            return null;
        }
        long t = date.getTime();
        return new Date(t - from.getOffset(t) + to.getOffset(t));
    }
}
