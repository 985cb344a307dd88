/*
 * Drives the account screens under Robolectric against a StubServer. It covers offline re-entry
 * with a user stored by an earlier start screen, a password change reached from the preferences
 * list, and one demanded by the login answer. It also checks the rules the change screen enforces
 * against the server's refusal, and a logout from the drawer. The shared server field, the
 * security manager set by the logout test and the ProcessEnd watcher are all reset in tearDown, so
 * none of them carries into the next test. The helpers fill the three password fields, press the
 * change button only when it is enabled, and count the unmet password rules.
 */
package renbevio.app.com.renbevio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.next;
import static renbevio.app.com.renbevio.main.clean.WorkDay.started;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;

import java.nio.file.Files;
import java.security.Permission;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.presentation.activity.changepass.ChangePasswordActivity;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import stubserver.StubServer;

/** Account jobs: offline re-entry, change password from preferences and after login, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Built by splicing a needsPasswordChange true key in front of the userFIO key of
     * WorkDay.USER. The result is wrapped in a one-entry accounts array for login rep, password
     * pw. The replace only has an effect while WorkDay.USER contains that literal opening; without
     * it the flag is absent and no change screen is asked for.
     */
    private static final String MUST_CHANGE = "[{\"login\":\"rep\",\"password\":\"pw\",\"user\":"
            + WorkDay.USER.replace("{\"userFIO\"", "{\"needsPasswordChange\":true,\"userFIO\"") + "}]";

    private StubServer server;

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Removing the security manager comes first, so stopping the server and clearing
        // ProcessEnd run without the exit interception that logOutFromTheStartScreen installs.
        System.setSecurityManager(null);
        if (server != null) server.stop();
        ProcessEnd.clear();
    }

    private static LoginActivity launch() {
        App app = App.getApp();
        // The package's launcher intent starts LoginActivity as the home screen would, and setup
        // runs it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** The user as a login hands it to the start screen (LoginActivity.onLoginSuccess). */
    private static UserRenbevio signedIn(UserRenbevio user) {
        // The same object is changed and returned, so the caller's instance also carries login rep
        // and password pw.
        user.setLogin("rep");
        user.setPassword("pw");
        return user;
    }

    /**
     * Sets all three fields at once; tests read the rule list and the button state right after
     * this call.
     */
    private static void type(Activity screen, String old, String fresh, String repeat) {
        ((EditText) screen.findViewById(R.id.input_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.input_password_new)).setText(fresh);
        ((EditText) screen.findViewById(R.id.input_password_rep_new)).setText(repeat);
    }

    private static void press(Activity screen) {
        // Asserting first makes a still-unmet rule fail here with a clear message, rather than as
        // a later wait for a screen that never finishes.
        assertTrue("the button is disabled", screen.findViewById(R.id.btnChangePassword).isEnabled());
        WorkDay.tap(screen.findViewById(R.id.btnChangePassword));
    }

    private static int rulesBroken(Activity screen) {
        // Each adapter row is one unmet password rule, so zero means the typed password passes
        // every local rule.
        return ((RecyclerView) screen.findViewById(R.id.rvPasswordValidator)).getAdapter().getItemCount();
    }

    /** Signs in as rep/pw; the server's answer asks for a new password, so the login screen opens the change screen for a result. */
    private static Intent forcedChange(LoginActivity login) {
        ((EditText) login.findViewById(R.id.input_login_la)).setText("rep");
        ((EditText) login.findViewById(R.id.input_password_la)).setText("pw");
        WorkDay.tap(login.getLoginButton());
        // Peeking leaves the intent recorded; the next line then takes it, and the test later
        // hands that same intent to receiveResult.
        WorkDay.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ChangePasswordActivity.class.getName(), asked.getComponent().getClassName());
        return asked;
    }

    @Test
    public void offlineReEntryOpensStartWithTheStoredUser() {
        App app = App.getApp();
        ProcessEnd.watch(app);
        // Robolectric does not bind services by itself, so the binder of a set-up
        // JacksonSpringAndroidSpiceService is registered for that component before any screen
        // binds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JacksonSpringAndroidSpiceService.class),
                Robolectric.setupService(JacksonSpringAndroidSpiceService.class).onBind(null));
        // No server is started in this test, so the re-entry can only use these stored credentials
        // and the user stored by the start screen built below.
        EncryptedPreferences.INSTANCE.setLogin("rep");
        EncryptedPreferences.INSTANCE.setPassword("pw");
        // an earlier sign-in's start screen, which keeps the user in the database
        Robolectric.buildActivity(StartActivity.class, new Intent(App.getApp(), StartActivity.class)
                .putExtra(StartActivity.USER_RENBEVIO, signedIn(UserRenbevio.parseFromString(WorkDay.USER)))).setup();

        LoginActivity login = launch();
        // The user in the start screen's extra has the guid u-1 expected of the stored user, and
        // the login screen finishes behind it.
        UserRenbevio user = started(login, StartActivity.class).getParcelableExtra(StartActivity.USER_RENBEVIO);
        assertEquals("rep", user.getLogin());
        assertEquals("u-1", user.getUserGuid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePasswordFromPreferences() throws Exception {
        server = WorkDay.serve(Map.of("services.json", "[]"));
        WorkDay.online();
        StartActivity start = WorkDay.startAfterFullDownload(server, signedIn(WorkDay.login()));
        // The drawer's settings item opens PreferencesActivity; the loop below clicks the list
        // entry whose preference key is password, which opens the change screen.
        start.getNavigationView().getMenu().performIdentifierAction(R.id.nav_settings, 0);
        PreferencesActivity preferences = next(start, PreferencesActivity.class);
        ListView list = preferences.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Preference && "password".equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
        ChangePasswordActivity change = next(preferences, ChangePasswordActivity.class);

        type(change, "pw", "NewSecret42", "NewSecret42");
        press(change);
        WorkDay.await(change::isFinishing);

        assertTrue(change.isFinishing());
        // The new password is both stored locally and accepted by the stub server: a fresh login
        // with it returns a result containing u-1.
        assertEquals("NewSecret42", EncryptedPreferences.INSTANCE.getPassword());
        assertTrue(new UserLoginLogic(App.getApp(), null).doInBackground("rep", "NewSecret42").getResult().contains("u-1"));
    }

    @Test
    public void forcedChangeAfterLoginThenSignsInAgain() throws Exception {
        server = WorkDay.serve(Map.of("accounts.json", MUST_CHANGE, "services.json", "[]"));
        WorkDay.online();
        LoginActivity login = launch();
        Intent asked = forcedChange(login);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, asked).setup().get();

        type(change, "pw", "NewSecret42", "NewSecret42");
        press(change);
        WorkDay.await(change::isFinishing);
        // Hands the change screen's result code back to the login screen, as the framework would
        // on finish; only after this does the login go on to StartActivity.
        shadowOf(login).receiveResult(asked, shadowOf(change).getResultCode(), null);
        WorkDay.await(() -> started(login, StartActivity.class) != null);
        assertEquals("NewSecret42", EncryptedPreferences.INSTANCE.getPassword());
    }

    @Test
    public void weakPasswordAndServerRefusal() throws Exception {
        server = WorkDay.serve(Map.of("accounts.json", MUST_CHANGE));
        WorkDay.online();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, forcedChange(launch())).setup().get();
        type(change, "pw", "abc", "abc");
        assertEquals(3, rulesBroken(change)); // length, capital letter, digit
        // While any rule is unmet the button stays disabled, so press would fail the test at this
        // point.
        assertFalse(change.findViewById(R.id.btnChangePassword).isEnabled());
        type(change, "pw", "Abcdefgh1 \u00e4", "Abcdefgh1 \u00e4");
        assertEquals(1, rulesBroken(change)); // characters not allowed
        assertFalse(change.findViewById(R.id.btnChangePassword).isEnabled());

        // A wrong old password passes every local rule, so the button is enabled and the request
        // reaches the server. The server refuses it, so the error toast shows, the screen stays
        // open, and the old password still works both locally and on the server.
        type(change, "wrong", "NewSecret42", "NewSecret42");
        press(change);
        WorkDay.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(change.getString(R.string.change_password_activity_password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertNotEquals("NewSecret42", EncryptedPreferences.INSTANCE.getPassword());
        assertTrue(new UserLoginLogic(App.getApp(), null).doInBackground("rep", "pw").getResult().contains("u-1"));
    }

    @Test
    public void logOutFromTheStartScreen() throws Exception {
        server = WorkDay.serve(Map.of("services.json", "[]"));
        WorkDay.online();
        // The push token stored before logout must appear in the Logout upload and be emptied
        // afterwards.
        SharedStorage.setString(App.getApp(), "fore_base_token", "push-1");
        StartActivity start = WorkDay.startAfterFullDownload(server, signedIn(WorkDay.login()));
        // A file in the cache directory that the logout is expected to delete.
        Files.writeString(App.getApp().getCacheDir().toPath().resolve("photo.jpg"), "x");
        // ExitDialogs.onAppExit ends the process with System.exit: here that throws, and onAppExit catches it.
        // What the process leaves is looked at there, as the start screen's urgent poller outlives it here.
        boolean[] databaseLeft = {true};
        // Every permission check is allowed so the rest of the test runs unchanged. Only
        // System.exit is turned into a SecurityException, after recording whether the database
        // file still exists at that moment.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                databaseLeft[0] = App.getApp().getDatabasePath("renbevio.db").exists();
                throw new SecurityException("the app's process ends here");
            }
        });
        start.getNavigationView().getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout asks for confirmation in a MaterialDialog; its positive action runs the logout,
        // which ends with the login screen being started.
        WorkDay.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        WorkDay.await(() -> started(start, LoginActivity.class) != null);

        assertTrue(Files.readString(server.uploads("Logout").get(0)).contains("\"firebaseToken\":\"push-1\""));
        assertFalse(databaseLeft[0]);
        assertEquals("", SharedStorage.getString(App.getApp(), "fore_base_token", ""));
        assertFalse(App.getApp().getCacheDir().toPath().resolve("photo.jpg").toFile().exists());
    }
}
