/*
 * Shared date formats, the runtime permissions the app asks for, and the login logo language list.
 */
package renbevio.app.com.renbevio.main.utils;

import android.Manifest;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats and fixed lists shared across the app.
 */
public class Constants {

    /**
     * Day, month and year joined by dots, then 24-hour time with seconds. The locale is fixed when
     * the class loads.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Fine and coarse location plus the camera, listed together so one request can cover all
     * three.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA
    };

    /** Languages that show the default (big) logo on the login screen. */
    public static final String[] DEFAULT_LOGO_ICON_LANGUAGES = {
            "en", "ru", "es", "pl", "kk", "it", "lv", "et", "az", "lt", "ka", "uz"
    };
}
