/*
 * Runs the sharer walkthrough: a ViewPager shows six image-and-text pages from two parallel
 * arrays, with a circle indicator under it. onCreate hands setup to the presenter, which calls
 * back setupViewPager. A page listener swaps the skip link for the got-it button on the last page,
 * and swaps them back when the user steps back from it. Skip and got-it each log an event and then
 * close the screen through the presenter's requestFinishActivity.
 */
package com.dallavel.mutterfly.activities.sharerwalkthroughscreen;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.walkthroughscreen.WalkthroughActivityContract;
import com.dallavel.mutterfly.adapters.SharerWalkthroughAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class SharerWalkthroughActivity extends BaseActivity<SharerWalkthroughActivityPresenter> implements WalkthroughActivityContract.WalkthroughView {


    @BindView(R.id.walkthrough_viewpager)
    public ViewPager walkthroughViewpager;

    @BindView(R.id.skip)
    public MfTextView skip;

    @OnClick(R.id.skip)
    public void OnClickSkip(){
        AppController application = (AppController) getApplication();

        AppUtils.addEventToFb(application.getDefaultFbLogger(),
                getString(R.string.sharer_walkthrough_skip), null
        );
        presenter.requestFinishActivity();
    }
    @BindView(R.id.got_it)
    public MfButton gotItButton;

    @OnClick(R.id.got_it)
    public void OnClickGotItButton(){
        AppController application = (AppController) getApplication();

        AppUtils.addEventToFb(application.getDefaultFbLogger(),
                getString(R.string.sharer_walkthrough_got_it), null
        );
        presenter.requestFinishActivity();
    }
    @BindView(R.id.indicator)
    public CircleIndicator indicator;

    /**
     * Paired by index with sharerWalkthroughDescription, so both arrays must keep the same length
     * and order. This array's length also decides which page counts as the last one.
     */
    public int[] sharerWalkthroughImages = {R.drawable.share_walk_one,R.drawable.share_walk_two,
                                    R.drawable.share_walk_four, R.drawable.share_walk_five,
                                    R.drawable.share_walk_six, R.drawable.share_walk_seven};

    public int[] sharerWalkthroughDescription = {R.string.text_walk_sharer_str1,R.string.text_walk_sharer_str2,
            R.string.text_walk_sharer_str4, R.string.text_walk_sharer_str5,
            R.string.text_walk_sharer_str6, R.string.text_walk_sharer_str7};
    /**
     * Position of the previously selected page; it is needed to tell a step back from the last
     * page apart from any other move.
     */
    public int oldPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate so that it is already set while
        // BaseActivity.onCreate runs.
        super.presenter = new SharerWalkthroughActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharer_walkthrough);
        // Binding must follow setContentView, since the binder looks up the required views in the
        // window and fails if one is missing.
        ButterKnife.bind(this);

        //Add colour to status bar
        int currentapiVersion = Build.VERSION.SDK_INT;
        Window window = this.getWindow();

        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.share_guide_color));
        }

        presenter.requestSetupViewPager();
    }



    @Override
    public void setupViewPager() {
        SharerWalkthroughAdapter adapter = new SharerWalkthroughAdapter(this, sharerWalkthroughImages, sharerWalkthroughDescription);
        walkthroughViewpager.setAdapter(adapter);

        indicator.setViewPager(walkthroughViewpager);
        indicator.setFillColor(ContextCompat.getColor(this, R.color.color_white));
        indicator.setStrokeColor(ContextCompat.getColor(this, R.color.color_white));

        walkthroughViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // With six pages the last index is 5; landing there slides the got-it button in
                // and hides skip.
                if (position == sharerWalkthroughImages.length - 1) {
                    //Button for the last page
                    gotItButton.setAnimation(AnimationUtils.loadAnimation(SharerWalkthroughActivity.this, android.R.anim.slide_in_left));
                    gotItButton.setVisibility(View.VISIBLE);
                    skip.setVisibility(View.GONE);
                } else if ((position == sharerWalkthroughImages.length - 2 && oldPosition == sharerWalkthroughImages.length -1)) {
                    gotItButton.setAnimation(AnimationUtils.loadAnimation(SharerWalkthroughActivity.this, android.R.anim.slide_out_right));
                    gotItButton.setVisibility(View.INVISIBLE);
                    skip.setVisibility(View.VISIBLE);
                }
                // Updated after the checks so that the next selection compares against this one.
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void moveToNextPage() {
        // Smooth-scrolls one page forward; on the last page ViewPager clamps the index, so the
        // pager stays where it is.
        walkthroughViewpager.setCurrentItem(walkthroughViewpager.getCurrentItem() + 1, true);
    }
}
