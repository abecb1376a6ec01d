// Stand-in for the LinkedIn mobile SDK's REST helper: LISessionManager never holds an access
// token, so every request fails before it is sent. getRequest() ends in the listener's onApiError,
// posted on the main looper.
package com.linkedin.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;

public class APIHelper {

    private static final String TAG = "APIHelper";

    private static APIHelper apiHelper;

    public static synchronized APIHelper getInstance(Context context) {
        if (apiHelper == null) {
            apiHelper = new APIHelper();
        }
        return apiHelper;
    }

    public void getRequest(Context context, String url, final ApiListener apiListener) {
        Log.i(TAG, "getRequest: not sent, no LinkedIn session: " + url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                apiListener.onApiError(new LIApiError("access token is not set"));
            }
        });
    }
}
