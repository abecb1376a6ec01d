/*
 * Shows the add-ons available for a product passed in through the intent, then hands the product
 * and the chosen add-ons to the delivery/pickup screen. onCreate reads the parcelable product,
 * hides the main layout and asks the presenter to fetch add-ons for the product's dates, id and
 * sub-type. The presenter calls back setAddonsData, which reveals the layout and fills the list.
 * The list given to the adapter is the same addedAddonsList instance that
 * launchDeliveryOrSelfPickupActivity later sends under "string_list". The done button goes through
 * the presenter, which calls back launchDeliveryOrSelfPickupActivity.
 */
package com.dallavel.mutterfly.activities.addonsscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.deliverypickupscreen.DeliveryPickupActivity;
import com.dallavel.mutterfly.adapters.AddonsAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class AddonsActivity extends BaseActivity<AddonsActivityPresenter> implements AddonsActivityContract.AddonsView {
    @BindView(R.id.addon_image)
    public ImageView addonImage;
    @BindView(R.id.addons_recyclerview)
    public RecyclerView addonsRecyclerview;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Created as an ArrayList, which the cast in launchDeliveryOrSelfPickupActivity relies on.
     */
    public List<String> addedAddonsList = new ArrayList<>();
    /**
     * Read from the "parcelable_object" extra in onCreate; when it is null, setup stops right
     * after the layout is hidden.
     */
    public ProductDetails productDetailsObject;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;

    @OnClick(R.id.done_button)
    public void onClickDoneButton() {
        presenter.requestDeliveryOrSelfPickupActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the presenter already exists when the base class's onCreate
        // runs.
        presenter = new AddonsActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addons);
        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "");
        productDetailsObject = (ProductDetails) getIntent().getParcelableExtra("parcelable_object");

        // Stays hidden until setAddonsData arrives, so a missing product or a failed request
        // leaves the content hidden.
        mainLayout.setVisibility(View.GONE);
        if (productDetailsObject == null) {
            return;
        }

        // The header image is a fixed drawable; grey shows while it loads or if it fails.
        Glide.with(this)
                .load(R.drawable.extras)
                .placeholder(R.color.color_placeholder_grey)
                .error(R.color.color_placeholder_grey)
                .crossFade()
                .into(addonImage);

        setupToolbar(toolbar, true, "");

        // call api to get addons data
        presenter.callGetAddonsApi(productDetailsObject.getStartDate(), productDetailsObject.getEndDate(), productDetailsObject.getProductId(), productDetailsObject.getSubType().getType());
    }

    @Override
    public void launchDeliveryOrSelfPickupActivity() {
        Intent intentDeliverPickupActivity = new Intent(this, DeliveryPickupActivity.class);
        // The product goes out under the same key it arrived with.
        intentDeliverPickupActivity.putExtra("parcelable_object", productDetailsObject);
        intentDeliverPickupActivity.putStringArrayListExtra("string_list", (ArrayList<String>) addedAddonsList);
        startActivity(intentDeliverPickupActivity);
    }

    @Override
    public void setAddonsData(List<Addon> addonList) {
        mainLayout.setVisibility(View.VISIBLE);
        addonsRecyclerview.setHasFixedSize(true);
        addonsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each response builds a new adapter, but addedAddonsList is not cleared, so earlier
        // additions carry over.
        AddonsAdapter addonsAdapter = new AddonsAdapter(this, addonList, addedAddonsList, Glide.with(this));
        addonsRecyclerview.setAdapter(addonsAdapter);
    }
}
