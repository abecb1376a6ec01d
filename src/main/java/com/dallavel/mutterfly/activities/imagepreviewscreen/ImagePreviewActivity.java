/*
 * Shows a swipeable pager of images whose list and start index come in the intent extras
 * "string_list" and "integer". onCreate builds the presenter, binds views, colours the status bar,
 * then asks the presenter to set up the pager. The presenter only calls back into
 * setupImageViewPager, which fills an ImageViewPagerAdapter backed by a Glide request manager and
 * jumps to the requested page.
 */
package com.dallavel.mutterfly.activities.imagepreviewscreen;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.ImageViewPagerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewActivityPresenter>
        implements ImagePreviewActivityContract.ImagePreviewView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.image_viewpager)
    public ViewPager imageViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so the field is already set while the
        // base class initialises.
        presenter = new ImagePreviewActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);

        // setStatusBarColor exists only from API 21; older devices just drop the translucent
        // status flag.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Draw the status bar background ourselves and paint it black
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Must follow ButterKnife.bind, because the call comes straight back to
        // setupImageViewPager, which uses the bound imageViewPager.
        presenter.requestSetupImageViewpager();
        setupToolbar(toolbar, true, "");
    }

    @Override
    public void setupImageViewPager() {
        ArrayList<String> stringArrayList = getIntent().getStringArrayListExtra("string_list");
        ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(this, stringArrayList,
                Glide.with(this), false);
        imageViewPager.setAdapter(pagerAdapter);
        // Defaults to index 0, the first image, when the "integer" extra is absent.
        imageViewPager.setCurrentItem(getIntent().getIntExtra("integer", 0));
    }
}
