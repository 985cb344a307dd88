/*
 * Short-lived activity with two paths. Launched with operation OPERATION_INSTALL_APK, it finishes
 * itself two seconds after opening. Otherwise it shuts the app down: it stops ForegroundService,
 * ends the database transaction, calls DbHelper.onAppExit and finishes every activity in its task
 * affinity. SendForegroundService launches it after the end-of-day upload.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import renbevio.app.com.renbevio.main.activities.RenbevioSpiceManagerActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.services.ForegroundService;

public class FakeActivity extends RenbevioSpiceManagerActivity {

    public static final int OPERATION_INSTALL_APK = 1;
    public static final String OPERATION = "fake_activity_operation";
    public static final String FILE_UPDATE = "file_update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent serviceIntent;
        Bundle arguments;
        // A missing intent, missing extras or a missing key all leave operation at 0, which takes
        // the shutdown path.
        int operation = 0;
        if (intent != null) {
            arguments = getIntent().getExtras();
            if (arguments != null) {
                operation = arguments.getInt(OPERATION, 0);
                arguments.getString(FILE_UPDATE);
            }
        }
        if (operation == OPERATION_INSTALL_APK) {
            try {
                // The Handler is bound to the main looper running onCreate, so finish runs on the
                // UI thread after the delay.
                new Handler().postDelayed(this::finish, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each step has its own try, so a failure to stop the service does not block the
            // database cleanup or the closing of activities.
            try {
                serviceIntent = new Intent(this, ForegroundService.class);
                stopService(serviceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (Db.getInstance() != null) {
                    Db.getInstance().endTransaction();
                    DbHelper.onAppExit();
                }
                ActivityCompat.finishAffinity(this);
                super.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
