/*
 * Static date helpers that compare a timestamp, or a stored month and year, against the current
 * time using Calendar fields in the device's default time zone. The today and yesterday checks
 * match both year and day of year, so the same day in another year never counts.
 */
package com.zenvafen.helper.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private DateUtils() {
    }

    public static String today() {
        // Locale.US keeps the digits and separators fixed regardless of device language. The
        // result is a two-digit day, a two-digit month and a four-digit year separated by slashes.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        return dateFormat.format(cal.getTime());
    }

    public static boolean isToday(long timestamp) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(timestamp));
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)&& cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isYesterday(long timestamp) {
        Calendar cal1 = Calendar.getInstance();
        // Calendar.add rolls the year back too, so on the first day of a year the comparison is
        // against the previous year's last day.
        cal1.add(Calendar.DAY_OF_YEAR, -1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(timestamp));
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isNewMonth(int month, int year)  {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // month is zero-based like Calendar.MONTH, and && binds before ||. A later year alone
        // returns true: stored month 11 of year Y against now month 0 of Y+1 gives true.
        return cal.get(Calendar.YEAR) > year
                || cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) > month;
    }
}
