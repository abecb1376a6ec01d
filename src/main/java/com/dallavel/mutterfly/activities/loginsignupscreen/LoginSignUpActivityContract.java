/*
 * Declares what the login/signup view and presenter call on each other. The view forwards Facebook
 * login, form submission and forgot-password actions, and beyond IBaseView the presenter only
 * calls back to show the forgot-password dialog.
 */
package com.dallavel.mutterfly.activities.loginsignupscreen;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class LoginSignUpActivityContract {
    /**
     * Presenter contracts
     */
    public interface LoginSignUpPresenter extends IBasePresenter {
        void callDoAuthFacebookApi(CallbackManager callbackManager);

        /**
         * isLogin decides which input checks the presenter runs before calling the API.
         */
        void callDoAuthApi(String source, String fullname, String email, String password, boolean isLogin, String referralCode);

        void requestForgotPasswordDialog();

        void callForgotPasswordApi(String email);
    }

    /**
     * View contracts
     */
    public interface LoginSignUpView extends IBaseView {

        void showForgotPasswordDialog();
    }
}
