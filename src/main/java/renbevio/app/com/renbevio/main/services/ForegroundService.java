/*
 * Runs a sticky foreground service whose notification shows network-synchronised time, refreshed
 * once a second. Each start posts a main-looper loop. While TrueTime has no synced clock, the loop
 * colours the notification red and launches InitTrueTimeAsyncTask if a network is up and no such
 * task is marked running. Once synced, it shows the current time in the configured zone, turns
 * green and dismisses the shared waiting dialog. The static flags ISSUE_TIME_OK,
 * ISSUE_TIME_RUNNING and isServiceRunning and the static dialog dl are shared by the service, the
 * worker and callers of showNoInitDl, while alarms from onCreate and onTaskRemoved send a restart
 * broadcast every minute and restart the service after its task is removed.
 */
package renbevio.app.com.renbevio.main.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ForegroundService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannelRenbevio";
    private NotificationManager notifyMgr;
    private NotificationCompat.Builder builder;
    private Handler handler;
    private static final int ONE_SECOND = 1000;
    /**
     * Set true by the tick once a synced time has been shown; it is reset only in onDestroy.
     */
    public static boolean ISSUE_TIME_OK = false;
    /**
     * Set true on every tick of the loop, whether or not the time is synced, and reset in
     * onDestroy.
     */
    public static boolean ISSUE_TIME_RUNNING = false;
    /**
     * True while an InitTrueTimeAsyncTask is inside doInBackground; the tick checks it so that a
     * second sync task is not launched while one is running.
     */
    public static boolean isServiceRunning = false;

    @Override
    public void onCreate() {
        Intent intent = new Intent(this, RestartServiceBroadcast.class);
        int flag;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // AlarmManager replaces the earlier repeating alarm instead of adding another;
        // FLAG_IMMUTABLE is added from Android 12, where a mutability flag is required.
        PendingIntent pintent = PendingIntent.getBroadcast(this, 0, intent, flag);
        AlarmManager alarm = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device; the first broadcast comes
        // 60 s after creation, then one every 60 s.
        alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000L,
                60000L, pintent);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        int flags;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT;
        } else {
            flags = PendingIntent.FLAG_ONE_SHOT;
        }

        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, flags);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // One-shot alarm that starts this same service again one second after its task is swiped
        // away; ELAPSED_REALTIME does not wake a sleeping device, so in that case it fires at the
        // next wake.
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + ONE_SECOND, restartServicePendingIntent);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start builds a new handler and loop; clearing the previous handler's queue first
        // keeps a single 1-second loop alive, otherwise repeated starts would stack ticks.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        startServiceWithNotification();
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read here.
        return START_STICKY;
    }



    void startServiceWithNotification() {
        // Starts a sync right away so the first tick may already find TrueTime initialized; unlike
        // the tick, this launch checks neither the network nor isServiceRunning.
        if (!TrueTime.isInitialized()){
            InitTrueTimeAsyncTask timeAsyncTask = new InitTrueTimeAsyncTask("start service time");
            timeAsyncTask.execute();
        }
        notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        createNotificationChannel();
        // Removes any earlier notification with id 1011 before the foreground notification is
        // posted under the same id.
        notifyMgr.cancel(1011);

        // Kept in a field because the tick rebuilds this notification every second with a new
        // title, text and colour; setOnlyAlertOnce keeps those updates from alerting again.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Renbevio time")
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setLocalOnly(true)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setColor(Color.RED)
                .setWhen(0)
                .setSmallIcon(R.drawable.ic_access_time_wh_24dp);

        // Send the notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(1011, builder.build());
        } else {
            // From API 33 the data-sync foreground service type is passed explicitly.
            startForeground(1011, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        // Runs on the main looper, so the tick can touch the notification and the dialog dl
        // directly.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ISSUE_TIME_RUNNING = true;
                    // Unsynced branch: it shows the red syncing header and retries the sync only
                    // while a network is available, with at most one task in flight.
                    if (!TrueTime.isInitialized()){
                        builder.setColor(Color.RED);
                        builder.setContentTitle(getString(R.string.time_sync_header));
                        notifyMgr.notify(1011, builder.build());
                        if (NetworkUtilsKt.isNetworkAvailable(ForegroundService.this) && !isServiceRunning){
                            InitTrueTimeAsyncTask timeAsyncTask = new InitTrueTimeAsyncTask("start service time");
                            timeAsyncTask.execute();
                        }
                    }
                    else {
                        Date getTime = TrueTime.now();
                        String timeZone = LocalSettings.getTimeZone();
                        String timeZoneToDisplay;
                        // "0" from LocalSettings selects UTC; any other value is used as a
                        // TimeZone ID and also appended to the text, e.g. "Europe/Paris" gives
                        // "yyyy-MM-dd HH:mm:ss Europe/Paris" formatted in that zone, while an
                        // unrecognised ID formats in GMT but is still shown as stored.
                        if (timeZone.equals("0")) {
                            TimeZone tz = TimeZone.getTimeZone("UTC");
                            timeZoneToDisplay = formatDate(getTime, TimeZone.getTimeZone(tz.getID())) + " (UTC)";
                        }
                        else {
                            timeZoneToDisplay = formatDate(getTime, TimeZone.getTimeZone(timeZone)) + " " + timeZone;
                        }
                        builder.setContentText(getString(R.string.real_time)+ " " + timeZoneToDisplay);
                        builder.setContentTitle(getString(R.string.time_sync));
                        builder.setColor(Color.GREEN);
                        ISSUE_TIME_OK = true;
                        notifyMgr.notify(1011, builder.build());
                        try {
                            // Closes the waiting dialog from showNoInitDl once time is synced;
                            // setting dl to null lets a later call show a fresh one.
                            if (dl != null && dl.isShowing()) {
                                dl.dismiss();
                                dl = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-posting at the end of every run, even after an exception, keeps the tick
                // going each second until onDestroy clears the handler.
                handler.postDelayed(this, ONE_SECOND);
            }
        }, ONE_SECOND);


    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss in the given zone; a new formatter on each call means callers
     * share no formatter state, and the English locale keeps digits fixed whatever the device
     * locale.
     */
    public static String formatDate(Date d, TimeZone tz) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale. ENGLISH);
        sdf.setTimeZone(tz);
        return sdf.format(d);
    }

    @Override
    public void onDestroy() {
        System.err.println("time tick service Destroy time service");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Clearing the flags tells readers of these statics that no synced time is being shown.
        ISSUE_TIME_OK = false;
        ISSUE_TIME_RUNNING = false;
        super.onDestroy();
    }

    /**
     * Single shared waiting dialog; null means none is shown.
     */
    public static MaterialDialog dl;

    /**
     * Shows the dialog only when dl is null, so repeated calls do not stack dialogs. It cannot be
     * cancelled or auto-dismissed, so it stays up until the tick or the sync task's onPostExecute
     * dismisses it and resets dl.
     */
    public static void showNoInitDl(final Activity act) {
        try {
            if (dl == null) {
                MaterialDialog.Builder dlBldr = new MaterialDialog.Builder(act);
                dlBldr.title(act.getString(R.string.attention));
                dlBldr.content(act.getString(R.string.show_service_finding) + System.getProperty("line.separator"));
                dlBldr.cancelable(false);
                dlBldr.autoDismiss(false);
                dl = dlBldr.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH with vibration off; creating a channel whose ID already exists does
            // not make a duplicate.
            @SuppressLint("WrongConstant") NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Time Service Renbevio",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Initialises TrueTime from NTP hosts and tracks its progress in isServiceRunning. The service
     * starts it through execute and learns the outcome by polling TrueTime.isInitialized on each
     * tick.
     */
    public static class InitTrueTimeAsyncTask extends CoroutinesWorker<Void, Void, Void> {
        public InitTrueTimeAsyncTask(String taskName) {
            super(taskName);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                isServiceRunning = true;
                // A sync is tried only when TrueTime is not yet initialized and
                // TimeBroadcastReceiver.isPortOpen() returns true; otherwise the task ends with
                // nothing changed and a later tick may retry.
                if (!TrueTime.isInitialized() && TimeBroadcastReceiver.isPortOpen()) {
                    if (!TrueTime.isInitialized()) {
                        // Replies with a root delay above 2000 ms or a response delay above 6000
                        // ms are rejected, and connecting waits up to 30 s; any failure throws
                        // into the catch below.
                        TrueTime.build()
                                .withNtpHost("time.google.com")
                                .withNtpHost("time.apple.com")
                                .withLoggingEnabled(false)
                                .withRootDelayMax(2000)
                                .withServerResponseDelayMax(6000)
                                .withConnectionTimeout(30 * ONE_SECOND)
                                .initialize();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag on failure lets the next tick launch a new task.
                isServiceRunning = false;
                cancel(true);
            }
            return null;
        }

        public void onCancelled() {
            isServiceRunning = false;
            super.onCancelled(null);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Clearing the flag first lets a later tick relaunch a sync if this run left TrueTime
            // uninitialized.
            isServiceRunning = false;
            super.onPostExecute(aVoid);
            try {
                // Dismisses the waiting dialog as soon as the sync succeeds, without waiting for
                // the next tick.
                if (TrueTime.isInitialized() && dl != null) {
                    dl.dismiss();
                    dl = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
