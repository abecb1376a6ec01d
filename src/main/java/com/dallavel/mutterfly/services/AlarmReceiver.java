/*
 * Receives scheduled alarm broadcasts. When a non-empty access token is stored and the broadcast
 * has extras, it passes those extras on to AlarmReceiverService, which posts the notification.
 */
package com.dallavel.mutterfly.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallavel.mutterfly.data.pref.PreferenceManager;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        if (preferenceManager.getAccessToken() != null && !preferenceManager.getAccessToken().isEmpty()) {
            if (intent.getExtras() != null) {
                Intent alarmIntent = new Intent(context, AlarmReceiverService.class);
                alarmIntent.putExtras(intent.getExtras());
                // From Android O a background start must use startForegroundService. The started
                // service must then call startForeground, which AlarmReceiverService does on that
                // path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(alarmIntent);
                } else {
                    context.startService(alarmIntent);
                }
            }
        }
    }
}
