/*
 * Sets up process-wide state when the process starts. It stores itself in the static app and,
 * through activity lifecycle callbacks, tracks the activity most recently created or resumed in
 * currentActivity. onCreate registers that tracker before calling super.onCreate, then loads
 * OpenCV, starts the database helper and loads the yes/no locale arrays, in that order. Both
 * statics are null until onCreate runs.
 */
package renbevio.app.com.renbevio.main.clean;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.opencv.android.OpenCVLoader;

import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

/**
 * The application class named in the manifest. It keeps the process-wide instance and the activity
 * the user sees now, for code that has no context of its own.
 */
public class App extends ApplicationClean {
    public static App app;
    public static Activity currentActivity;

    public static App getApp() {
        return app;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        // Set before anything else, so code reached from super.onCreate and the later start-up
        // calls can already use getApp.
        app = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity clears the field; destroying any other activity, such
                // as one left behind after a newer one resumed, leaves the current one in place.
                if (currentActivity == activity) currentActivity = null;
            }
        });
        super.onCreate();
        OpenCVLoader.initDebug(); // the photo series' and panorama's OpenCV
        DbHelper.onAppStart(this);
        LocaleValuesLoader.INSTANCE.loadYesNoArrays(this);
    }

    /** The login request body as the server reads it: the JSON bytes in Base64. */
    public String getCodeApp(byte[] data) {
        // NO_WRAP keeps the output on a single line with no inserted newlines; every 3 input bytes
        // become 4 ASCII characters, so reading them as UTF-8 gives the same text.
        return new String(Base64.encode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
