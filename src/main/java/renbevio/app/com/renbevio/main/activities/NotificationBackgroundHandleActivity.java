/*
 * Routes a tapped notification by its NotificationType extra and then finishes itself, so it never
 * stays on the back stack. Urgent notifications open UrgentActivity, or LoginActivity when
 * RenbevioContext has no context. New-assignment reminders open TasksActivity, and any other type
 * opens LoginActivity.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class NotificationBackgroundHandleActivity extends AppCompatActivity {

    public static final String NOTIFICATION_TYPE_URGENT_ACTIVITY = "URGENTACTIVITY";
    public static final String NOTIFICATION_TYPE_REMIND_NEW_ASSIGNMENT = "REMIND_NEW_ASSIGNMENT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            String note_type = getIntent().getExtras().getString("NotificationType", null);
            // Matching ignores case because the type is upper-cased first. A missing extra or a
            // missing extras bundle throws here, and the catch then finishes without opening
            // anything.
            switch (note_type.toUpperCase())
            {
                case NOTIFICATION_TYPE_URGENT_ACTIVITY:
                {
                    if (RenbevioContext.getContextForChecking() == null) {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    else {
                        startActivity(new Intent(getApplicationContext(), UrgentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    break;
                }
                case NOTIFICATION_TYPE_REMIND_NEW_ASSIGNMENT:
                {
                    startActivity(new Intent(this, TasksActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                }
                default:
                    startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            finish();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }
}
