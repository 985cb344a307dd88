/*
 * Reads the stored language code and makes it both the JVM default locale and the locale of the
 * context's resources, so later string lookups through that context use it; getLocaleApp reads
 * back the first locale of the current configuration.
 */
package renbevio.app.com.renbevio.main.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

/**
 * Applies the language the user chose (SharedStorageKt "lang") to a context's resources.
 */
public class LangSetter {

    public static void setLocale(Context context) {
        String language = new SharedStorageKt(context).getAppLanguage(context);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration so only the locale changes and every other field keeps
        // its value.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** The language of the context's current configuration, e.g. "uk". */
    public static String getLocaleApp(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
