/*
 * Reads integer grid settings that the preference screen stores as strings, falling back to fixed
 * defaults. It also writes a value back into an EditTextPreference's text and summary.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.utils.Convert;

/**
 * The grid sizes the user sets in the preferences (stored as text), with their defaults.
 */
public class PreferencesH {

    public static int gridHeaderRowHeight() {
        return getInt("gridHeaderRowHeight", 50);
    }

    public static int gridRowHeight() {
        return getInt("gridRowHeight", 40);
    }

    public static int gridFlingVelocity() {
        return getInt("gridFlingVelocity", 15);
    }

    /**
     * The keys differ from the method names: the header text size lives under gridTextSize and the
     * cell text size under gridValueTextSize.
     */
    public static int gridHeaderTextSize() {
        return getInt("gridTextSize", 16);
    }

    public static int gridTextSize() {
        return getInt("gridValueTextSize", 16);
    }

    private static int getInt(String key, int defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getApp());
        // The default is used twice: as the stored string when the key is absent, and again as the
        // second argument to Convert.toInt.
        return Convert.toInt(prefs.getString(key, String.valueOf(defValue)), defValue);
    }

    /** Shows the value in the preference's summary and edit field. */
    public static void setToEditTextPreference(EditTextPreference preference, int summaryResId, int value) {
        // summaryResId must be a format string taking one argument, which the value fills as text.
        preference.setSummary(preference.getContext().getString(summaryResId, String.valueOf(value)));
        preference.setText(String.valueOf(value));
    }
}
