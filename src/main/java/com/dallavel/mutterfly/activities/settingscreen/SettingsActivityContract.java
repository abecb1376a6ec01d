/*
 * Declares both sides of the settings screen: the view methods the presenter calls to open screens
 * or apply the settings result, and the presenter methods the activity calls for row taps and the
 * two network requests.
 */
package com.dallavel.mutterfly.activities.settingscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class SettingsActivityContract {

    public interface SettingsView extends IBaseView {
        void lauchEditProfileActivity();

        void lauchAddPayoutActivity();

        void lauchSettingHolderActivity(int type, String title);

        void launchVerificationActivity();

        /**
         * Receives whether the verification row should be visible.
         */
        void setSettingsData(boolean data);
    }

    public interface SettingsPresenter extends IBasePresenter {
        void onEditProfiledClicked();

        void onVerificationClicked();

        void onAddPayoutClicked();

        void onInviteClicked();

        void callLogoutApi(String deviceId);

        void onSettingsOptionsClicked(int type, String title);

        void callSettingsApi();
    }
}
