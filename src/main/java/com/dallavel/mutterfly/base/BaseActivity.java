package com.dallavel.mutterfly.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.KeyboardUtils;

/**
 * Base of every screen: attaches the presenter set by the subclass before super.onCreate, and
 * gives the loader, messages and navigation that presenters call through IBaseView.
 */
public class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    public P presenter;
    private ProgressDialog loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null)
            presenter.view = this;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null)
            presenter.view = null;
        super.onDestroy();
    }

    public void setupToolbar(Toolbar toolbar, boolean showBack, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        if (isFinishing())
            return;
        if (loader == null) {
            loader = new ProgressDialog(this);
            loader.setMessage("Please wait...");
            loader.setCancelable(false);
        }
        loader.show();
    }

    @Override
    public void hideLoading() {
        if (loader != null && loader.isShowing())
            loader.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void launchActivity(Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void finishAndLaunchOtherActivity(Class activityClass) {
        startActivity(new Intent(this, activityClass));
        finish();
    }

    @Override
    public void finishAllTheActivitiesAndLaunchNewActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public boolean isLoggedIn() {
        String accessToken = new PreferenceManager(this).getAccessToken();
        return accessToken != null && !accessToken.isEmpty();
    }

    /**
     * Called after a login or sign-up succeeds with the reply body; screens that wait for a login
     * override it.
     */
    public void onLoginDone(Object response) {
    }
}
