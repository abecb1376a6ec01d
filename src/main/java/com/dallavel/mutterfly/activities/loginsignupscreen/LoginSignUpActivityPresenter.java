/*
 * Presenter for the login/signup screen that checks form input before handing authentication to
 * one CommonApisHelper, shared by the form and Facebook paths. Validation failures are reported
 * through view.showMessage and stop the request. Forgot-password requests go straight to
 * RetroClient, and the server's message or the failure's message is shown on the view
 * asynchronously.
 */
package com.dallavel.mutterfly.activities.loginsignupscreen;

import android.content.Context;

import com.facebook.CallbackManager;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.classes.CommonApisHelper;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.utils.CommonUtils;

public class LoginSignUpActivityPresenter extends BasePresenter<LoginSignUpActivityContract.LoginSignUpView> implements LoginSignUpActivityContract.LoginSignUpPresenter {

    /**
     * Created once per presenter in the constructor and reused for every auth call.
     */
    public CommonApisHelper apisHelper;
    public LoginSignUpActivityPresenter(Context context) {
        super(context);
        apisHelper=new CommonApisHelper();
    }


    @Override
    public void callDoAuthFacebookApi(CallbackManager callbackManager) {
        if (!isViewAttached()) {
            return;
        }
        // Without a manager the Facebook call is skipped silently.
        if(callbackManager!=null){
           apisHelper.doFbLoginOrSignup((BaseActivity)view,context,preferences,callbackManager);
        }

    }

    @Override
    public void callDoAuthApi(String source, String fullname, String email, String password, boolean isLogin, String referralCode) {
        // When isLogin is true, only email and password are checked, and false is passed as the
        // last argument. Checks stop at the first failure and show one message.
        if (isLogin) {
            if (email == null || email.isEmpty()) {
                view.showMessage("Please enter your email");
                return;
            }
            if (!CommonUtils.isEmailValid(email)) {
                view.showMessage("Please enter valid email");
                return;
            }
            if (password == null || password.isEmpty()) {
                view.showMessage("Please enter your password");
                return;
            }

            apisHelper.callDoAuthApi((BaseActivity) view, context, preferences, source, fullname, email, password, referralCode, false);
        } else {
            // Signup needs a name containing a space after trimming: "Ana Li" passes, while "Ana"
            // or "Ana " (trimmed to "Ana") fails.
            if (fullname == null || fullname.isEmpty() || !fullname.trim().contains(" ")) {
                view.showMessage("Please enter your fullname");
                return;
            }
            if (email == null || email.isEmpty()) {
                view.showMessage("Please enter your email");
                return;
            }
            if (!CommonUtils.isEmailValid(email)) {
                view.showMessage("Please enter valid email");
                return;
            }
            if (password == null || password.isEmpty()) {
                view.showMessage("Please enter your password");
                return;
            }
            // Passes true here, the opposite of the false on the login branch, as the helper's
            // last argument.
            apisHelper.callDoAuthApi((BaseActivity) view,context,preferences, source, fullname, email, password, referralCode, true);
        }
    }

    @Override
    public void requestForgotPasswordDialog() {
        view.showForgotPasswordDialog();
    }

    @Override
    public void callForgotPasswordApi(String email) {
        // The request runs asynchronously; both callbacks re-check the view because the screen may
        // be detached by the time the response arrives.
        RetroClient.getRetroClient().doForgotPasswordApiCall(email).enqueue(new RemoteCallback<BaseResponse>() {
            @Override
            public void onFailed(Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
                // Failures are shown as a long message using the throwable's text, while success
                // shows the message from the response body.
                view.showLongMessage(t.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (!isViewAttached()) {
                    return;
                }
                view.showMessage(baseResponse.getMessage());
            }
        });
    }
}
