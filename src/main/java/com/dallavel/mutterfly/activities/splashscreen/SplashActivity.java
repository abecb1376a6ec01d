/*
 * Shows the splash screen and starts the app's launch flow. onCreate binds the two image views and
 * starts the logo animation, and in the same pass wipes the old preference files and the old
 * database if they are present. The presenter calls the splash API only when the logo animation
 * ends, and that call decides the next screen. performAfterSplashTasks just hands a response on to
 * the presenter.
 */
package com.dallavel.mutterfly.activities.splashscreen;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.splashmodel.SplashResponse;

import java.io.File;

public class SplashActivity extends BaseActivity<SplashActivityPresenter> implements SplashActivityContract.SplashView {
    @BindView(R.id.splash_image)
    public ImageView splashImage;
    @BindView(R.id.mf_logo)
    public ImageView mfLogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate so that BaseActivity.onCreate already
        // sees it.
        super.presenter = new SplashActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        animateSplash();
        deleteOldDbAndPreferences();
    }



    private void animateSplash() {

        Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_scale_anim);
        // The logo waits 200 ms before scaling, which also delays the API call below by that much.
        animation.setStartOffset(200);
        mfLogo.startAnimation(animation);

        // Attaching the listener after startAnimation is still in time, because the end event
        // comes only after the offset and the animation's duration.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                presenter.callSplashApi();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    public void performAfterSplashTasks(SplashResponse response) {
       presenter.performAfterSplashTasks(response);
    }

    // If the old preference file is present, log out and wipe all preferences and the old database
    private void deleteOldDbAndPreferences() {
        String pref_path = getApplicationContext().getFilesDir().getParent()+"/shared_prefs/MutterflyAppPref.xml";
        File oldPref = new File(pref_path);
        if (oldPref.exists()) {
            LoginManager.getInstance().logOut();
            String newPrefpath = this.getApplicationContext().getFilesDir().getParent()+"/shared_prefs/";
            File dir = new File(newPrefpath);
            // Every file in shared_prefs is deleted, not only the old one. The folder exists
            // because the old file was found in it, so listFiles returns an array.
            for (File deleteFile : dir.listFiles()) {
                if (deleteFile.delete()){
                    String message = deleteFile + " deleted";
                }
            }
            deleteDatabase("mutten6m_andro");
        }
    }
}
