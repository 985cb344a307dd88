/*
 * Schedules a daily forced end of work at the time of day held in LocalSettings. start reads that
 * setting into a static field, and calcAndTime turns it into the next matching epoch time. Two
 * alarms are then set: an exact wake-up broadcast to BroadcastEndWork at that time, and a plain
 * broadcast fifteen minutes earlier that reaches the BroadcastDialog registered in onCreate. stop
 * cancels both alarms, unregisters the dialog receiver and makes later onCreate calls skip
 * registration until start runs again.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class EndWorkHandler {

    public static final String TAG_LOG = "RENBEVIO_endWorkHandler";
    /**
     * Set to true by stop and back to false by start; while true, onCreate only records the dialog
     * receiver and does not register it.
     */
    private boolean dontNeedRegisterReceiver = false;
    private static EndWorkHandler _instance;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private BroadcastDialog broadcastDialog;
    private PendingIntent pendingIntentDialog;
    /**
     * Static because the static calcAndTime reads it; it stays null until start has run at least
     * once.
     */
    private static String timeEndWorkSettings = null;
    /**
     * The same action string is used for the receiver filter in onCreate and for the dialog alarm
     * Intent in start, which is how the alarm reaches broadcastDialog.
     */
    private static final String BROADCAST_END_WORK_DIALOG = "renbevio.app.com.renbevio.endworkbroadcastdialog";

    private EndWorkHandler() {
    }

    public static EndWorkHandler getInstance() {
        if (_instance == null) {
            _instance = new EndWorkHandler();
        }
        return _instance;
    }

    public void onCreate(Context context, BroadcastDialog broadcastDialog) {
        Log.d(TAG_LOG, "onCreate " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");
        this.broadcastDialog = broadcastDialog;
        if (dontNeedRegisterReceiver) {
            return;
        }
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastDialog, new IntentFilter(BROADCAST_END_WORK_DIALOG),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastDialog, new IntentFilter(BROADCAST_END_WORK_DIALOG));
        }
    }

    public void onDestroy(Context context, BroadcastDialog broadcastDialog) {
        Log.d(TAG_LOG, "onDestroy " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");
        if (context != null && broadcastDialog != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, for example when stop has already unregistered it; that exception is
                // only logged.
                context.unregisterReceiver(broadcastDialog);
            } catch (Exception e) {
                Log.e(TAG_LOG, "onDestroy " + e.getMessage());
            }
        }
    }

    public void start(Context context) {
        timeEndWorkSettings = LocalSettings.getTimeForcedEndWork();
        Log.d(TAG_LOG, "on start " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");
        // An empty or null setting switches the feature off: stored alarms are cancelled and the
        // receiver unregistered.
        if (TextUtils.isEmpty(timeEndWorkSettings)) {
            try {
                stop(context);
            } catch (Exception e) {
                Log.e(TAG_LOG, "on stop " + e.getMessage());
            }
            return;
        }
        dontNeedRegisterReceiver = false;
        Long timeEndWork = calcAndTime();

        // calcAndTime returns 0 when neither of its parses succeeds; that result is caught here
        // and nothing is scheduled.
        if (timeEndWork < 100 && timeEndWork < Calendar.getInstance().getTime().getTime()) {
            Log.e(TAG_LOG, "on start cancel timeEndWork "
                    + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));
            return;
        }
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            pendingIntent = getStartPendingIntent(context, false);
            // Cancelling first replaces any previous end alarm. PendingIntent matching ignores
            // extras, so this also cancels a retry set by SendForegroundService with
            // only_upload_data true, because both use the same component and request code 0.
            alarmManager.cancel(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without exact-alarm permission, the user is sent to the system settings screen
                // and the method returns. The end alarm was just cancelled and no dialog alarm is
                // set, so start has to run again after permission is granted.
                if (!alarmManager.canScheduleExactAlarms()) {
                    context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                    return;
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeEndWork, pendingIntent);
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeEndWork, pendingIntent);
            }
            Log.d(TAG_LOG, "must start handler "
                    + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }
            pendingIntentDialog = PendingIntent.getBroadcast(context.getApplicationContext(), 0,
                    new Intent(BROADCAST_END_WORK_DIALOG), flag);
            // Example: an end at 18:00:00 gives a dialog alarm at 17:45:00; if start runs at
            // 17:50, the dialog alarm is skipped while the end alarm stays set.
            Long timeShowDialog = timeEndWork - 15 * DateUtils.MINUTE_IN_MILLIS;
            if (timeShowDialog < Calendar.getInstance().getTime().getTime()) {
                Log.e(TAG_LOG, "on start cancel timeShowDialog "
                        + Constants.DATE_TIME_FORMAT.format(new Date(timeShowDialog)));
                return;
            }
            alarmManager.cancel(pendingIntentDialog);
            // The dialog uses the inexact set, unlike the exact end alarm, so the system may
            // deliver it somewhat later than requested.
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeShowDialog, pendingIntentDialog);
            Log.d(TAG_LOG, "must start show dialog "
                    + Constants.DATE_TIME_FORMAT.format(new Date(timeShowDialog)));
        }
    }

    /**
     * Cancels only the PendingIntents kept from the last start; if start never reached the alarm
     * code, alarmManager is null and nothing is cancelled.
     */
    public void stop(Context context) {
        Log.d(TAG_LOG, "stop " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");
        if (alarmManager != null) {
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
            if (pendingIntentDialog != null) {
                alarmManager.cancel(pendingIntentDialog);
            }
        }
        if (context != null && broadcastDialog != null)
            try {
                context.unregisterReceiver(broadcastDialog);
            } catch (Exception e) {
                Log.e(TAG_LOG, "stop " + e.getMessage());
            }
        dontNeedRegisterReceiver = true;
    }

    /**
     * Each call returns the one shared PendingIntent for request code 0, and FLAG_UPDATE_CURRENT
     * overwrites its only_upload_data extra. FLAG_IMMUTABLE is added from API 31, where a
     * mutability flag is required.
     */
    public static PendingIntent getStartPendingIntent(Context context, boolean onlyUpload) {
        Intent myIntent = new Intent(context.getApplicationContext(), BroadcastEndWork.class);
        myIntent.putExtra("only_upload_data", onlyUpload);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0,
                myIntent, flag);
    }

    /**
     * Returns the next epoch time, in milliseconds, at which the stored time of day occurs, or 0
     * if it cannot be parsed. It first reads hour, minute and second at fixed positions, so
     * "18:30:00" gives 18, 30 and 0; a time already past today moves to tomorrow.
     */
    public static Long calcAndTime() {
        Calendar calendar = Calendar.getInstance();
        Long timeEndWork = 0L;
        try {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeEndWorkSettings.substring(0, 2)));
            calendar.set(Calendar.MINUTE, Integer.parseInt(timeEndWorkSettings.substring(3, 5)));
            calendar.set(Calendar.SECOND, Integer.parseInt(timeEndWorkSettings.substring(6, 8)));
            timeEndWork = calendar.getTime().getTime();
            if (timeEndWork < Calendar.getInstance().getTime().getTime()) {
                Date nextDay = new DateTime(calendar).plusDays(1).toDate();
                timeEndWork = nextDay.getTime();
                Log.d(TAG_LOG, "change timeEndWork "
                        + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the fixed-position parse throws, for example on a string shorter than
            // eight characters or with non-digits at those positions.
            try {
                // Fallback: the parsed time of day, in the format's own zone, is added to today's midnight.
                Date date = Constants.TIME_FORMAT.parse(timeEndWorkSettings);
                long timeOfDay = date.getTime() + Constants.TIME_FORMAT.getTimeZone().getOffset(date.getTime());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                timeEndWork = calendar.getTime().getTime();
                timeEndWork += timeOfDay;

                if (timeEndWork < Calendar.getInstance().getTime().getTime()) {
                    // calendar holds today's midnight at this point, so the next day's midnight
                    // plus timeOfDay gives tomorrow's end time.
                    Date nextDay = new DateTime(calendar).plusDays(1).toDate();
                    timeEndWork = nextDay.getTime();
                    timeEndWork += timeOfDay;
                    Log.d(TAG_LOG, "change timeEndWork "
                            + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return timeEndWork;
    }

}
