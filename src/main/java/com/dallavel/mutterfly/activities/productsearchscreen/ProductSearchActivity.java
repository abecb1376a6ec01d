/*
 * Hosts the product search screen. On creation it binds its views, sets the toolbar title and asks
 * its presenter to place a category fragment, and the presenter calls straight back into
 * setCategoryFragment. The categoryFragment field holds the fragment that is later hidden or
 * shown, and the empty-results layout is toggled the opposite way. Back navigation depends on how
 * the screen was launched.
 */
package com.dallavel.mutterfly.activities.productsearchscreen;

import text.format.message.util.MessageBuilder;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.fragments.homefragments.CategoryFragment;
import com.dallavel.mutterfly.fragments.homefragments.SubCategoryFragment;

public class ProductSearchActivity extends BaseActivity<ProductSearchActivityPresenter> implements ProductSearchActivityContract.ProductSearchView,SubCategoryFragment.SubCategoryFragmentListener {

    @BindView(R.id.toolbar)         public Toolbar     toolbar;
    @BindView(R.id.no_item_found_layout) public LinearLayout noItemFoundLayout;

    /**
     * setCategoryFragment replaces this with the restored instance when one already sits in the
     * container, so hide and show act on the fragment actually on screen.
     */
    public CategoryFragment categoryFragment=new CategoryFragment();

    @Override
    public void onBackPressed() {
        // An intent carrying data goes to the home screen through finishAndLaunchOtherActivity. An
        // extra "is_from_notification" set to true uses finishAllTheActivitiesAndLaunchNewActivity
        // instead. getBoolean returns false when the key is absent, so every other launch falls
        // through to the default back behaviour.
        if (getIntent().getData()!=null){
            finishAndLaunchOtherActivity(HomeActivity.class);
        }
        else if (getIntent().getExtras()!=null && getIntent().getExtras().getBoolean("is_from_notification")){
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter=new ProductSearchActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
        // Binding must follow setContentView so the toolbar and empty layout can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "Search");
        presenter.requestSetCategoryFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void setCategoryFragment() {
        // After recreation the fragment manager restores the earlier fragment into
        // product_container, and reusing it avoids adding a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.product_container) instanceof CategoryFragment) {
            categoryFragment=(CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.product_container);
            return;
        }
        Bundle bundle= MessageBuilder.createStringBundle("res_id","");
        // Arguments are attached before the add transaction, because a fragment's arguments must
        // be set before it is added.
        categoryFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.product_container,categoryFragment).commit();
    }

    @Override
    public void hideFragment() {
        noItemFoundLayout.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the change run even after state has been saved, but the
        // change is lost if the activity is then recreated.
        getSupportFragmentManager().beginTransaction()
                .hide(categoryFragment).commitAllowingStateLoss();
    }

    @Override
    public void showFragment() {
        noItemFoundLayout.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .show(categoryFragment).commitAllowingStateLoss();
    }
}
