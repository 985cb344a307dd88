/*
 * Wraps one app-private SharedPreferences file under a fixed name; every getter and setter reopens
 * it through getSharedPreferences, so all callers share the same stored values. Setters write with
 * apply, which updates the in-memory values at once and saves to disk in the background, while
 * deleteAllSharedPrefs uses commit and waits for the disk write.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the app keeps between runs, in one private preferences file.
 */
public class SharedStorage {

    private static final String PREFS_NAME = "renbevio.app.com.renbevio_shared_storage";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Getters return defValue when the key is absent; reading a key stored under another type
     * throws ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setInteger(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void deleteAllSharedPrefs(Context context) {
        // Clears every key in this file, including ones written by other classes through
        // getSharedPreferences.
        getSharedPreferences(context).edit().clear().commit();
    }
}
