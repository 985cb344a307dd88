/*
 * Stand-in for Play's AppUpdateManagerFactory (app-update 2.1.0), whose manager asks the Play Store app, which is
 * not here. It hands out Play's own FakeAppUpdateManager, one per application as Play's factory keeps one, offering
 * the version code that the system property store.version names (none set: no update); the flow the app starts then
 * runs through that manager as Play's fake runs it.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {

    private static Context application;
    private static FakeAppUpdateManager manager;

    public static synchronized AppUpdateManager create(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            manager = new FakeAppUpdateManager(application);
            String version = System.getProperty("store.version");
            // A store.version value that is not a decimal integer makes create() throw
            // NumberFormatException; Play's factory reads no such property.
            if (version != null) manager.setUpdateAvailable(Integer.parseInt(version));
        }
        return manager;
    }

    private AppUpdateManagerFactory() {
    }
}
