package com.dallavel.mutterfly.base;

/**
 * What every presenter may ask of its screen: the loader, messages, keyboard and navigation.
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showLongMessage(String message);

    void hideKeyboard();

    void finishActivity();

    void launchActivity(Class activityClass);

    void finishAndLaunchOtherActivity(Class activityClass);

    void finishAllTheActivitiesAndLaunchNewActivity(Class activityClass);
}
