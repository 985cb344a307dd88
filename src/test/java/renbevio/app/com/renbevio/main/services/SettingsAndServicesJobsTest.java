/*
 * Drives settings and background jobs from the places the program starts them. Most tests go
 * through start, which runs a day up to the start screen after the full download, with the server
 * serving the test's own files. They then open a screen from the drawer, or send the broadcast,
 * location fix, push or store event that triggers the job. Results are read from the database with
 * rows, from the server's uploads, and from Robolectric's records of started screens, services,
 * dialogs, toasts and notifications. watchScreens and tearDown bracket every test, so the screens,
 * server, security manager and static state a test leaves never reach the next one.
 */
package renbevio.app.com.renbevio.main.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.rows;
import static renbevio.app.com.renbevio.main.clean.WorkDay.next;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;
import com.instacart.library.truetime.TrueTime;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.NotificationBackgroundHandleActivity;
import renbevio.app.com.renbevio.main.activities.PreferencesActivity;
import renbevio.app.com.renbevio.main.activities.ResCopyActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PreferencesH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.presentation.activity.language.LanguageSelectActivity;
import renbevio.app.com.renbevio.main.communication.apk_sync.Constant;
import renbevio.app.com.renbevio.main.communication.pushNotification.RenbevioFirebaseMessagingService;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import stubserver.StubServer;

