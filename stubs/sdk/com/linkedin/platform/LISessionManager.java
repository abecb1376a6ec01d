// Stand-in for the LinkedIn mobile SDK's session manager: sign-in through LinkedIn is not
// available in this build, so no session (access token) is ever held. init() always ends in the
// listener's onAuthError, posted on the main looper: LINKEDIN_APP_NOT_FOUND when the LinkedIn app
// is missing or too old (LIAppVersion), NOT_AUTHENTICATED otherwise.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.linkedin.platform.errors.LIAppErrorCode;
import com.linkedin.platform.errors.LIAuthError;
import com.linkedin.platform.internals.LIAppVersion;
import com.linkedin.platform.listeners.AuthListener;
import com.linkedin.platform.utils.Scope;

public class LISessionManager {

    private static final String TAG = "LISessionManager";

    private static LISessionManager sessionManager;

    private final Context ctx;

    private LISessionManager(Context context) {
        ctx = context.getApplicationContext();
    }

    public static synchronized LISessionManager getInstance(Context context) {
        if (sessionManager == null) {
            sessionManager = new LISessionManager(context);
        }
        return sessionManager;
    }

    /**
     * showGoToAppStoreDialog is accepted; no store dialog is shown.
     */
    public void init(Activity activity, Scope scope, final AuthListener callback, boolean showGoToAppStoreDialog) {
        Log.i(TAG, "init: scope " + scope);
        final LIAuthError error;
        if (!LIAppVersion.isLIAppCurrent(ctx)) {
            error = new LIAuthError(LIAppErrorCode.LINKEDIN_APP_NOT_FOUND, "LinkedIn app is not installed or is too old");
        } else {
            error = new LIAuthError(LIAppErrorCode.NOT_AUTHENTICATED, "LinkedIn sign-in is not available");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAuthError(error);
            }
        });
    }

    /**
     * init() never starts a LinkedIn sign-in screen, so no result is awaited here.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: no sign-in pending (request " + requestCode + ")");
    }
}
