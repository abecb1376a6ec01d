/*
 * Lets the user pick or type a promo code for a product or experience booking and returns the
 * applied coupon to the caller. onCreate reads the booking object from the intent and, if it is
 * present, asks the presenter for the offer list. The presenter answers through
 * setPromocodeOffersRecyclerview or setNoOffersLayout. A tapped offer and a typed code both go
 * through onPromocodeOfferClicked, which stores the coupon and starts the apply call. On success
 * the presenter calls finishActivityAndPassResult, which sends the coupon and its result back with
 * RESULT_OK.
 */
package com.dallavel.mutterfly.activities.promocodescreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.PromoCodeOffersAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.preordermodel.OrderSummary;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.data.network.model.promocodemodels.Coupon;
import com.dallavel.mutterfly.data.network.model.promocodemodels.CouponResult;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class PromoCodeActivity extends BaseActivity<PromoCodeActivityPresenter> implements
        PromoCodeActivityContract.PromoCodeView,
        PromoCodeOffersAdapter.OnPromocodeAdapterListener {


    /**
     * Booking kind from the "type" intent extra. "product" selects the product path, and every
     * other value selects the experience path, both in onCreate and in onPromocodeOfferClicked.
     */
    public String type;
    /**
     * Set in onPromocodeOfferClicked before each apply request and read back in
     * finishActivityAndPassResult, so the server result is paired with the most recently sent
     * code.
     */
    public Coupon selectedCoupon;

    public ExperienceModel experienceModel;
    public ExperienceOrderModel experienceOrderModel;

    public ProductDetails productDetailsObject;

    public OrderSummary orderSummaryObject;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.promocode_offers_recyclerview)
    public RecyclerView promocodeRecyclerview;

    @BindView(R.id.promocode_edittext)
    public MfEditText promocodeEditText;

    @BindView(R.id.apply_button)
    public MfTextView applyPromocodeButton;

    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    @BindView(R.id.no_offers_layout)
    public LinearLayout noOffersLayout;

    @BindView(R.id.search_product_link)
    public MfTextView searchProductLink;

    @BindView(R.id.current_offers_textview)
    public MfTextView currentOffersTextView;

    @OnClick(R.id.apply_button)
    public void onApplyButtonClicked(){

        // Leading and trailing spaces are dropped, so whitespace-only input counts as empty and
        // shows the prompt instead of calling the server.
        if(!promocodeEditText.getText().toString().trim().isEmpty()){
            // A typed code is wrapped in a Coupon with only its code set and sent down the same
            // path as a tapped offer; the id is copied in later from the server result.
            Coupon coupon= new Coupon();
            coupon.setCouponCode(promocodeEditText.getText().toString().trim());
            onPromocodeOfferClicked(coupon);
        }else{
            showMessage("Please enter your promocode");
        }


    }

    @OnClick(R.id.search_product_link)
    public void onSearchProductLinkClicked(){
        presenter.requestHomeScreen(R.id.action_bottom_search);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it already exists when the base
        // class's onCreate runs.
        presenter = new PromoCodeActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        ButterKnife.bind(this);
        // Kept hidden until the presenter reports offers or no offers, so only the toolbar shows
        // while loading or when the early returns below are taken.
        mainLayout.setVisibility(View.GONE);
        // The launching intent must carry this extra. Product bookings send a ProductDetails, and
        // others send an ExperienceModel plus an ExperienceOrderModel under the second key.
        type= getIntent().getStringExtra("type");

        if(type.equalsIgnoreCase("product")){
            productDetailsObject= getIntent().getParcelableExtra("parcelable_object");
        }else {
            experienceModel= getIntent().getParcelableExtra("parcelable_object");
            experienceOrderModel= getIntent().getParcelableExtra("parcelable_object_second");
        }

        setupToolbar(toolbar, true, "Apply Promocode");

        // Without the booking object no coupon could be applied, so the offers request is skipped
        // and the screen stays empty.
        if(type.equalsIgnoreCase("product") && productDetailsObject==null){
            return;
        }
        if(type.equalsIgnoreCase("experience") && (experienceModel==null || experienceOrderModel==null)){
            return;
        }

        presenter.callGetAllPromocodeOffersApi();


    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves focus onto the offers list, so the promo code field does not keep it.
        promocodeRecyclerview.requestFocus();
    }

    @Override
    public void finishActivityAndPassResult(CouponResult couponResult) {
        // Relies on onPromocodeOfferClicked having set selectedCoupon; the server's coupon id is
        // copied onto it. The same two keys used to receive the booking carry the coupon and its
        // result back.
        selectedCoupon.setCouponId(couponResult.getCouponId());
        Intent intent = new Intent();
        intent.putExtra("parcelable_object",selectedCoupon);
        intent.putExtra("parcelable_object_second",couponResult);
        setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }



    @Override
    public void setPromocodeOffersRecyclerview(List<Coupon> promocodeOffersList) {
        mainLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on each call. The activity acts as both context and click
        // listener, so taps on an offer reach onPromocodeOfferClicked.
        PromoCodeOffersAdapter promoCodeOffersAdapter= new PromoCodeOffersAdapter(this,promocodeOffersList,this);
        promocodeRecyclerview.setHasFixedSize(true);
        promocodeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        promocodeRecyclerview.setAdapter(promoCodeOffersAdapter);

    }

    @Override
    public void setNoOffersLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        // The offers heading and list are replaced by the no-offers layout, whose link opens the
        // search tab through onSearchProductLinkClicked.
        currentOffersTextView.setVisibility(View.GONE);
        promocodeRecyclerview.setVisibility(View.GONE);
        noOffersLayout.setVisibility(View.VISIBLE);
        String linkText= getString(R.string.no_notif_search_product);
        SpannableString ss = new SpannableString(linkText);
        // The underline covers the whole string, from index 0 to its length.
        ss.setSpan(new UnderlineSpan(), 0, linkText.length() , 0);
        searchProductLink.setTextColor(ContextCompat.getColor(this,R.color.color_link_blue_lighter));
        searchProductLink.setText(ss);
    }

    @Override
    public void onPromocodeOfferClicked(Coupon coupon) {
        selectedCoupon=coupon;
        // Adult count from the "integer" extra, or 0 when absent. It fills the presenter's double
        // amount argument, so 2 adults are sent as 2.0.
        int adultsSelected = getIntent().getIntExtra("integer",0);
        if(type.equalsIgnoreCase("product")){
            presenter.callApplyCouponApi(
                    coupon.getCouponCode(),
                    productDetailsObject.getStartDate(),
                    productDetailsObject.getEndDate(),
                    adultsSelected,
                    type);
        }else{
            // Experiences send their selected dates as the start date and an empty end date.
            presenter.callApplyCouponApi(
                    coupon.getCouponCode(),
                    experienceOrderModel.getSelectDates(),
                    "",
                    adultsSelected,
                    type);
        }

    }
}
