package com.go.flet.utils.datetimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing and formatting in one shared time zone (UTC unless set otherwise), plus shifts
 * between UTC and the device zone.
 */
public class DateTimeUtils {

    /**
     * Shared by every method here, so setTimeZone affects all later calls. TimeZone.getTimeZone
     * falls back to GMT for an unknown id.
     */
    private static String timeZone = "UTC";

    public static void setTimeZone(String zone) {
        timeZone = zone;
    }

    /**
     * Pattern for "yyyy-MM-dd" or "dd/MM/yyyy" dates, with " HH:mm:ss" or " HH:mm" when a time
     * follows.
     */
    public static String getDatePattern(String dateString) {
        // A first token containing "/" selects "dd/MM/yyyy". A second token with three
        // colon-separated fields adds " HH:mm:ss"; with fewer it adds " HH:mm". A null input
        // throws NullPointerException.
        String[] parts = dateString.trim().split("\\s+");
        String pattern = parts[0].contains("/") ? "dd/MM/yyyy" : "yyyy-MM-dd";
        if (parts.length > 1) {
            pattern += parts[1].split(":").length > 2 ? " HH:mm:ss" : " HH:mm";
        }
        return pattern;
    }

    /**
     * Parses in the shared zone; null when the text does not parse.
     */
    public static Date formatDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat(getDatePattern(dateString), Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            // Only ParseException is caught, so null input still throws, earlier, in
            // getDatePattern.
            return format.parse(dateString.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatWithPattern(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(date);
    }

    public static String formatWithPatternWithTimezone(Date date, String pattern) {
        return formatWithPattern(date, pattern);
    }

    public static Date dateFromUTC(Date date) {
        // Adds the device zone's offset at that instant; with an offset of -3h, the result is 3
        // hours earlier. dateToUTC subtracts the same offset.
        return new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    }

    public static Date dateToUTC(Date date) {
        return new Date(date.getTime() - TimeZone.getDefault().getOffset(date.getTime()));
    }
}
