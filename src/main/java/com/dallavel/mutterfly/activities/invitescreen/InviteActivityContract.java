/*
 * Declares both sides of the invite screen's view–presenter pair. The view side fills the layout,
 * shows dialogs and loaders and swaps fragments. The presenter side runs network calls and share
 * intents and asks the view for dialogs.
 */
package com.dallavel.mutterfly.activities.invitescreen;

import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.referearnmodels.UserReferCodeResponse;

public class InviteActivityContract {
    public interface InviteView extends IBaseView{
        /**
         * Called with a successful referral code response, to fill the texts and reveal the
         * layout.
         */
        void setLayout(UserReferCodeResponse responseModel);

        void showKnowMoreDialog();

        void showReferalCodeDialog();

        void showReferalLoading();

        void dismissReferalDialog();

        void showCreditsEarnedDialog();

        void hideReferalLoading();

        void setFragment(Fragment askLoginOrSignupFragment);
    }

    public interface InvitePresenter extends IBasePresenter{
        void callGetReferalCodeApi();

        /**
         * Takes the entered code and a platform string; InviteActivity passes "ANDROID".
         */
        void callPostReferalCodeApi(String trim, String mfPlatformAndroid);

        void openShareIntent(String shareText);

        String getUserFirstName();

        void requestKnowMoreDialog();

        void requestReferalCodeDialog();

        void requestCreditsEarnedDialog();

        /**
         * Receives the activity's callback manager so login results can be routed through it.
         */
        void doFbLoginOrSignup(CallbackManager presenter);

        void requestFragment(Fragment askLoginOrSignupFragment);

        void openShareMailIntent(String shareText);
    }
}
