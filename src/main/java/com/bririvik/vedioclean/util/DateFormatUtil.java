/*
 * Turns "yyyy-MM-dd HH:mm:ss" strings into Chinese relative-time labels and formats epoch
 * timestamps. Input strings are read as GMT+08 times: outside the China zone, as TimeZoneHelper
 * decides, the parsed Date is converted from GMT+08 to the device zone before any comparison.
 * Shared formats live in ThreadLocals because SimpleDateFormat keeps mutable state and is not
 * thread-safe, so each thread gets its own instance on its first get().
 */
package com.bririvik.vedioclean.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 常用日期格式定义
 *
 */
public class DateFormatUtil {

    /**
     * Used both to parse input strings in parseDateTime and to render times older than yesterday
     * in formatRelativeTime, so changing its pattern changes both.
     */
    public static final ThreadLocal<SimpleDateFormat> DATETIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * yyyy-MM-dd
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    public static final ThreadLocal<SimpleDateFormat> MONTH_DAY_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM月dd日");
        }
    };
    /**
     * yyyy年MM月dd日
     */
    public static final ThreadLocal<SimpleDateFormat> CHINESE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日");
        }
    };

    public static final ThreadLocal<SimpleDateFormat> TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm");
        }
    };

    public static String formatRelativeTime(String sdate) {
        final Date time;
        if (TimeZoneHelper.isChinaTimeZone()) {
            time = parseDateTime(sdate);
        } else {
            time = TimeZoneHelper.convertTimeZone(parseDateTime(sdate), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());

        }

        // A string that fails to parse gives null here directly on the China-zone branch; on the
        // other branch the null first passes through TimeZoneHelper.convertTimeZone.
        if (time == null) {
            return "Unknown";
        }
        String ftime = "";
        Calendar cal = Calendar.getInstance();
        // 判断是否是同一天
        String curDate = DATE_FORMAT.get().format(cal.getTime());
        String paramDate = DATE_FORMAT.get().format(time);
        // Both sides are formatted in the default zone, so this is a same-local-date test. Hours
        // and minutes truncate: 90 minutes ago gives 5400000 / 3600000 = 1 and "1小时前", and 30
        // seconds ago gives 0 minutes, raised by Math.max to "1分钟前".
        if (curDate.equals(paramDate)) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0) {
                ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
            return ftime;
        }

        // The default zone's offset is added before dividing, so these are local day numbers: in
        // GMT+8, 07:00 yesterday and 09:00 today give days 1 and the text "昨天 07:00".
        long lt = (time.getTime() + TimeZone.getDefault().getOffset(time.getTime())) / 86400000;
        long ct = (cal.getTimeInMillis() + TimeZone.getDefault().getOffset(cal.getTimeInMillis())) / 86400000;
        // 判断是否是昨天
        int days = (int) (ct - lt);
        if (days == 0) {
            // 同一天的 未过一个小时显示几分钟 过了一个小时显示几小时前
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0) {
                ftime = Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1) + "分钟前";
            } else {
                ftime = hour + "小时前";
            }
        } else if (days == 1) {
            // days == 1 is the local "yesterday".
            ftime = "昨天 " + TIME_FORMAT.get().format(time);
        } else {
            // Two or more local days back, the full date and time are shown.
            ftime = DATETIME_FORMAT.get().format(time);
        }
        return ftime;
    }

    /**
     * Follows the same steps as formatRelativeTime but shows "刚刚" for up to five minutes, "1天前"
     * for the previous local day, and only month and day for older times, with no year.
     */
    public static String formatRelativeTimeWithJustNow(String sdate) {
        final Date time;
        if (TimeZoneHelper.isChinaTimeZone()) {
            time = parseDateTime(sdate);
        } else {
            time = TimeZoneHelper.convertTimeZone(parseDateTime(sdate), TimeZone.getTimeZone("GMT+08"), TimeZone.getDefault());

        }

        if (time == null) {
            return "Unknown";
        }
        String ftime = "";
        Calendar cal = Calendar.getInstance();
        // 判断是否是同一天
        String curDate = DATE_FORMAT.get().format(cal.getTime());
        String paramDate = DATE_FORMAT.get().format(time);
        if (curDate.equals(paramDate)) {
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0) {
                long minute=Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1);
                // Example: 3 minutes ago gives "刚刚", while 6 minutes ago gives "6分钟前"; the bound
                // is inclusive, so exactly 5 whole minutes still shows "刚刚".
                if(minute<=5){
                    ftime="刚刚";
                }else{
                    ftime = minute + "分钟前";
                }
            } else {
                ftime = hour + "小时前";
            }
            return ftime;
        }

        long lt = (time.getTime() + TimeZone.getDefault().getOffset(time.getTime())) / 86400000;
        long ct = (cal.getTimeInMillis() + TimeZone.getDefault().getOffset(cal.getTimeInMillis())) / 86400000;
        // 判断是否是昨天
        int days = (int) (ct - lt);
        if (days == 0) {
            // 同一天的 未过一个小时显示几分钟 过了一个小时显示几小时前
            int hour = (int) ((cal.getTimeInMillis() - time.getTime()) / 3600000);
            if (hour == 0) {
                long minute=Math.max((cal.getTimeInMillis() - time.getTime()) / 60000, 1);
                // The same-local-day branch above shows "刚刚" the same way.
                if(minute<=5){
                    ftime="刚刚";
                }else{
                    ftime = minute + "分钟前";
                }
            } else {
                ftime = hour + "小时前";
            }
        } else if (days == 1) {
            ftime = "1天前";
        } else {
            // The year is dropped, so times a year apart on the same month and day render the same
            // text.
            ftime = MONTH_DAY_FORMAT.get().format(time);
        }
        return ftime;
    }

    public static String formatTimestamp(long timestamp) {
        return formatTimeWithPattern(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A new SimpleDateFormat is built on every call, using the default zone and locale; an invalid
     * pattern makes its constructor throw IllegalArgumentException.
     */
    public static String formatTimeWithPattern(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 将日期格式转换成日期对象
     */
    public static Date parseDateTime(String sdate) {
        // The format is lenient by default, so out-of-range fields such as month 13 roll over
        // instead of failing, and parsing stops after a matching prefix, ignoring any trailing
        // text.
        return parseDateWithFormat(sdate, DATETIME_FORMAT.get());
    }

    /**
     * 将日期格式转换成日期对象
     */
    public static Date parseDateWithFormat(String sdate, SimpleDateFormat dateFormater) {
        try {
            // Only ParseException is caught and mapped to null; a null string is not caught here.
            return dateFormater.parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

}
