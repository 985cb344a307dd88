/*
 * Takes a test from files to a logged-in day. serve writes the server's files to a fresh folder
 * and starts the server, and online makes the device report internet. login runs the program's
 * login logic against that server, and startAfterFullDownload opens the start screen and waits for
 * its download. The usual order is serve, online, login, startAfterFullDownload, as
 * SettingsAndServicesJobsTest.start uses them. started, next, synchron, tap and row move through
 * screens the way a user does, await runs the main looper while background work finishes, and rows
 * reads the program's database.
 */
package renbevio.app.com.renbevio.main.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import stubserver.StubServer;

/**
 * What the jobs behind the login share in tests: the stand-in server on a test's own files, a device on line,
 * the login through the program's own classes, and the start screen that a login opens (with its full download).
 */
public final class WorkDay {

    /** A sales rep: licence in force is the server's answer, so the jobs start where a login would lead. */
    public static final String USER = "{\"userFIO\":\"Rep\",\"userGuid\":\"u-1\",\"employeeID\":\"E1\",\"schemaName\":\"demo\","
            + "\"userRoles\":[{\"id\":\"1\",\"name\":\"Rep\"}],\"licenseCost\":1,\"country\":\"UA\",\"subjectId\":\"S1\"}";

    private WorkDay() {
    }

    /** Starts the stand-in server on the given files (path below the data folder to content); accounts.json defaults to rep/pw. */
    public static StubServer serve(Map<String, String> files) throws Exception {
        // Registers the screen watcher, so every screen this day opens is stopped by
        // ProcessEnd.clear.
        ProcessEnd.watch(App.getApp());
        // Each call gets a new temporary folder, so one test's files never reach the next.
        Path data = Files.createTempDirectory("data");
        // Written before the caller's files, so a map entry named accounts.json replaces this
        // default.
        Files.writeString(data.resolve("accounts.json"), "[{\"login\":\"rep\",\"password\":\"pw\",\"user\":" + USER + "}]");
        for (Map.Entry<String, String> f : files.entrySet()) {
            // A key with a folder, such as sync/LocalSettings.json, gets data/sync made first. For
            // a bare name the parent is data itself, which already exists.
            Files.createDirectories(data.resolve(f.getKey()).getParent());
            Files.writeString(data.resolve(f.getKey()), f.getValue());
        }
        return StubServer.start(data, Files.createTempDirectory("store"));
    }

    /** A device on line, WorkManager set up as androidx.startup does, RoboSpice's service bound as the system would. */
    public static void online() {
        App app = App.getApp();
        // Throws if WorkManager is already set up; ProcessEnd.clear resets it between tests.
        WorkManager.initialize(app, new Configuration.Builder().build());
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities on = ShadowNetworkCapabilities.newInstance();
        shadowOf(on).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability, which is what ConnectivityManager then
        // reports to the program's on-line checks.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), on);
        // A bindService to that component then receives the binder of a set-up RoboSpice service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JacksonSpringAndroidSpiceService.class),
                Robolectric.setupService(JacksonSpringAndroidSpiceService.class).onBind(null));
    }

    /** What a login as rep/pw leaves behind (credentials, token, first-sync flag) and the user it answers. */
    public static UserRenbevio login() {
        EncryptedPreferences.INSTANCE.setLogin("rep");
        EncryptedPreferences.INSTANCE.setPassword("pw");
        // Runs the login's background step directly on the test thread, so the server's answer is
        // already there when the call returns.
        UserLoginLogic.ServerResponse answer = new UserLoginLogic(App.getApp(), null).doInBackground("rep", "pw");
        // Sets the first-sync flag, which makes the start screen built next begin the full
        // download.
        new SharedStorageKt(App.getApp()).setFirstSyncAfterLogin(true);
        return UserRenbevio.parseFromString(answer.getResult());
    }

    /** The start screen as a login opens it, after the full download it starts has finished. */
    public static StartActivity startAfterFullDownload(StubServer server, UserRenbevio user) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(App.getApp(), StartActivity.class).putExtra(StartActivity.USER_RENBEVIO, user)).setup().get();
        // getNextStartedActivity takes the intent off the queue, so a later started or next no
        // longer sees it.
        Intent load = shadowOf(start).getNextStartedActivity();
        assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
        Robolectric.buildActivity(LoadActivity.class, load).setup();
        // The download counts as finished once the server holds at least one SyncConnectionLogs
        // upload. The IOException is rethrown unchecked because BooleanSupplier cannot throw it.
        await(() -> {
            try {
                return !server.uploads("SyncConnectionLogs").isEmpty();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        return start;
    }

    /** The first activity of that type that from has started since the last look, or null. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // Intents for other screens, and intents with no component, are taken off the queue and
        // dropped on the way. An empty queue ends the loop with null.
        do intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        return intent;
    }

    /** That activity, built and set up as the system would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        // Fails with the screen's simple name when no screen of that type was started.
        assertNotNull(type.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The drawer's Synchron as a user takes it: the drawer opened, the item tapped, one option chosen and Synchronize tapped. */
    public static LoadActivity synchron(StartActivity start, int option) {
        ((DrawerLayout) start.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ArrayList<View> item = new ArrayList<>();
        // Finds the drawer row by the menu item's title text. Its parent is the view that takes
        // the tap, and get(0) needs at least one match.
        start.getNavigationView().findViewsWithText(item, start.getNavigationView().getMenu().findItem(R.id.nav_synchron).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        tap((View) item.get(0).getParent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(option));
        // android.R.id.button1 is the dialog's positive button.
        tap(dialog.findViewById(android.R.id.button1));
        return next(start, LoadActivity.class);
    }

    /** Taps a view as a user would: its scrolling parents bring it on the screen, where it must show with a size. */
    public static void tap(View view) {
        // Scrolls immediately, then idles so the layout settles before the view is checked.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // The assertion names the view, so a hidden or zero-sized view fails before any click.
        assertTrue(view + " can't be seen or tapped", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        view.performClick();
        // Runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of a list as the phone shows it: the list scrolled to it and laid out again. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The idle lets the list lay out the row. findViewHolderForAdapterPosition only finds rows
        // that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (at most 30 s), for work done on background threads. */
    public static void await(BooleanSupplier done) {
        // 600 rounds of a 50 ms sleep give the 30 seconds. The condition is checked before each
        // round, so one that already holds costs no sleep.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the last round's background work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first column of each row of a query on the program's database, comma-joined. */
    public static String rows(String sql, Object... args) {
        StringBuilder all = new StringBuilder();
        try (Cursor c = KoinJavaComponent.<RenbevioRoomDataBase>get(RenbevioRoomDataBase.class).getOpenHelper()
                .getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) all.append(all.length() > 0 ? "," : "").append(c.getString(0));
        }
        return all.toString();
    }
}
