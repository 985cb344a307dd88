/*
 * Keeps an NTP-based clock ready and warns the user when the device clock is off, driven by system
 * broadcasts. onReceive starts TrueTime initialization in the background when it isn't ready and a
 * network is up. It then compares the device clock with TrueTime inside the current activity,
 * starts ForegroundService when settings ask for it, and records time or time-zone changes made
 * while automatic time is off. Until TrueTime has initialized the comparison is skipped, so a
 * warning can only appear on a later broadcast or call. The static timeDialogError is the shared
 * state that keeps a single warning on screen.
 */
package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.time.TimeService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.net.DefaultDatagramSocketFactory;
import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;

public class TimeBroadcastReceiver extends BroadcastReceiver {
    /**
     * Shared by every receiver instance and caller. It is non-null while a warning dialog is up,
     * and printDifference checks it so dialogs don't stack.
     */
    public static MaterialDialog timeDialogError;

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // One-element array used as a mutable flag. It becomes true when no live activity
            // exists and is passed to createFakeTimeLog as the stopped-app marker.
            final boolean[] isAppStopped = {false};

            if (!TrueTime.isInitialized() && NetworkUtilsKt.isNetworkAvailable(context)) {
                new InitTrueTimeAsyncTask("time receiver").execute();
            }
            // Only a live, not destroyed activity can host the warning dialog. Otherwise the check
            // is skipped and the app is treated as stopped.
            Activity activity = App.getCurrentActivity();
            if (activity != null && !activity.isDestroyed()){
                checkTime(activity, false);
            } else {
                isAppStopped[0] = true;
            }

