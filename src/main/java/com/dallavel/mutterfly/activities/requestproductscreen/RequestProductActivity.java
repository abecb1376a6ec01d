package com.dallavel.mutterfly.activities.requestproductscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addonsscreen.AddonsActivity;
import com.dallavel.mutterfly.activities.deliverypickupscreen.DeliveryPickupActivity;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments.CalendarFragment;
import com.dallavel.mutterfly.fragments.addrequestandshowoffersfragments.SliderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Request screen for the product passed under "parcelable_object". With "is_subscription" it
 * hosts the plan slider, otherwise the rental calendar; both fragments read the product from this
 * screen's intent and report back through their listeners.
 */
public class RequestProductActivity extends BaseActivity<RequestProductActivityPresenter> implements RequestProductActivityContract.RequestProductView, CalendarFragment.CalendarListener, SliderFragment.SliderFragmentListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The same instance the fragments read from the intent, so the dates they set on it travel on
     * to the next screen.
     */
    public ProductDetails productDetailsObject;
    public boolean isSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists while the base class's
        // onCreate runs.
        presenter = new RequestProductActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product);
        ButterKnife.bind(this);

        productDetailsObject = getIntent().getParcelableExtra("parcelable_object");
        isSubscription = getIntent().getBooleanExtra("is_subscription", false);
        setupToolbar(toolbar, true, productDetailsObject != null ? productDetailsObject.getProductName() : "");

        // Both fragments read the product while creating their views, so without one none is
        // added. After a restore the fragment manager brings the old one back.
        if (productDetailsObject == null || savedInstanceState != null) return;

        Fragment fragment = isSubscription ? new SliderFragment() : new CalendarFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void onChooseDatesButtonClicked(String fromDate, String toDate, List<String> selectedDates) {
        // The calendar has already written the dates and days into productDetailsObject; an
        // incomplete choice is reported by the add-ons screen.
        presenter.requestAddonsActivity();
    }

    @Override
    public void onIntervalsConfrimedClicked(String fromDate, String tillDate, ProductInterval productInterval) {
        // The slider does not touch the product, so the plan's dates are set here for the
        // screens that follow.
        productDetailsObject.setStartDate(fromDate);
        productDetailsObject.setEndDate(tillDate);
        presenter.requestDeliveryOrSelfPickupActivity(productInterval);
    }

    /**
     * Called once the mobile number is verified (CommonApisHelper.callVerifyOtpApiCall with from
     * 1): goes on with the chosen dates.
     */
    public void showOffersOTPCallBack() {
        presenter.requestAddonsActivity();
    }

    @Override
    public void launchAddonsActivity() {
        Intent intent = new Intent(this, AddonsActivity.class);
        intent.putExtra("parcelable_object", productDetailsObject);
        startActivity(intent);
    }

    @Override
    public void launchDeliveryOrSelfPickupActivity(ProductInterval productInterval) {
        Intent intent = new Intent(this, DeliveryPickupActivity.class);
        intent.putExtra("parcelable_object", productDetailsObject);
        // A plan has no add-ons; the interval switches the next screens to subscription.
        intent.putStringArrayListExtra("string_list", new ArrayList<String>());
        intent.putExtra("parcelable_object_third", productInterval);
        startActivity(intent);
    }
}
