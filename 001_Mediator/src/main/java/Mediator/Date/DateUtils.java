package Mediator.Date;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers: copies, shifts and the text forms used for folder names, logs and messages for
 * people. Every shift returns a new Date and leaves its argument unchanged.
 */
public class DateUtils {

    private static final String FolderDateFormat = "yyyy-MM-dd";
    private static final String LogDateFormat = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String GUIDateFormat = "dd.MM.yyyy";
    private static final String GUIDateTimeFormat = "dd.MM.yyyy HH:mm:ss";

    public static Date clone(Date value) {
        // Date is mutable, so the caller gets its own copy; null passes through as null.
        return value == null ? null : (Date) value.clone();
    }

    /**
     * Today as a folder name, e.g. 2024-03-01.
     */
    public static String getDate() {
        return getDate(new Date());
    }

    public static String getDate(Date value) {
        // SimpleDateFormat is not thread-safe, so each call builds its own formatter instead of
        // sharing one.
        return new SimpleDateFormat(FolderDateFormat).format(value);
    }

    public static String getLogDate(Date value) {
        return new SimpleDateFormat(LogDateFormat).format(value);
    }

    public static String getGUIDate(Date value) {
        return new SimpleDateFormat(GUIDateFormat).format(value);
    }

    public static String getGUIDateTime(Date value) {
        return new SimpleDateFormat(GUIDateTimeFormat).format(value);
    }

    public static Date addMillis(Date value, long millis) {
        return new Date(value.getTime() + millis);
    }

    public static Date subMillis(Date value, long millis) {
        return addMillis(value, -millis);
    }

    public static Date addHours(Date value, int hours) {
        // The long factors keep the product from overflowing int, e.g. 1000 hours is 3,600,000,000
        // ms.
        return addMillis(value, hours * 60L * 60L * 1000L);
    }

    public static Date addDay(Date value, int days) {
        // A day is exactly 24 hours of milliseconds, so across a daylight-saving change the
        // wall-clock hour moves.
        return addHours(value, days * 24);
    }
}
