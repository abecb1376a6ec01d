/*
 * Runs a swipeable verification walkthrough in which reaching the page at index 2 swaps the skip
 * link for a verify button. onCreate creates the presenter, inflates the layout and binds the
 * views. It then asks the presenter to set up the pager, which calls back into
 * setVerificationViewPager, and to record that the walkthrough was shown. The page listener
 * remembers the previous page in oldPosition so it knows when to undo the swap. The verify button
 * and skip both close the screen through requestFinishActivity, and skip logs an event first.
 */
package com.dallavel.mutterfly.activities.verificationwalkthroughscreen;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.VerificationPagerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class VerificationWalkthroughActivity extends BaseActivity<VerificationWalkthroughActivityPresenter> implements VerificationWalkthroughActivityContract.VerificationWalkthroughView {
    @BindView(R.id.verification_viewpager)
    public ViewPager verificationViewPager;

    @BindView(R.id.page_indicator)
    public CircleIndicator pageIndicator;
    @BindView(R.id.verify_button)
    public MfButton verifyButton;
    @BindView(R.id.skip)
    public MfTextView skip;
    /**
     * Index of the previously selected page. It starts at 0 and is overwritten at the end of every
     * onPageSelected call, so the index-1 branch can tell a return from page 2 apart from arriving
     * from page 0.
     */
    public int oldPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the presenter is already set if the base activity's
        // onCreate uses it.
        presenter = new VerificationWalkthroughActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_walkthrough);
        // Must follow setContentView because the views are found in the inflated layout, and the
        // pager setup on the next line uses the bound fields.
        ButterKnife.bind(this);
        presenter.requestVerificationViewPager();
        // The flag is written as soon as the screen opens, whether or not the user ever reaches
        // the verify button.
        presenter.storeWalkthroughShownInPreference();
    }

    @OnClick(R.id.verify_button)
    public void OnClickVerifyButton() {
        presenter.requestFinishActivity();
    }

    @Override
    public void setVerificationViewPager() {
        VerificationPagerAdapter verificationPagerAdapter = new VerificationPagerAdapter();
        verificationViewPager.setAdapter(verificationPagerAdapter);
        pageIndicator.setViewPager(verificationViewPager);
        verificationViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping 0→1→2 lands here, showing verify and hiding skip. Swiping back
                // to 1 then finds oldPosition 2 and reverses the swap. Arriving at 1 from 0
                // changes nothing.
                if (position == 2) {
                    verifyButton.setVisibility(View.VISIBLE);
                    verifyButton.setAnimation(AnimationUtils.loadAnimation(VerificationWalkthroughActivity.this, android.R.anim.slide_in_left));
                    skip.setAnimation(AnimationUtils.loadAnimation(VerificationWalkthroughActivity.this, android.R.anim.slide_out_right));
                    // INVISIBLE keeps skip's space in the layout, while the reverse branch uses
                    // GONE for verify, which gives its space up.
                    skip.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    if (oldPosition == 2) {
                        verifyButton.setVisibility(View.GONE);
                        verifyButton.setAnimation(AnimationUtils.loadAnimation(VerificationWalkthroughActivity.this, android.R.anim.slide_out_right));
                        skip.setAnimation(AnimationUtils.loadAnimation(VerificationWalkthroughActivity.this, android.R.anim.slide_in_left));
                        skip.setVisibility(View.VISIBLE);
                    }
                }
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R.id.skip)
    public void OnClickSkip() {
        // Logs a skip event through the application's default logger before finishing. Tapping
        // verify finishes without logging.
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.verification_walkthrough_skip), null);
        presenter.requestFinishActivity();
    }
}
