/*
 * On each FCM token refresh, reads the new token from FirebaseInstanceId, hands it to the
 * CleverTap instance held by the application object, and stores it in preferences under FCM_TOKEN.
 */
package com.dallavel.mutterfly.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

public class MfFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        ((AppController) getApplicationContext()).getCleverTapInstance().pushFcmRegistrationId(refreshedToken, true);
        new PreferenceManager(MfFirebaseInstanceIdService.this).saveStringForKey("FCM_TOKEN", refreshedToken);
    }
}
