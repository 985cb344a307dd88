/*
 * Foreground service that performs the forced end-of-day upload. onStartCommand first restores the
 * shared RenbevioContext state (context, user, active visit) when the process starts without it.
 * With a network, it logs in and uploads through SendDataForcedEndDay; without one, it stores
 * need_upload_data, closes the app and waits for a network callback to send. A finished upload
 * resets stages and steps, clears sync flags and launches FakeActivity to close the app. A failure
 * schedules a BroadcastEndWork retry one hour later, as long as the trying_sync count allows.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.Date;

public class SendForegroundService extends Service {

    private SendDataForcedEndDay sendDataForcedEndDay;

    public SendForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Below API 26 no channel is created and startForeground is not called, so the service
        // runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel = new NotificationChannel("SendForegroundService_ID",
                        "Channel sendForegroundService", NotificationManager.IMPORTANCE_DEFAULT);
                // Register the channel with the system
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "SendForegroundService_ID")
                        .setContentTitle(getString(R.string.finish_work))
                        .setContentText(getString(R.string.finish_work));
                try {
                    Resources res = getResources();
                    Bitmap largeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
                    builder.setLargeIcon(largeIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                builder.setSmallIcon(R.drawable.ic_notifications);
                // From API 33 the data-sync foreground type is passed explicitly; Android requires
                // that type to be declared for the service in the manifest as well.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    startForeground(1, builder.build());
                } else {
                    startForeground(1, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                }
            } catch (Exception e) {
                // A failure to go foreground is treated like an upload error, so a retry is
                // scheduled.
                onUploadErrorHandler("Error start service SendForegroundService " + e.getMessage());
            }
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService onDestroy");
        super.onDestroy();
    }

    private void checkSpiceService() {
        try {
            // This works only when the shared context is a StartActivity; any other context makes
            // the cast throw, the error is only printed, and the log line below is skipped.
            if (!((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager()
                    .isStarted()) {
                ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager()
                        .start(RenbevioContext.getInstance().getContext());
            }
            Log.d(EndWorkHandler.TAG_LOG, "SpiceManager start");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the service starts in a process with no activity, the shared context is empty; the
        // application context and the server address are filled in before the login and upload use
        // them.
        if (RenbevioContext.getInstance().getContext() == null) {
            RenbevioContext.getInstance().setContext(getApplicationContext());
            NetworkURLs.initServerAddress(getApplicationContext());
            Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService init context");
        }
        if (RenbevioContext.getInstance().getUserRenbevio() == null) {
            RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.getUserFromDb(this));
            Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService init user");
        }
        if (RenbevioContext.getInstance().getCurrentVisit() == null) {
            RenbevioContext.getInstance().setCurrent_visit(Visits.getActiveVisit());
            Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService init visit");
        }
        checkSpiceService();
        try {
            if (RenbevioContext.getInstance().getContext() == null &&
                    RenbevioContext.getInstance().getCurrentPointOfSale() == null &&
                    RenbevioContext.getInstance().getCurrentVisit() != null) {
                PointsOfSale currentPOS = PointsOfSale.getPointById(
                        RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                RenbevioContext.getInstance().setCurrentPointOfSale(currentPOS);
                Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService init PointOfSale");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Online, the upload starts at once. Offline, the pending flag is stored and
        // onUploadFinished(false) closes the app through FakeActivity, while this service stays
        // running to receive the network callback.
        if (NetworkUtilsKt.isNetworkAvailable(getApplicationContext())) {
            startSendData();
        } else {
            Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService onStartCommand call InternetChangeReceiver");
            SharedStorage.setBoolean(this, "need_upload_data", true);
            onUploadFinished(false);
            NetworkRequest networkRequest;
            // Several transport types match a network that has any one of them, so cellular, Wi-Fi
            // or VPN with internet capability all trigger onAvailable.
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
            networkRequest = builder.build();

            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Log.d(EndWorkHandler.TAG_LOG, "InternetChangeReceiver onAvailable");
                    boolean needUploadData = SharedStorage.getBoolean(SendForegroundService.this, "need_upload_data", false);
                    if (needUploadData) {
                        if (NetworkUtilsKt.isNetworkAvailable(getApplicationContext())) {
                            // The flag is cleared before sending, so a later onAvailable for
                            // another network does not start a second upload.
                            SharedStorage.setBoolean(SendForegroundService.this, "need_upload_data", false);
                            startSendData();
                        }
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                }
            };
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        }
        // START_STICKY lets the system recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent; the intent is not read here.
        return Service.START_STICKY;
    }

    private void startSendData() {
        // Logs in with the stored credentials first. A login error is handled like an upload
        // error, so an hourly retry is scheduled.
        new UserLoginLogic(SendForegroundService.this, new UserLoginLogic.CallBackListener() {
            @Override
            public void onSuccess(String currentUserToken) {
                Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService start send");
                // A new SendDataForcedEndDay is created after each successful login; its finish
                // callback leads to onUploadFinished(true) and its error callback to
                // onUploadErrorHandler.
                sendDataForcedEndDay = new SendDataForcedEndDay();
                sendDataForcedEndDay.startSend(new SendDataForcedEndDay.CallBackListener() {

                    public void onUploadStart() {

                    }

                    public void onUploadFinish() {
                        onUploadFinished(true);
                    }

                    public void onUploadError(String error) {
                        onUploadErrorHandler(error);
                    }
                });
            }

            @Override
            public void onError(String error) {
                onUploadErrorHandler(error);
            }
        }).execute(EncryptedPreferences.INSTANCE.getLogin(), EncryptedPreferences.INSTANCE.getPassword());
    }

    /**
     * Runs after a successful upload, and also on the offline path with stopItself false, before
     * anything has been sent.
     */
    private void onUploadFinished(boolean stopItself) {
        Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService onUploadFinished");
        if (sendDataForcedEndDay != null) {
            try {
                sendDataForcedEndDay.onPressFinishLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Progress is reset to the first stage before the app is closed.
        Stages.resetStages();
        Steps.resetAllSteps();
        Stages.markStageProgress(1);

        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", false);
        // Resetting trying_sync gives the next failure a fresh series of retries.
        SharedStorage.setInteger(this, "trying_sync", 0);
        Context context = this;
        // A StartActivity context is used when available; otherwise the service context launches
        // FakeActivity, which works because FLAG_ACTIVITY_NEW_TASK is set.
        if (RenbevioContext.getInstance().getContext() instanceof StartActivity) {
            context = RenbevioContext.getInstance().getContext();
        }
        Intent intent = new Intent(context, FakeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // On the offline path stopItself is false, so the service stays alive for the network
        // callback.
        if (stopItself) {
            stopSelf();
        }
    }

    /**
     * Cancels and drops the current upload, then schedules the BroadcastEndWork broadcast again
     * with only_upload_data true.
     */
    private void onUploadErrorHandler(String error) {
        Log.e(EndWorkHandler.TAG_LOG, "SendForegroundService onUploadErrorHandler :" + error);
        if (sendDataForcedEndDay != null) {
            try {
                sendDataForcedEndDay.cancelSync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sendDataForcedEndDay != null) {
            sendDataForcedEndDay = null;
        }
        int tryingSync = SharedStorage.getInteger(SendForegroundService.this, "trying_sync", 0);
        // Example: stored counts 0 through 4 each schedule a retry and become 1 through 5; at 5
        // nothing more is scheduled until onUploadFinished resets the count to 0.
        if (tryingSync <= 4) {
            SharedStorage.setInteger(SendForegroundService.this, "trying_sync", tryingSync + 1);
            Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService error async task call restart");
            try {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // This PendingIntent matches the end-of-work alarm apart from its extra, so cancel
                // and set here replace that alarm, and a later EndWorkHandler.start replaces this
                // retry.
                PendingIntent pendingIntent = EndWorkHandler.getStartPendingIntent(this, true);
                // 60 * 60 * 1000 milliseconds is one hour from the current time.
                Long timeRestart = System.currentTimeMillis() + 60 * 60 * 1000;
                alarmManager.cancel(pendingIntent);
                // set is inexact, so the retry may arrive somewhat after the hour.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeRestart, pendingIntent);
                Log.d(EndWorkHandler.TAG_LOG, "SendForegroundService must restart handler "
                        + Constants.DATE_TIME_FORMAT.format(new Date(timeRestart)));
            } catch (Exception e) {
                Log.e(EndWorkHandler.TAG_LOG, "SendForegroundService restartReceiver " + e.getMessage());
            }
        }
    }

}
