/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification, and
 * stores each refreshed token. onMessageReceived reads the title and body, then uses the
 * NotificationType data value to choose the activity a tap opens or to swap in local text. It then
 * hands everything to sendNotification, which builds the notification, ensures the channel exists
 * and posts it. Any exception in that path goes to ErrorHandler.
 */
package renbevio.app.com.renbevio.main.communication.pushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.concurrent.ExecutionException;

public class RenbevioFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Every notification is posted under this one id, so a new push replaces the one already shown
     * instead of stacking.
     */
    public static final int NOTIFY_ID = 1000;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {

            Log.d("RENBEVIO_FB_notify", "From: " + remoteMessage.getFrom());

            // With no notification payload this call throws, and the catch at the end hands the
            // exception to ErrorHandler.
            String title = remoteMessage.getNotification().getTitle();
            String messageBody = remoteMessage.getNotification().getBody();

            PendingIntent pendingIntent = null;
            // One-shot means the PendingIntent can be fired only once.
            int extrafFlag = PendingIntent.FLAG_ONE_SHOT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 every PendingIntent must state its mutability or creation
                // throws, hence FLAG_IMMUTABLE there.
                extrafFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            }

            if(remoteMessage.getData().size() > 0) {
                String typeMessage = remoteMessage.getData().get("NotificationType");
                if (typeMessage != null) {
                    // Upper-casing makes the type match case-insensitive; an unknown type matches
                    // no case and leaves pendingIntent null.
                    switch (typeMessage.toUpperCase()) {
                        case "URGENTACTIVITY":
                            // When RenbevioContext.getContextForChecking() is null the tap opens
                            // LoginActivity instead of UrgentActivity.
                            if (RenbevioContext.getContextForChecking() == null) {
                                pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), extrafFlag);
                            } else {
                                pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, UrgentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), extrafFlag);
                            }
                            break;
                        case "ONLINERECOGNITION":
                            // This type only replaces the server text with local strings; the tap
                            // target falls through to the default below.
                            title = getString(R.string.online_recognition_notif_title);
                            messageBody = getString(R.string.online_recognition_notif_body);
                            break;
                        case "REMIND_NEW_ASSIGNMENT":
                            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, TasksActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), extrafFlag);
                            break;
                    }
                }
            }

            if (pendingIntent == null){
                // Fallback Intent with no target, so every notification still gets a content
                // intent.
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), extrafFlag);
            }

            if (remoteMessage.getNotification() != null) {
                Log.d("RENBEVIO_FB_notify", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                sendNotification(title, messageBody, remoteMessage.getNotification().getIcon(), remoteMessage.getNotification().getImageUrl(), pendingIntent);
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        String TAG = "RENBEVIO_FB_notify";
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        // The token is stored under "fore_base_token", and "is_token_register" is reset to false
        // every time a new token arrives.
        SharedStorage.setString(this, "fore_base_token", refreshedToken);
        SharedStorage.setBoolean(this, "is_token_register", false);
    }

    /**
     * imgUrl is accepted but the builder uses only the icon string.
     */
    private void sendNotification(String title, String messageBody, String icon, Uri imgUrl, PendingIntent pendingIntent) {
        String channelId = getString(R.string.firebase_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        if (!TextUtils.isEmpty(icon)) {
            try {
                // Glide's submit().get() blocks until the bitmap is loaded; this runs on the
                // messaging service's worker thread, not the main thread.
                Bitmap bitmap = Glide.with(this)
                        .asBitmap()
                        .load(icon)
                        .submit()
                        .get();
                notificationBuilder.setLargeIcon(bitmap);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notifications);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this is safe to repeat on every push.
            NotificationChannel channel = new NotificationChannel(channelId, "Renbevio message notifications", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(NOTIFY_ID, notificationBuilder.build());
        }
    }
}
