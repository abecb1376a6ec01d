/*
 * Receives FCM messages and decides who renders them. A message with a non-empty data map is
 * copied into a Bundle, and CleverTap payloads go to the CleverTap SDK. Other messages are shown
 * by buildNotification only when the user holds an access token or the platform_type value is
 * UNLOGGED ANDROID. buildNotification acts only on messages that also carry a notification part.
 * It points the tap at the message's click action or, when a link is present, at the product
 * screen, and takes the next id from a per-instance counter.
 */
package com.dallavel.mutterfly.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

import java.util.Map;

public class MfFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Channel id used both by the builder and by the channel created on Android O and later.
     */
    public final String NOTIFICATION_CHANNEL_ID = "777";

    /**
     * Serves as the notification id and as the pending-intent request code, and is incremented
     * after each notification. Successive notifications from one service instance (0, 1, 2...)
     * therefore do not replace each other, while a new instance starts again at 0.
     */
    public int NOTIFICATION_ID = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Messages without data entries are dropped here, even when they carry a notification
            // part.
            if (remoteMessage.getData().size() > 0) {
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                // The bundle lets CleverTap inspect the payload to tell whether CleverTap sent the
                // message.
                CleverTapAPI.NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
                if (info.fromCleverTap) {
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                } else {
                    // not from CleverTap handle yourself or pass to another provider
                    String platformType = "";
                    PreferenceManager preferenceManager = new PreferenceManager(this);
                    if (remoteMessage.getData() != null) {
                        platformType = remoteMessage.getData().get("platform_type");
                    }
                    // Signed-in users get every message not sent by CleverTap. Signed-out users
                    // get only those marked for unlogged Android.
                    if (preferenceManager.getAccessToken() != null && !preferenceManager.getAccessToken().isEmpty()) {
                        buildNotification(remoteMessage);
                    } else if (platformType.equals("UNLOGGED ANDROID")) {
                        buildNotification(remoteMessage);
                    }
                }
            }
        } catch (Throwable t) {
            // ignored
        }
    }

    private void buildNotification(RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MfFirebaseMessagingService.this, NOTIFICATION_CHANNEL_ID);
        // Without a notification part nothing is built and the counter does not advance.
        if (remoteMessage.getNotification() != null) {
            String payload = String.valueOf(remoteMessage.getData());
            String notification = String.valueOf(remoteMessage.getNotification().getBody());
            // Setting data according to notification action
            builder.setContentTitle(remoteMessage.getNotification().getTitle());
            builder.setContentText(remoteMessage.getNotification().getBody());
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(remoteMessage.getNotification().getBody()));
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setColor(ContextCompat.getColor(MfFirebaseMessagingService.this, R.color.color_primary_dark));
            builder.setDefaults(Notification.DEFAULT_ALL);

            // With no link, the tap uses an implicit intent on the click action, limited to this
            // package, carrying every data entry plus is_from_notification.
            if (remoteMessage.getNotification().getLink() == null) {
                Intent resultIntent = new Intent();
                resultIntent.setAction(remoteMessage.getNotification().getClickAction());
                resultIntent.setPackage(getPackageName());
                if (remoteMessage.getData() != null) {
                    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                        resultIntent.putExtra(entry.getKey(), entry.getValue());
                    }
                }
                resultIntent.putExtra("is_from_notification", true);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The request code NOTIFICATION_ID differs for each notification, so
                // FLAG_UPDATE_CURRENT does not overwrite the extras of earlier ones.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(resultPendingIntent);
            } else {
                // With a link, the product screen opens on that URI, and its declared parent
                // activities are placed beneath it in the back stack.
                Intent intent = new Intent(MfFirebaseMessagingService.this, MutterflyProductNewActivity.class);
                intent.setData(remoteMessage.getNotification().getLink());
                final TaskStackBuilder stackBuilder = TaskStackBuilder.create(MfFirebaseMessagingService.this);
                stackBuilder.addNextIntentWithParentStack(intent);
                PendingIntent pendingNotificationIntent = stackBuilder.getPendingIntent(
                        0, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingNotificationIntent);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // For Android O and above notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created on every call. An existing channel with this id keeps its
                // settings.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                if (notificationManager != null) {
                    builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_ID, builder.build());
            }
            // Advances even when no notification manager was available.
            NOTIFICATION_ID++;
        }
    }

}
