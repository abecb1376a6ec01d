/*
 * Callbacks a login prompt sends to its host, one for login or signup by type and one for the
 * Facebook login choice.
 */
package com.dallavel.mutterfly.fragments;

public interface AskLoginFragmentListener {

    public void onLoginOrSignupClicked(int type);

    public void onFacebookLoginClicked();
}
