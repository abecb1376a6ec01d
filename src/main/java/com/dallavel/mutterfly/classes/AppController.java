package com.dallavel.mutterfly.classes;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

/**
 * The application: holds the analytics loggers that the screens share and the access token of the
 * signed-in user.
 */
public class AppController extends Application {

    private static String mAccessToken;
    private CleverTapAPI cleverTapInstance;
    private AppEventsLogger defaultFbLogger;

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        cleverTapInstance = CleverTapAPI.getDefaultInstance(this);
        defaultFbLogger = AppEventsLogger.newLogger(this);
    }

    public CleverTapAPI getCleverTapInstance() {
        return cleverTapInstance;
    }

    public AppEventsLogger getDefaultFbLogger() {
        return defaultFbLogger;
    }

    public static void setmAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }
}
