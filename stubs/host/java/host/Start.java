package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The host's starter, a stand-in for the device (run by stubs/start, not a test): starts the stand-in server on a copy
 * of stubs/server/data, starts the program as Android does (App from the manifest, then the MAIN/LAUNCHER activity),
 * runs the main looper and writes what a phone's screen (360x640 dp, xhdpi) shows, drawn by Robolectric's native
 * graphics, to a PNG (system property screen, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Path top = Path.of(System.getProperty("top", "../.."));
        StubServer server = StubServer.start(top.resolve("stubs/server/data"), Files.createTempDirectory("stand-in-store"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
                if ((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (window.dimAmount * 255), 0, 0, 0));
                }
                View view = dialog.getWindow().getDecorView();
                int save = canvas.save();
                // Dialogs are always centred, which ignores any gravity or offset a dialog's
                // window sets.
                canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
                canvas.restoreToCount(save);
            }
            Path png = Path.of(System.getProperty("screen", "target/screen.png")).toAbsolutePath();
            Files.createDirectories(png.getParent());
            try (FileOutputStream out = new FileOutputStream(png.toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
