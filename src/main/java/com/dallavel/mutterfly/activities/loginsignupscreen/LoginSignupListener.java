/*
 * Callbacks for the Facebook, submit and forgot-password actions, implemented by
 * LoginSignUpActivity, which forwards them to its presenter.
 */
package com.dallavel.mutterfly.activities.loginsignupscreen;

public interface LoginSignupListener {
    void onFacebookActionButtonClicked();
    /**
     * isLogin chooses which input checks run.
     */
    void onLoginSignupButtonClicked(String taskType, String fullname, String email, String password, boolean isLogin, String referralCode);
    void onForgotPasswordClicked();
}
