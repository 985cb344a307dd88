/*
 * Runs a foreground service that takes one high-accuracy location fix per configured period and
 * hands it to GPSBackgroundLog. The period from LocalSettings.getPeriodSynchronizeGPS drives the
 * restart alarm, the location request interval and a main-looper loop. Each tick stops after a
 * warning dialog when airplane mode is on or GPS is off; otherwise it connects the GoogleApiClient
 * or, if already connected, requests updates. onConnected requests updates, and the first
 * onLocationChanged stores the fix, removes updates and disconnects, so the next tick starts the
 * cycle again. IS_IN_FINDING marks a request in flight so that ticks do not stack requests.
 */
package renbevio.app.com.renbevio.main.services;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.gps.GPSHelper;

public class ForegroundServiceLocation extends Service implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    private String TAG = ForegroundServiceLocation.class.getSimpleName();
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Handler handler;
    public static final String CHANNEL_ID = "ForegroundServiceChannelRenbevioGPS";
    /**
     * True from the moment updates are requested until stopLocationUpdates runs after the first
     * fix; while it is true, ticks skip connecting and requesting.
     */
    private boolean IS_IN_FINDING = false;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Everything is set up only when the GPS period is positive. Otherwise
            // mGoogleApiClient and mLocationRequest stay null until a start command finds the
            // period positive, and onStartCommand skips its work while it is 0.
            if (LocalSettings.getPeriodSynchronizeGPS() > 0) {
                Intent intent = new Intent(this, RestartServiceBroadcast.class);
                int pendingIntentFlags;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                } else {
                    pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
                }
                PendingIntent pintent = PendingIntent.getBroadcast(this, 0, intent, pendingIntentFlags);
                AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // Request code 0 and the RestartServiceBroadcast target match the alarm of the
                // time services, so AlarmManager keeps a single repeating alarm; here the GPS
                // period in ms sets both the first delay and the interval, e.g. 300000 fires every
                // 5 minutes.
                alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + LocalSettings.getPeriodSynchronizeGPS(),
                        LocalSettings.getPeriodSynchronizeGPS(), pintent);
                createLocationRequest();
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // IMPORTANCE_MIN keeps this notification quiet, unlike the high-importance channel
                // of the time service.
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        "Location Renbevio Service",
                        NotificationManager.IMPORTANCE_MIN
                );
                channel.setVibrationPattern(new long[]{0});
                channel.enableVibration(false);
                // Register the channel with the system
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared GPS-settings dialog; null means none is shown, and the service dismisses and clears
     * it once GPS is on.
     */
    public static MaterialDialog needGPSDialog;
    public static void showNoInitDl(final Activity act) {
        try {
            // Skips a null or finishing activity, and does nothing while a dialog already exists.
            if (act != null && needGPSDialog == null && !act.isFinishing()) {
                MaterialDialog.Builder dlBldr = new MaterialDialog.Builder(act);
                dlBldr.title(act.getString(R.string.attention));
                dlBldr.content(R.string.settings_gps_go);
                dlBldr.cancelable(false);
                // Neither cancelable nor auto-dismissed, so the settings button opens location
                // settings but leaves the dialog up until the service sees GPS enabled.
                dlBldr.autoDismiss(false);
                dlBldr.positiveText(R.string.setting);
                dlBldr.onPositive((dialog, which) -> act.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                needGPSDialog = dlBldr.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (LocalSettings.getPeriodSynchronizeGPS() > 0) {
                // Builds the request and client here when onCreate skipped them because the period
                // was then 0 or less.
                if (mGoogleApiClient == null) {
                    createLocationRequest();
                    mGoogleApiClient = new GoogleApiClient.Builder(this)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .addApi(LocationServices.API).build();
                }
                // Drops the loop from an earlier start so that only one periodic tick runs.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                createNotificationChannel();
                notifyMgr.cancel(101112);
                Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(getString(R.string.loc_service_m))
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setLocalOnly(true)
                        .setOngoing(false)
                        .setContentText(getString(R.string.rec_geolocation))
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                        .setVibrate(new long[]{0})
                        .setWhen(0)
                        .setSmallIcon(R.drawable.ic_location_on_black_24dp)
                        .build();

                // Foreground notification 101112 is posted on every start; cancelling it first
                // replaces the previous one.
                startForeground(101112, notification);
                // Initial check: with GPS off it shows the settings dialog; with GPS on it closes
                // any such dialog and begins the connect-then-request cycle.
                if (!GPSHelper.checkGpsStatus(this)) {
                    showNoInitDl(App.getCurrentActivity());
                } else {
                    try {
                        if (needGPSDialog != null){
                            if (needGPSDialog.isShowing()) {
                                needGPSDialog.dismiss();
                            }
                            needGPSDialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Connecting leads to onConnected, which requests updates; an already
                    // connected client requests them directly.
                    if (!mGoogleApiClient.isConnected()) {
                        mGoogleApiClient.connect();
                    }
                    else {
                        startLocationUpdates();
                    }

                }
                handler = new Handler(getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any non-zero AIRPLANE_MODE_ON value counts as airplane mode being
                            // on.
                            int isAirPlain = Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
                            if (isAirPlain != 0){
                                showAirplaneModeWarn(App.getCurrentActivity());
                                // Returning here skips the re-post at the end of run, so the
                                // periodic loop stops until the next start command; the GPS-off
                                // branch below does the same.
                                return;
                            }

                            if (!GPSHelper.checkGpsStatus(ForegroundServiceLocation.this)) {
                                showNoInitDl(App.getCurrentActivity());
                                return;
                            }
                            else {
                                try {
                                    if (needGPSDialog != null) {
                                        if (needGPSDialog.isShowing()) {
                                            needGPSDialog.dismiss();
                                        }
                                        needGPSDialog = null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Skips a new connect or request while an earlier one has not yet
                                // produced a fix.
                                if (!IS_IN_FINDING) {
                                    if (!mGoogleApiClient.isConnected()) {
                                        mGoogleApiClient.connect();
                                    }
                                    else {
                                        startLocationUpdates();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Re-posted after each pass that did not return early, including after an
                        // exception; the period is read again, so a changed setting applies from
                        // the next tick.
                        handler.postDelayed(this, LocalSettings.getPeriodSynchronizeGPS());
                    }
                }, LocalSettings.getPeriodSynchronizeGPS());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return START_STICKY;
    }

    /**
     * Builds and shows a new dialog on each call and keeps no reference to it; the positive button
     * opens airplane mode settings and the negative one cancels.
     */
    public static void showAirplaneModeWarn(final Context mContext) {
        // Create an alert builder and set the message, and click listeners
        // for the positive (right) button and negative (left) button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.need_off_airpl);
        builder.setPositiveButton(R.string.setting,
                (di, which) -> {
                    try {
                        mContext.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                (di, which) -> di.cancel());

        builder.show();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service works only when started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    protected void createLocationRequest() {
        try {
            mLocationRequest = new LocationRequest();
            // The interval equals the period in ms, while the 10 ms fastest interval accepts fixes
            // delivered for other requests almost at once.
            mLocationRequest.setInterval(LocalSettings.getPeriodSynchronizeGPS());
            mLocationRequest.setFastestInterval(10);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            Log.v(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
            // Requests updates only if the client is still connected when the callback runs.
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Left empty: the next tick calls connect again whenever the client is not connected and
     * IS_IN_FINDING is false.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // The last argument is true when App has no current activity.
            GPSBackgroundLog.insertLocationForeground(location,
                    this, App.getCurrentActivity() == null);
            Log.v(TAG, "Latitude: " + location.getLatitude() + " Longitude: " + location.getLongitude());
            // One fix per cycle: updates are removed and the client is disconnected right after
            // the first location arrives.
            stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startLocationUpdates() {
        if (mGoogleApiClient != null) {
            try {
                // Without either location permission it returns before setting IS_IN_FINDING, so
                // each later tick tries again.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                                != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                IS_IN_FINDING = true;
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                Log.v(TAG, "Location update started ..............: ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void stopLocationUpdates() {
        try {
            // Updates can only be removed from a connected client; otherwise IS_IN_FINDING is left
            // as it was.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && LocationServices.FusedLocationApi != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                Log.v(TAG, "Location update stopped .......................");
                // Disconnecting makes the next tick reconnect, which leads through onConnected to
                // a new request.
                mGoogleApiClient.disconnect();
                IS_IN_FINDING = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic tick before removing updates, so no tick reconnects after
        // destruction; the repeating alarm stays scheduled.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        stopLocationUpdates();
        Log.v(TAG, "Service Stopped!");
    }

}
