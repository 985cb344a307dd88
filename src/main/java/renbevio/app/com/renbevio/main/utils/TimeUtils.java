/*
 * Formats the time Convert supplies as text; Locale.US keeps the digits ASCII whatever language
 * the app is set to.
 */
package renbevio.app.com.renbevio.main.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers.
 */
public class TimeUtils {

    /** The current time in the format the documents store (yyyy-MM-dd HH:mm:ss). */
    public static String getDefFormatCurTime() {
        return new SimpleDateFormat(Convert.FORMAT_DATE_TIME_WITHOUT_T, Locale.US).format(new Date(Convert.getLongTimeWithSettingsTrueTime()));
    }
}