            // ISSUE_TIME_RUNNING keeps a second start from being issued while the service runs. On
            // API 26 and later a background start must go through startForegroundService.
            if (LocalSettings.isNeedTime() && !ForegroundService.ISSUE_TIME_RUNNING){
                Intent startForegroundService = new Intent(context, ForegroundService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startForegroundService);
                } else {
                    context.startService(startForegroundService);
                }
            }
            createFakeTimeLog(intent, context, isAppStopped[0]);
        } catch (Exception e){
            // Any failure is only printed, so a broadcast never crashes the process.
            e.printStackTrace();
        }
    }

    public static class InitTrueTimeAsyncTask extends CoroutinesWorker<Void, Void, Void> {

        public InitTrueTimeAsyncTask(String name){
            super(name);
        }

        /**
         * Probes NTP reachability first so the slow TrueTime initialize runs only when a server
         * answers. The inner isInitialized check covers another task finishing initialization
         * during the probe. Any exception cancels the task.
         */
        @Override
        public Void doInBackground(Void... params) {
            try {
                if (!TrueTime.isInitialized() && isPortOpen()) {
                    if(!TrueTime.isInitialized()){
                        TrueTime.build().withNtpHost("time.google.com").withNtpHost("time.apple.com").withLoggingEnabled(false).withRootDelayMax(4000).withServerResponseDelayMax(9000).withConnectionTimeout(50000).initialize();
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
                cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Formats as yyyy.MM.dd HH:mm:ss in the given zone; for example, noon UTC with a UTC+2 zone
     * prints 14:00:00. A new formatter per call keeps threads from sharing SimpleDateFormat state.
     */
    public static String _formatDate(Date d, TimeZone timeZone) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH);
        df.setTimeZone(timeZone);
        return df.format(d);
    }


    /**
     * Sends one NTP version 3 client-mode request (mode 3) to UDP port 123 and waits up to 3000 ms
     * for any reply. A failed host lookup, a socket error or a timeout returns false. synchronized
     * keeps concurrent tasks from probing at once, and the finally block closes the socket on
     * every path.
     */
    synchronized public static boolean isPortOpen() {
        DatagramSocket s = null;
        try {
            InetAddress address = InetAddress.getByName("time.google.com");
            DefaultDatagramSocketFactory factory = new DefaultDatagramSocketFactory();
            s = factory.createDatagramSocket();
            s.setSoTimeout(3000);

            NtpV3Packet packet = new NtpV3Impl();
            packet.setMode(3);
            packet.setVersion(3);

            DatagramPacket request = packet.getDatagramPacket();
            request.setAddress(address);
            request.setPort(123);

            // Empty buffer to receive into; its content is never checked, only that a reply
            // arrived.
            DatagramPacket response = new NtpV3Impl().getDatagramPacket();
            s.send(request);
            s.receive(response);
        } catch (UnknownHostException e) {
            return false;
        } catch (SocketException se) {
            return false;
        } catch (IOException ie) {
            return false;
        } finally {
            if (s != null) {
                s.close();
            }
        }
        return true;
    }

    /**
     * With needcheck true and auto-time settings enabled, a false result from
     * TimeService.checkTimeSettings ends the check here. When TrueTime isn't ready, the method
     * only starts initialization and compares nothing this time.
     */
    public static void checkTime(Activity activity, boolean needcheck){
        try {
            if(needcheck && LocalSettings.isEnableAutoTimeSettings()){
                Boolean checkTimeSettings = TimeService.checkTimeSettings(activity);
                if(!checkTimeSettings){
                    return;
                }
            }

            String localTimeZone = LocalSettings.getTimeZone();
            Date trueTime = null;
            if (!TrueTime.isInitialized()){
                if (NetworkUtilsKt.isNetworkAvailable(activity)) {
                    new InitTrueTimeAsyncTask("").execute();
                }
            } else {
                trueTime = TrueTime.now();
            }

            // A configured zone of "0" turns the comparison off.
            if (!localTimeZone.equals("0") && TrueTime.isInitialized() && trueTime != null){
                SimpleDateFormat trueTimeTZ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                trueTimeTZ.setTimeZone(TimeZone.getTimeZone(localTimeZone));
                SimpleDateFormat localTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                localTime.setTimeZone(TimeZone.getDefault());

                // Renders true time as wall-clock text in the configured zone, then parses that
                // text as device-zone time, so the compared millis differ by the gap between the
                // two wall clocks. Example: true time 12:00 UTC, configured zone UTC+2, device
                // zone UTC, device clock 12:00. The text reads 14:00 and parses as 14:00 UTC, two
                // hours from device now, so the warning shows.
                printDifference(localTime.parse(trueTimeTZ.format(trueTime)).getTime(), new Date().getTime(), activity, localTimeZone);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * At most one warning at a time: a non-null timeDialogError blocks new ones until OK resets
     * it or its window is removed with the activity. Not cancelable and autoDismiss is off, so
     * only OK closes it.
     */
    public static void printDifference(final long startDate, final long endDate, final Activity act, String timeZoneFromSettings) {
        try {
            boolean different = isDifferent(startDate, endDate);
            if (different && (timeDialogError == null)) {

                timeDialogError = new MaterialDialog.Builder(act).title(act.getString(R.string.attention)).content(act.getString(R.string.incorrect_time) +
                        _formatDate(TrueTime.now(), TimeZone.getTimeZone(timeZoneFromSettings)) + ' ' + act.getString(R.string.time_zo) + ' ' +
                        LocalSettings.getTimeZone()).positiveText(act.getString(R.string.ok)).cancelable(false).onPositive((dialog, which) -> {
                    try {
                        // Opens the system date settings, then clears the field so a later check
                        // can warn again.
                        act.startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
                        dialog.dismiss();

                        timeDialogError = null;
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }).cancelable(false).autoDismiss(false).show();
                // Captured so the detach listener clears the field only while it still refers to
                // this dialog, not to a newer one.
                final MaterialDialog shown = timeDialogError;
                shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (timeDialogError == shown) {
                            timeDialogError = null;
                        }
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * True when the instants are more than 300000 ms (five minutes) apart in either direction. A
     * gap of exactly 300000 gives false, and 300001 gives true.
     */
    public static boolean isDifferent(long startDate, long endDate) {
        long diffInMillisec = Math.abs(endDate - startDate);
        int diff = 300*1000;
        return (diffInMillisec > diff);
    }

    /**
     * Inserts a FakeEvent only for time or time-zone change broadcasts, and only when automatic
     * time or automatic time zone is off. Any other action, a null action, or both automatic
     * settings on records nothing.
     */
    public void createFakeTimeLog(Intent intent, Context context, boolean isStopApp) {
        String action = intent.getAction();
        if (action != null &&
                (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) &&
                (!TimeService.checkAutoTimeSettings(context) || !TimeService.checkAutoTimeZoneSettings(context))) {
            FakeEvent.insertTimeEvent(context, action, isStopApp);
        }
    }
}
