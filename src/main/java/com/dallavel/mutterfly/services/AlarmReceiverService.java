/*
 * Turns a forwarded alarm into a user notification, doing all the work in onStartCommand. The
 * extras supply the title, the message and the click_action used to open an activity in this app.
 * The notification is posted under id 100 on the scheduled channel, the current date is saved
 * under current_date, and the service stops itself. On Android O and later the service also enters
 * the foreground with the same notification, to meet the startForegroundService contract.
 */
package com.dallavel.mutterfly.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.AppUtils;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class AlarmReceiverService extends IntentService {

    public static final String SERVICE_NAME = "AlarmReceiverService";

    public AlarmReceiverService() {
        super(SERVICE_NAME);
    }

    /**
     * Not reached when the service is started, because onStartCommand is overridden without
     * calling the IntentService implementation that queues intents for this method.
     */
    @Override public void onHandleIntent(@Nullable Intent intent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Removes the foreground notification (id 1) when the service ends. The copy posted with
        // notify under id 100 stays.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Context context = getApplicationContext();
        if (intent != null && intent.getExtras() != null) {
            // The click_action extra becomes the intent action, and setPackage keeps resolution
            // inside this app.
            Intent notificationIntent = new Intent(intent.getExtras().getString("click_action"));
            notificationIntent.setPackage(context.getPackageName());
            Bundle intentBundle = intent.getExtras();
            intentBundle.putBoolean("is_from_notification", true);
            // CLEAR_TOP with SINGLE_TOP brings an already running target activity back and hands
            // it these extras through onNewIntent, instead of stacking a new instance.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.putExtras(intentBundle);
            // The fixed request code 100 with FLAG_UPDATE_CURRENT means each new alarm replaces
            // the extras of the previous pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.scheduled_notification_channel));
            builder.setContentTitle(intent.getStringExtra("NOTIFICATION_TITLE"));
            builder.setContentText(intent.getStringExtra("NOTIFICATION_MESSAGE"));
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(intent.getStringExtra("NOTIFICATION_MESSAGE")));
            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setColor(ContextCompat.getColor(this, R.color.color_primary_dark));
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setOngoing(false);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This runs on every alarm. Creating a channel that already exists leaves its user
                // settings unchanged.
                NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.scheduled_notification_channel), "100", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                if (notificationManager != null) {
                    builder.setChannelId(getString(R.string.scheduled_notification_channel));
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                new PreferenceManager(this).saveStringForKey("current_date", AppUtils.getCurrentDate());
                notificationManager.notify(100, builder.build());
                // Required within the startForegroundService time limit. Id 1 differs from the id
                // 100 already posted.
                startForeground(1, builder.build());
                stopSelf();
            } else if (notificationManager != null) {
                notificationManager.notify(100, builder.build());
                new PreferenceManager(this).saveStringForKey("current_date", AppUtils.getCurrentDate());
                stopSelf();
            }
        }
        return START_STICKY;
    }

}
