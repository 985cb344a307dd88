/*
 * Drives the app in Robolectric from its launcher entry through sign-in and the support-contacts
 * screens, against a StubServer that is started once for the class from JSON files written to a
 * temporary folder. Each test calls launch, which registers the application with ProcessEnd and
 * builds LoginActivity from the package's launcher intent; endProcess clears ProcessEnd after
 * every test. Work that finishes on background threads is waited for with await, which keeps
 * pumping the main looper. The server's data is shared by all tests, so a test that adds a file to
 * its store (min-api-version) deletes it again before it ends.
 */
package renbevio.app.com.renbevio.main.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbevio.app.com.renbevio.main.clean.WorkDay.next;
import static renbevio.app.com.renbevio.main.clean.WorkDay.started;
import static renbevio.app.com.renbevio.main.clean.WorkDay.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;
import renbevio.app.com.renbevio.main.clean.WorkDay;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.ChooseCountryActivity;
import renbevio.app.com.renbevio.main.clean.utils.CryptoManager;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import stubserver.StubServer;

/** Jobs from the launcher against the stand-in server: start, sign in, support contacts. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Shared by every test of the class; started in startServer before the first test and stopped
     * in stopServer after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The data folder holds one account whose user has country PL, and three support contacts
        // listed out of name order, one of them with no phones; the contacts test relies on both.
        Path data = Files.createTempDirectory("signin-data");
        Files.writeString(data.resolve("accounts.json"), "[{\"login\":\"agent7\",\"password\":\"Secret77\",\"user\":"
                + "{\"userFIO\":\"Agent Seven\",\"userGuid\":\"g-7\",\"country\":\"PL\",\"licenseCost\":0,\"userRoles\":[]}}]");
        Files.createDirectories(data.resolve("sync"));
        Files.writeString(data.resolve("sync/SupportContacts.json"), "[{\"isoCode\":\"PL\",\"name\":\"Polska\",\"phones\":[\"+48 1\",\"+48 2\"]},"
                + "{\"isoCode\":\"OT\",\"name\":\"Other\",\"phones\":[]},{\"isoCode\":\"CZ\",\"name\":\"Cesko\",\"phones\":[\"+420 3\"]}]");
        // The second temporary folder is the server's store, where a test can drop files such as
        // min-api-version to change the server's answers while it runs.
        server = StubServer.start(data, Files.createTempDirectory("signin-store"));
        // A first handshake while the JDK's TLS is set up with its own providers, before Robolectric's Conscrypt comes first.
        new URL("https://api.vendor.example/v1/core/api/SupportContacts").openStream().close();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        ProcessEnd.clear();
    }

    private static LoginActivity launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Registered before the activity is built and cleared again by endProcess, so no test
        // inherits another test's watch.
        ProcessEnd.watch(app);
        // The intent the launcher itself would send; the assertion fails when the manifest
        // declares no MAIN/LAUNCHER entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Runs the main looper until the condition holds (background work goes on in its own threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of idling plus a 25 ms sleep, roughly ten seconds; the condition is
        // checked once more after the loop, so it passes even if it turns true only in the last
        // round.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Types both fields, taps the button and waits for the button to be enabled again, which marks
     * the attempt's end; every outcome (bad login, bad password, licence warning) is read from the
     * error of the login field's layout.
     */
    private static CharSequence signIn(LoginActivity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.input_login_la)).setText(user);
        ((EditText) login.findViewById(R.id.input_password_la)).setText(password);
        WorkDay.tap(login.getLoginButton());
        await(() -> login.getLoginButton().isEnabled());
        return ((TextInputLayout) login.findViewById(R.id.input_login_la_cont)).getError();
    }

    @Test
    public void startShowsLoginWithAppServicesReady() throws Exception {
        LoginActivity login = launch();
        App app = App.getApp();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertEquals("x", new String(CryptoManager.Companion.getInstance(app).decrypt(
                CryptoManager.Companion.getInstance(app).encrypt("x".getBytes(), null), null)));
        EncryptedPreferences.INSTANCE.setLogin("agent7");
        assertEquals("agent7", EncryptedPreferences.INSTANCE.getLogin());
        assertTrue(app.databaseList().length > 0);
        assertTrue(login.getLoginButton().isShown());
    }

    @Test
    public void signInGetsTokenAndUserThenLicenceCheckHolds() throws Exception {
        LoginActivity login = launch();
        // The token is reset first, so the checks below see only what this test's sign-ins store.
        EncryptedPreferences.INSTANCE.setNetworkToken("");

        // An empty login is refused before any token is stored.
        assertEquals(login.getString(R.string.login_error_login), signIn(login, "", "Secret77"));
        assertEquals("", EncryptedPreferences.INSTANCE.getNetworkToken());

        // The wrong password raises the counter to 1; the earlier refusal for an empty login did
        // not count, or the count would be 2.
        assertEquals(login.getString(R.string.login_error_password), signIn(login, "agent7", "wrong"));
        assertEquals(1, login.getCountIncorrectAuthorization());

        // The right credentials store a token, but the licence warning keeps the user on the login
        // screen and StartActivity is never started.
        assertEquals(login.getString(R.string.licen_warnning), signIn(login, "agent7", "Secret77"));
        // 36 characters of hex digits and dashes, the usual text form of a UUID.
        assertTrue(EncryptedPreferences.INSTANCE.getNetworkToken().matches("[0-9a-f-]{36}"));
        assertFalse(login.isFinishing());
        assertEquals(null, started(login, StartActivity.class));

        // Written while the login screen is open; it is deleted as soon as the update prompt
        // shows, so later tests meet the server's default answer.
        Path minimum = Files.writeString(server.store().resolve("min-api-version"), "2.0"); // the app is 1.0: the server refuses it
        tap(login.getLoginButton());
        // Waits until the latest dialog is a MaterialDialog that is showing, since the refusal
        // only arrives after the request returns on a background thread.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        Files.delete(minimum);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.rec_to_update), prompt.getContentView().getText().toString());
        tap(prompt.getActionButton(DialogAction.POSITIVE));
        // The prompt's positive button opens the market page for this app's own package id.
        assertEquals("market://details?id=" + login.getPackageName(), shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    public void supportContactsFromServerThenMail() throws Exception {
        LoginActivity login = launch();
        // The info text on the login screen opens the country list of support contacts.
        WorkDay.tap(login.findViewById(R.id.textViewInfoWork));
        ChooseCountryActivity countries = next(login, ChooseCountryActivity.class);
        // Done only once the list shows all three countries from the server, including the one
        // without phones.
        await(() -> countries.getSupportContactsRecyclerView().getAdapter() != null
                && countries.getSupportContactsRecyclerView().getAdapter().getItemCount() == 3);
        // The same three rows are stored through the DAO that Koin provides, so the list is not
        // only held in memory.
        List<SupportContactsEntity> stored = KoinJavaComponent.<SupportContactsDao>get(SupportContactsDao.class).loadData();
        assertEquals(3, stored.size());

        WorkDay.tap(WorkDay.row(countries.getSupportContactsRecyclerView(), 0)); // "Cesko" comes first by name
        ContactUsActivity contact = next(countries, ContactUsActivity.class);
        // Cesko has exactly one phone, so the phone container gets one child view.
        assertEquals(1, ((LinearLayout) contact.findViewById(R.id.ip_phones_inject)).getChildCount());

        for (int id : new int[]{R.id.input_send_name, R.id.input_text_mess, R.id.input_phone_send, R.id.input_company}) {
            ((EditText) contact.findViewById(id)).setText("text");
        }
        WorkDay.tap(contact.findViewById(R.id.send_mail));
        // The send button starts a chooser; the mail itself is the intent wrapped in its
        // EXTRA_INTENT, with ACTION_SEND and the support address as the first recipient.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@contact-desk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
