/*
 * Runs the four-page intro walkthrough. onCreate makes the status bar translucent, inflates and
 * binds the layout, asks the presenter to set up the pager, and records that the walkthrough was
 * shown. Each page gets its image, title and text from three parallel arrays. The page listener
 * uses oldPosition to show "get started" on page 3 and hide it again on a return to page 2. The
 * next, skip and get-started clicks all go through the presenter: next advances via
 * moveToNextPage, and the other two finish via requestFinishActivity after logging their own
 * events.
 */
package com.dallavel.mutterfly.activities.walkthroughscreen;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.WalkthroughAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class WalkthroughActivity extends BaseActivity<WalkthroughActivityPresenter> implements WalkthroughActivityContract.WalkthroughView {

    @BindView(R.id.walkthrough_viewpager)
    public ViewPager walkthroughViewpager;
    @BindView(R.id.page_indicator)
    public CircleIndicator pageIndicator;
    @BindView(R.id.skip)
    public MfTextView skip;
    @BindView(R.id.next)
    public ImageView next;
    @BindView(R.id.get_started)
    public MfButton getStarted;

    /**
     * Previously selected page index. It starts at 0 and is set at the end of each onPageSelected
     * call.
     */
    public int oldPosition;
    /**
     * These three arrays are parallel: index i supplies page i's image, heading and content, so
     * all three must stay the same length.
     */
    public int[] images = new int[]{R.drawable.walk_one, R.drawable.walk_two, R.drawable.walk_three, R.drawable.walk_four};
    public int[] walkthroughTitle = new int[]{R.string.walkthrought_heading_one, R.string.walkthrought_heading_two, R.string.walkthrought_heading_three, R.string.walkthrought_heading_four};
    public int[] walkthroughDescription = new int[]{R.string.walkthrought_content_one, R.string.walkthrought_content_two, R.string.walkthrought_content_three, R.string.walkthrought_content_four};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the presenter exists if the base activity's onCreate uses
        // it.
        presenter = new WalkthroughActivityPresenter(this);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window flag is added before setContentView, so the layout is drawn under a
        // translucent status bar from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_walkthrough);
        ButterKnife.bind(this);
        presenter.requestSetupViewPager();
        presenter.storeInPreference();
    }

    @Override
    public void setupViewPager() {
        WalkthroughAdapter walkthroughAdapter = new WalkthroughAdapter(this, images, walkthroughTitle, walkthroughDescription);
        walkthroughViewpager.setAdapter(walkthroughAdapter);
        pageIndicator.setViewPager(walkthroughViewpager);
        walkthroughViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: on reaching index 3, the last entry of the four-element arrays, get
                // started slides in while next and skip slide out. Returning to 2 with oldPosition
                // 3 reverses all three. Reaching 2 from 1 changes nothing.
                if (position == 3) {
                    getStarted.setAnimation(AnimationUtils.loadAnimation(WalkthroughActivity.this, android.R.anim.slide_in_left));
                    getStarted.setVisibility(View.VISIBLE);
                    next.setAnimation(AnimationUtils.loadAnimation(WalkthroughActivity.this, android.R.anim.slide_out_right));
                    next.setVisibility(View.INVISIBLE);
                    skip.setAnimation(AnimationUtils.loadAnimation(WalkthroughActivity.this, android.R.anim.slide_out_right));
                    skip.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    if (oldPosition == 3) {
                        getStarted.setAnimation(AnimationUtils.loadAnimation(WalkthroughActivity.this, android.R.anim.slide_out_right));
                        getStarted.setVisibility(View.INVISIBLE);
                        next.setAnimation(AnimationUtils.loadAnimation(WalkthroughActivity.this, android.R.anim.slide_in_left));
                        next.setVisibility(View.VISIBLE);
                        skip.setAnimation(AnimationUtils.loadAnimation(WalkthroughActivity.this, android.R.anim.slide_in_left));
                        skip.setVisibility(View.VISIBLE);

                    }
                }
                // Updated after the checks, so those checks still see the page the user came from.
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.skip)
    public void onClickSkip() {
        // Skip and get started end the screen the same way but log different events, so the two
        // exits can be told apart.
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.walkthrough_skip), null);
        presenter.requestFinishActivity();
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        presenter.requestNextPage();
    }

    @OnClick(R.id.get_started)
    public void onClickGetStarted() {
        AppUtils.addEventToFb(((AppController) getApplication()).getDefaultFbLogger(), getString(R.string.walkthrough_get_started), null);
        presenter.requestFinishActivity();
    }


    @Override
    public void moveToNextPage() {
        // Advances one page with a smooth scroll. On the last page the next view is INVISIBLE and
        // does not receive taps, and ViewPager clamps an index beyond the last page.
        walkthroughViewpager.setCurrentItem(walkthroughViewpager.getCurrentItem() + 1, true);
    }
}
