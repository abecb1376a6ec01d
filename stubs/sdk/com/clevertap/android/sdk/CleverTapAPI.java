// Stand-in for the CleverTap SDK: there is no CleverTap backend in this build, so profile, event
// and push-token calls are accepted and logged. The instance comes from getDefaultInstance(Context).
// A push is CleverTap's when its data holds the key "wzrk_pn"; createNotification only logs it.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public class CleverTapAPI {

    private static final String TAG = "CleverTapAPI";

    private static CleverTapAPI defaultInstance;

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI();
        }
        return defaultInstance;
    }

    public void pushFcmRegistrationId(String fcmId, boolean register) {
        Log.i(TAG, "pushFcmRegistrationId: " + fcmId + ", register " + register);
    }

    public void pushProfile(Map<String, Object> profile) {
        Log.i(TAG, "pushProfile: " + profile);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        Log.i(TAG, "pushEvent: " + eventName + " " + eventActions);
    }

    public void onUserLogin(Map<String, Object> profile) {
        Log.i(TAG, "onUserLogin: " + profile);
    }

    /**
     * Never null.
     */
    public static NotificationInfo getNotificationInfo(Bundle extras) {
        return new NotificationInfo(extras != null && extras.containsKey("wzrk_pn"));
    }

    public static void createNotification(Context context, Bundle extras) {
        Log.i(TAG, "createNotification: not shown, no CleverTap renderer: " + extras);
    }

    public static final class NotificationInfo {

        public final boolean fromCleverTap;

        NotificationInfo(boolean fromCleverTap) {
            this.fromCleverTap = fromCleverTap;
        }
    }
}