/** Jobs from where the program starts them: preferences, language, backups, time, GPS, push, update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndServicesJobsTest {

    /**
     * Set by start and stopped in tearDown; it stays null in tests that never call start.
     */
    private StubServer server;

    /** Every screen that starts is stopped at the end, as the end of the process would: their urgent pollers use the database. */
    @Before
    public void watchScreens() {
        ProcessEnd.watch(App.getApp());
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Removes the SecurityManager the language test installs, so an exit call behaves normally
        // again.
        System.setSecurityManager(null);
        // This field is static, so a warning dialog from one test would otherwise still be there
        // in the next.
        TimeBroadcastReceiver.timeDialogError = null;
        // The null check covers tests that never call start.
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    private StartActivity start(Map<String, String> files) throws Exception {
        server = WorkDay.serve(files);
        WorkDay.online();
        // Runs the day in its required order: files served, device on line, login, then the start
        // screen and its download.
        return WorkDay.startAfterFullDownload(server, WorkDay.login());
    }

    /** The drawer item of the start screen and the screen it opens. */
    private static <T extends Activity> T fromDrawer(StartActivity start, int item, Class<T> type) {
        ((NavigationView) start.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the item's handler as a tap on it would; next then builds
        // the screen that handler started.
        return next(start, type);
    }

    private static PreferenceFragment fragment(PreferencesActivity activity) {
        // PreferencesActivity puts its fragment in the content view, so it is found by that id.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** What a preference's edit dialog does with an entry: asks the listener, stores it if allowed. */
    private static void enter(EditTextPreference preference, String text) {
        // A listener that returns false leaves the stored text unchanged; with no listener every
        // entry is stored.
        if (preference.getOnPreferenceChangeListener() == null
                || preference.getOnPreferenceChangeListener().onPreferenceChange(preference, text)) preference.setText(text);
    }

    @Test
    public void preferencesStoreGridSizeAndGpsMode() throws Exception {
        // An empty map leaves the server with only the default accounts file.
        StartActivity start = start(Map.of());
        PreferencesActivity prefs = fromDrawer(start, R.id.nav_settings, PreferencesActivity.class);
        EditTextPreference rowHeight = (EditTextPreference) fragment(prefs).findPreference("gridRowHeight");
        // 40 is the row height before any entry.
        assertEquals("40", rowHeight.getText());

        enter(rowHeight, "0");
        enter(rowHeight, "x1");
        // Both "0" and "x1" are turned down, so the height stays 40.
        assertEquals(40, PreferencesH.gridRowHeight());
        enter(rowHeight, "55");
        assertEquals(55, PreferencesH.gridRowHeight());

        ListPreference gps = (ListPreference) fragment(prefs).findPreference(prefs.getString(R.string.preference_key_gps));
        gps.setValue("1");
        // The list's value is stored under gpsType. The "3" would only come back if nothing were
        // stored.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(prefs).getString("gpsType", "3"));
    }

    @Test
    public void languageChangeReloadsCameraClassesAndRestartsStart() throws Exception {
        // The server lists SmartCameraClass as a service with an English file and a Polish one, so
        // the language change must fetch the Polish one.
        StartActivity start = start(Map.of(
                "services.json", "[{\"ID\":472,\"Name\":\"SmartCameraClass\"}]",
                "sync/SmartCameraClass.json", "[{\"className\":\"bottle\",\"translate\":\"Bottle\"}]",
                "sync/SmartCameraClass.pl.json", "[{\"className\":\"bottle\",\"translate\":\"Butelka\"}]"));
        PreferencesActivity prefs = fromDrawer(start, R.id.nav_settings, PreferencesActivity.class);
        Preference lang = fragment(prefs).findPreference("lang");
        // Calls the preference's click listener, as a tap on it would.
        lang.getOnPreferenceClickListener().onPreferenceClick(lang);
        // The click has started the language list, which is built here from that intent.
        LanguageSelectActivity select = next(prefs, LanguageSelectActivity.class);

        RecyclerView list = select.findViewById(R.id.list);
        WorkDay.tap(WorkDay.row(list, 4)); // lang_array: en uk ru es pl
        // checkPermission allows everything, and only checkExit throws. The app's exit call
        // therefore raises a SecurityException instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() { // the app ends its process after the restart: not this JVM
            public void checkPermission(Permission permission) { }
            public void checkExit(int status) { throw new SecurityException("the app's process ends here"); }
        });
        // Confirms the language change in the dialog the row tap opened.
        WorkDay.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The restart follows work done off the main thread, so the looper runs until the language
        // list has started a screen.
        WorkDay.await(() -> shadowOf(select).peekNextStartedActivity() != null);

        Intent restart = shadowOf(select).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // The restart carries needLangSetter set to true.
        assertTrue(restart.getBooleanExtra("needLangSetter", false));
        assertEquals("pl", new SharedStorageKt(App.getApp()).getAppLanguage(App.getApp()));
        // The camera classes were loaded again, this time from the Polish file.
        assertEquals("Butelka", rows("select Description from SmartCameraClass"));
        // A start screen built from the restart intent comes up in Polish.
        StartActivity again = Robolectric.buildActivity(StartActivity.class, restart).setup().get();
        assertEquals("pl", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The language list turned with the phone (the screen made anew) still finds a language by the search text. */
    @Test
    public void languageSearchAfterRotation() throws Exception {
        PreferencesActivity prefs = fromDrawer(start(Map.of()), R.id.nav_settings, PreferencesActivity.class);
        Preference lang = fragment(prefs).findPreference("lang");
        lang.getOnPreferenceClickListener().onPreferenceClick(lang);
        // recreate() makes the screen anew, as a rotation does, before the search runs.
        LanguageSelectActivity select = Robolectric.buildActivity(LanguageSelectActivity.class,
                WorkDay.started(prefs, LanguageSelectActivity.class)).setup().recreate().get();
        // "Pol" matches a single language in the list.
        select.onQueryTextChange("Pol");
        RecyclerView list = select.findViewById(R.id.list);
        // The filter's result reaches the list through the main looper, which runs until one row
        // remains.
        WorkDay.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void backupsListAndZipThenRestoreAsksForPassword() throws Exception {
        StartActivity start = start(Map.of());
        // The backup folder gets one file of one byte, so the list starts with a single entry.
        File dir = new File(ResCopyActivity.DEFAULT_BACKUP_FILE);
        dir.mkdirs();
        Files.write(new File(dir, "1__.bak").toPath(), new byte[]{1});
        ResCopyActivity backups = fromDrawer(start, R.id.nav_backups, ResCopyActivity.class);
        ListView list = backups.findViewById(R.id.backupList);
        // The list shows the file placed in the folder.
        assertEquals(1, list.getAdapter().getCount());

        // The backup button and then its confirmation start a new backup.
        WorkDay.tap(backups.findViewById(R.id.btnBackUp));
        WorkDay.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The new backup is expected as 2__.bak. Waiting for a non-empty file covers the write,
        // which finishes off the main thread.
        WorkDay.await(() -> new File(dir, "2__.bak").length() > 0);
        // The same adapter now counts both files.
        assertEquals(2, list.getAdapter().getCount());
        // The backup is a zip that holds a database file.
        assertTrue(new ZipFile(new File(dir, "2__.bak")).stream().anyMatch(e -> e.getName().endsWith(".db")));

        // Tapping the first row's label asks whether to restore that backup; confirming then opens
        // the password dialog.
        WorkDay.tap(list.getChildAt(0).findViewById(R.id.label));
        WorkDay.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog(); // restoring stops here: its password stays hidden
        // A wrong password ends in the pass_incorect toast.
        password.getInputEditText().setText("guess");
        WorkDay.tap(password.getActionButton(DialogAction.POSITIVE));
        assertEquals(backups.getString(R.string.pass_incorect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualClockChangeIsAFakeEventAndStartsTimeServiceAndDriftWarns() throws Exception {
        // LocalSettings turns the timer on and uses the JVM's own time zone, so only the clock can
        // differ.
        StartActivity start = start(Map.of("services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"}]",
                "sync/LocalSettings.json", "[{\"name\":\"enable_timer\",\"value\":\"1\"},"
                        + "{\"name\":\"TimeZone\",\"value\":\"" + TimeZone.getDefault().getID() + "\"}]"));
        App app = App.getApp();
        while (shadowOf(app).getNextStartedService() != null) ;
        // AUTO_TIME 0 means a clock set by hand.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // One FakeEvent row was written for the manual change.
        assertEquals("2", rows("select fakeEventId from FakeEvent"));
        // The manual change also started ForegroundService.
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        WorkDay.await(TrueTime::isInitialized); // the receiver asked the (stand-in) NTP server
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // With automatic time and time zone on, the later broadcasts are no longer manual changes.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4)); // the device clock 4 minutes behind: no warning yet
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, TimeBroadcastReceiver.timeDialogError);
        // Two more minutes make 6 in all, and now the warning shows, so the limit lies between 4
        // and 6 minutes.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The warning dialog's text begins with incorrect_time.
        assertTrue(TimeBroadcastReceiver.timeDialogError.getContentView().getText().toString().startsWith(start.getString(R.string.incorrect_time)));
        assertEquals("2", rows("select fakeEventId from FakeEvent")); // automatic time: no second event
    }

    @Test
    public void trackedLocationsGoUpWithTheNextUploadAndAreMarkedSent() throws Exception {
        // services.json brings LocalSettings and GPSBackgroundLogs, with a check frequency of 5.
        StartActivity start = start(Map.of("services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"},{\"ID\":32,\"Name\":\"GPSBackgroundLogs\"}]",
                "sync/LocalSettings.json", "[{\"name\":\"gps_background_check_frequency\",\"value\":\"5\"}]"));
        Intent started = shadowOf(start).getNextStartedService(); // the start screen starts the tracking with the day's services
        while (!ForegroundServiceLocation.class.getName().equals(started.getComponent().getClassName())) started = shadowOf(start).getNextStartedService();
        // The permission is granted before the service starts, because it asks for location
        // updates on start.
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // create and then startCommand, as the system runs a started service.
        Robolectric.buildService(ForegroundServiceLocation.class, started).create().startCommand(0, 1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.45);
        here.setLongitude(30.52);
        here.setTime(System.currentTimeMillis());
        fix(here); // the device's fix before the route has begun: not recorded
        assertEquals("", rows("select eventLatitude from GPSBackgroundLogs"));
        RenbevioContext.getInstance().moveToRouteStage();
        // Runs the looper for one GPS period, so the tracking service issues its next request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocalSettings.getPeriodSynchronizeGPS())); // the next round asks again
        fix(here);
        // With the route begun, the same fix is now stored.
        assertEquals("50.45", rows("select eventLatitude from GPSBackgroundLogs"));

        // An upload task on the start screen, run in the background until it reports FINISHED.
        TaskSendToBlob upload = new TaskSendToBlob(start, false, false, 2);
        upload.execute();
        // Done once the task has finished and the log row is marked sent.
        WorkDay.await(() -> upload.getStatus() == Constant.Status.FINISHED && !rows("select id from GPSBackgroundLogs where sent = 1").isEmpty());
        // The server's first GPSBackgroundLogs upload carries the latitude.
        assertTrue(Files.readString(server.uploads("GPSBackgroundLogs").get(0)).contains("50.45"));
    }

    /** A tracking service made while the day was finished (no period then) tracks once the next day's start reaches it. */
    @Test
    public void trackingMadeWhileTheDayWasFinishedStartsWithTheNextDay() throws Exception {
        start(Map.of("services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"},{\"ID\":32,\"Name\":\"GPSBackgroundLogs\"}]",
                "sync/LocalSettings.json", "[{\"name\":\"gps_background_check_frequency\",\"value\":\"5\"}]"));
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // These are the Stages rows the service sees when it is made.
        Db.getInstance().execSQL("INSERT INTO Stages (ID, Name, Done, InProgress) VALUES (1, 'Start', 0, 1), (2, 'Route', 0, 0)"); // the day is finished
        // create only: the service is made under those stages, before any start command.
        ServiceController<ForegroundServiceLocation> tracking = Robolectric.buildService(ForegroundServiceLocation.class).create();
        Stages.markStageProgress(2); // the next day's route
        RenbevioContext.getInstance().moveToRouteStage();
        // The start command comes after the stage change, which the stored fix below depends on.
        tracking.startCommand(0, 1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.45);
        here.setTime(System.currentTimeMillis());
        fix(here);
        // The fix is stored even though the service was made earlier.
        assertEquals("50.45", rows("select eventLatitude from GPSBackgroundLogs"));
    }

    /** The device's location services report a fix. */
    private static void fix(Location location) {
        // Runs pending work first, such as a request the service posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Stamps the fix with the current elapsed time, so it counts as fresh rather than old.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(App.getApp().getSystemService(LocationManager.class)).simulateLocation(location);
        // Delivers the fix to the listeners on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushTokenIsRegisteredAndEachPushTypeOpensItsScreen() throws Exception {
        // The messaging service is set up, and receives its token, before the login.
        RenbevioFirebaseMessagingService messaging = Robolectric.setupService(RenbevioFirebaseMessagingService.class);
        messaging.onNewToken("fcm-token-1");
        start(Map.of());
        // Waits until the program has recorded the token as registered.
        WorkDay.await(() -> SharedStorage.getBoolean(App.getApp(), "is_token_register", false));
        // The token reached the server in a RegisterPush upload.
        assertTrue(Files.readString(server.uploads("RegisterPush").get(0)).contains("fcm-token-1"));

        NotificationManager notifications = App.getApp().getSystemService(NotificationManager.class);
        String recognition = App.getApp().getString(R.string.online_recognition_notif_title);
        for (String[] type : new String[][]{{"REMIND_NEW_ASSIGNMENT", "New task", "New task", TasksActivity.class.getName()},
                {"URGENTACTIVITY", "Urgent", "Urgent", UrgentActivity.class.getName()},
                {"OnlineRecognition", "Done", recognition, null}}) { // type, title sent, title shown, screen a tap opens
            Bundle push = new Bundle();
            push.putString("gcm.n.e", "1");
            push.putString("gcm.n.title", type[1]);
            push.putString("gcm.n.body", "body");
            push.putString("NotificationType", type[0]);
            messaging.onMessageReceived(new RemoteMessage(push));
            // Every push uses NOTIFY_ID, so each one replaces the one before and this reads the
            // latest.
            Notification shown = shadowOf(notifications).getNotification(RenbevioFirebaseMessagingService.NOTIFY_ID);
            assertEquals(type[2], shown.extras.getString(Notification.EXTRA_TITLE));
            // The intent that a tap on the notification would send.
            Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
            // An intent with no component opens no screen of its own, which is what the null in
            // the OnlineRecognition row expects.
            assertEquals(type[3], opens.getComponent() == null ? null : opens.getComponent().getClassName());
        }
    }

    @Test
    public void tappedNotificationIsRoutedByItsType() {
        // Lower-case remind_new_assignment opens the tasks; any other type goes to the login
        // screen.
        for (String[] route : new String[][]{{"remind_new_assignment", TasksActivity.class.getName()},
                {"something else", LoginActivity.class.getName()}}) {
            NotificationBackgroundHandleActivity handler = Robolectric.buildActivity(NotificationBackgroundHandleActivity.class,
                    new Intent(App.getApp(), NotificationBackgroundHandleActivity.class).putExtra("NotificationType", route[0])).setup().get();
            // The routed screen is the first one the handler started.
            assertEquals(route[1], shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
            // The handler finishes once it has routed the tap.
            assertTrue(handler.isFinishing());
        }
        NotificationBackgroundHandleActivity noType = Robolectric.buildActivity(NotificationBackgroundHandleActivity.class).setup().get();
        // Without a type no screen is started, yet the handler still finishes.
        assertEquals(null, shadowOf(noType).getNextStartedActivity());
        assertTrue(noType.isFinishing());
    }

    @Test
    public void updateOfferedByTheStoreStartsTheFlowTheServerThresholdsName() throws Exception {
        System.setProperty("store.version", "3"); // two versions ahead of the installed 1
        try {
            // The server's thresholds for the optional and the obligatory update are 1 and 3.
            StartActivity first = start(Map.of("services.json", "[{\"ID\":1,\"Name\":\"LocalSettings\"}]",
                    "sync/LocalSettings.json", "[{\"name\":\"android_optional_update_priority_1\",\"value\":\"1\"},"
                            + "{\"name\":\"android_obligatory_update_priority_1\",\"value\":\"3\"}]"));
            // the first start asked the store before its download brought the thresholds; the next start of the day asks with them
            StartActivity start = Robolectric.buildActivity(StartActivity.class, first.getIntent()).setup().get();
            // Cast to the fake manager so the test can read and drive the store's update flow.
            FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(start);
            assertTrue(store.isConfirmationDialogVisible() && !store.isImmediateFlowVisible()); // optional, not obligatory
            // Steps the fake store through the user's acceptance and the download, after which the
            // install screen shows.
            store.userAcceptsUpdate();
            store.downloadStarts();
            store.downloadCompletes();
            assertTrue(store.isInstallSplashScreenVisible());
        } finally {
            // Cleared in finally, so no other test sees the store version, even when an assertion
            // fails.
            System.clearProperty("store.version");
        }
    }
}
