package renbevio.app.com.renbevio.main.clean;

import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Field;
import org.koin.core.context.GlobalContext;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/**
 * What the end of the app's process clears, for the next test's App: Robolectric keeps static state between tests,
 * so Koin stays started, WorkManager stays set up and Db keeps its helper on the previous test's database file.
 */
public final class ProcessEnd {

    private ProcessEnd() {
    }

    public static void clear() throws ReflectiveOperationException {
        GlobalContext.INSTANCE.stopKoin();
        WorkManagerImpl.setDelegate(null);
        Field instance = Db.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((Db) instance.get(null)).close();
        instance.set(null, null);
    }
}
