/*
 * Robolectric test that the app starts as it would from the home screen: the application object is
 * App with Koin already running, the package's launcher intent targets LoginActivity, and the
 * built screen shows the login field, the password field and the button.
 */
package renbevio.app.com.renbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.ProcessEnd;

/** The launcher intent starts App (Koin with the app's modules) and LoginActivity shows its login form. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Runs after each test, whether it passed or failed, so ProcessEnd.clear is called before the
     * next test starts.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        ProcessEnd.clear();
    }

    @Test
    public void launcherStartsAppAndLoginForm() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertNotNull(GlobalContext.INSTANCE.getOrNull());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views are laid out
        // before they are checked.
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.input_login_la, R.id.input_password_la, R.id.btn_login_la}) {
            // isShown is true only when the view and all its ancestors are visible and it is
            // attached to a window.
            assertTrue(login.findViewById(id).isShown());
        }
    }
}
