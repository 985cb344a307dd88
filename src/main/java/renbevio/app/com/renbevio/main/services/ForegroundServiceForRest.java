/*
 * Runs a sticky foreground service that only holds notification 1011 on the channel ID that
 * ForegroundService also uses, along with the same restart alarms. onCreate schedules the
 * minute-by-minute restart broadcast, onTaskRemoved schedules a restart of this service one second
 * later, and each start command re-registers the channel and re-posts the notification. The
 * repeating alarm's PendingIntent matches the one ForegroundService builds, so whichever service
 * sets it last decides the schedule.
 */
package renbevio.app.com.renbevio.main.services;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import renbevio.app.com.renbevio.R;

/**
 * Foreground-only variant of ForegroundService with no time sync and no ticking loop. Its
 * notification keeps the static "Renbevio time" title and red colour.
 */
public class ForegroundServiceForRest extends Service {


    /**
     * This is the same channel ID string as in ForegroundService, so both post to one channel,
     * which createNotificationChannel registers with the same settings.
     */
    public static final String CHANNEL_ID = "ForegroundServiceChannelRenbevio";
    @Override
    public void onCreate() {
        // Create a new Intent to broadcast to the BroadcastReceiver
        Intent intent = new Intent(this, RestartServiceBroadcast.class);
        int flag;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // Create the PendingIntent to be fired by AlarmManager to invoke your service
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, flag);

        // Get AlarmManager and set the alarm to fire every minute
        PendingIntent pintent = PendingIntent.getBroadcast(this, 0, intent, flag);
        AlarmManager alarm = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and the RestartServiceBroadcast target give the same PendingIntent as in
        // ForegroundService, so this replaces rather than adds a repeating alarm: the first
        // broadcast comes 60 s after creation, then every 60 s, waking the device.
        alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000L, 60000L, pintent);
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

        final int ONE_SECOND = 1000;
        // FLAG_ONE_SHOT lets this PendingIntent fire once; the alarm starts this service again one
        // second after its task is removed.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, flags);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + ONE_SECOND, restartServicePendingIntent);
        System.err.println("start time service onTaskRemoved");

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServiceWithNotification();
        // START_STICKY has the system recreate the service after a kill; the intent is not read.
        return START_STICKY;
    }
    void startServiceWithNotification() {
        NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        createNotificationChannel();
        // Clears any notification with id 1011, which ForegroundService also uses, before posting
        // under that id.
        notifyMgr.cancel(1011);

        // Built fresh on each start and never updated afterwards, so the notification keeps its
        // initial look.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Renbevio time")
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setLocalOnly(true)
                .setOngoing(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0})
                .setColor(Color.RED)
                .setWhen(0)
                .setSmallIcon(R.drawable.ic_access_time_wh_24dp);

        // Send the notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(1011, builder.build());
        } else {
            // From API 33 the data-sync foreground type is passed explicitly.
            startForeground(1011, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }


    }


    @Override
    public void onDestroy() {
        // No handler or loop is started in this class, so there is nothing to stop; the alarms set
        // earlier stay scheduled.
        super.onDestroy();
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant") NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Time Service Renbevio",
                    NotificationManager.IMPORTANCE_HIGH
            );
            // Vibration is also turned off on the channel, since from API 26 the channel's
            // settings take precedence over the builder's setVibrate.
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
