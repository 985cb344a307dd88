/*
 * Ends, between tests, what one test's app leaves running or holds in static fields. WorkDay.serve
 * and a test's setup call watch, which records every screen the app creates. An @After then calls
 * clear, which first stops and destroys those screens and then resets the static holders of
 * RenbevioContext, Koin, WorkManager, Db, TrueTime, EventBus and LocalSettings. watch must run
 * before the screens are created, or clear never sees them.
 */
package renbevio.app.com.renbevio.main.clean;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.work.impl.WorkManagerImpl;
import com.instacart.library.truetime.TrueTime;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowInstrumentation;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * What the end of the app's process clears, for the next test's App: Robolectric keeps static state between tests,
 * so Koin stays started, RenbevioContext keeps the day's state, WorkManager stays set up, Db keeps its helper on the previous test's database file, TrueTime
 * stays answered, and screens left open keep their pollers running and their view models' requests in flight.
 */
public final class ProcessEnd {

    private static final Set<Activity> STARTED = new LinkedHashSet<>();

    private ProcessEnd() {
    }

    /** Keeps the screens the app opens, so that the end of the process stops and destroys them. */
    public static void watch(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { STARTED.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { STARTED.remove(activity); }
        });
    }

    public static void clear() throws ReflectiveOperationException {
        // Loops over a copy because destroying a screen runs onActivityDestroyed, which removes it
        // from STARTED during the loop. Screens go before the static state, so their stop and
        // destroy callbacks still find it in place.
        for (Activity activity : new ArrayList<>(STARTED)) {
            try {
                ShadowInstrumentation.getInstrumentation().callActivityOnStop(activity);
            } catch (RuntimeException ignored) {
                // a screen that can't stop cleanly still has its pollers shut down first
            }
            try {
                ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity); // clears its view models, cancelling their requests
            } catch (RuntimeException ignored) {
                // nor one that can't be destroyed cleanly
            }
        }
        STARTED.clear();
        RenbevioContext.reinit();
        RenbevioContext.setRenbevioFragmentManager(null);
        // Koin's global context refuses a second start while one is running, so without this the
        // next test's App could not start its own.
        GlobalContext.INSTANCE.stopKoin();
        // Lets WorkManager.initialize in WorkDay.online run again instead of finding an instance
        // already set.
        WorkManagerImpl.setDelegate(null);
        Field instance = Db.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        // The old helper is closed before the field is nulled, so nothing stays open on the
        // previous test's file.
        if (instance.get(null) != null) ((Db) instance.get(null)).close();
        instance.set(null, null);
        Field answered = TrueTime.class.getDeclaredField("initialized");
        answered.setAccessible(true);
        // With this false, TrueTime.isInitialized reports false until the next test asks the time
        // server again, so an await on it cannot pass early.
        answered.set(null, false);
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // the screens' subscribers (LoadViewModel) stay registered there
        bus.setAccessible(true);
        // EventBus.getDefault builds a fresh bus, with no subscribers, once this is null.
        bus.set(null, null);
        LocalSettings.setIsNeedReInit(true); // the next test reads its own download's settings
    }
}
