/*
 * Shows the summary screen of a product being added or edited: name, price, rating, first image
 * and deactivation state, all read from the UserProduct held by the host AddProductsActivity.
 * onAttach requires the host to implement ProductHomeListener, and each tap on a section is
 * forwarded to it. onDetach drops the listener, which is why every click handler checks for null.
 * onCreateView binds the views and calls initFragment, which fills in the texts, locks or unlocks
 * sections by approval state, loads the first image with Glide and ends with setDisableDates.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import text.format.message.util.MessageBuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.activities.disableproductcalenderscreen.DisableProductCalendarActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.DisableDates;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class AddProductHomeFragment extends Fragment{

    @BindView(R.id.add_product_layout_one) public RelativeLayout nameDescriptionLayout;
    @BindView(R.id.add_product_layout_two) public RelativeLayout priceLayout;
    @BindView(R.id.layout_one_title) public MfTextView layoutOneTitle;
    @BindView(R.id.layout_one_subtitle) public MfTextView layoutOneSubtitle;
    @BindView(R.id.layout_two_title) public MfTextView layoutTwoTitle;
    @BindView(R.id.layout_two_subtitle) public MfTextView layoutTwoSubtitle;
    @BindView(R.id.product_image) public ImageView productImage;
    @BindView(R.id.edit_button) public MfButton editButton;
    @BindView(R.id.main_layout) public RelativeLayout mainLayout;
    @BindView(R.id.image_placeholder) public ImageView imagePlaceholder;
    @BindView(R.id.image_placeholder_text) public MfTextView imagePlaceholderText;
    @BindView(R.id.image_progress) public ProgressBar imageProgressBar;
    @BindView(R.id.rating_bar) public RatingBar ratingBar;
    @BindView(R.id.rating_bar_layout) public LinearLayout ratingBarLayout;
    @BindView(R.id.disable_button) public MfTextView disableButton;
    @BindView(R.id.item_disable_layout) public RelativeLayout itemDisabledLayout;
    @BindView(R.id.deactivated_text) public MfTextView deactivatedText;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    public ProductHomeListener productHomeListener;
    /**
     * Taken from the host activity in onCreateView; when it is null, nothing on this screen is
     * filled in.
     */
    public UserProduct userProductObject;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductHomeListener) {
            productHomeListener = (ProductHomeListener) context;
        } else {
            // Fails at attach time, so a host without the callbacks is caught before any click
            // happens.
            throw new RuntimeException(MessageBuilder.concat(context, new StringBuilder(),
                    " must implement AddProductHomeListener"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_add_product_home, container, false);
        ButterKnife.bind(this, view);
        this.context = getContext();
        mainLayout.setVisibility(View.GONE);
        // Casts the host to AddProductsActivity, so this fragment only works inside that activity.
        userProductObject = ((AddProductsActivity) getActivity()).getUserProductObject();
        // Without a product the fragment returns no view, and initFragment is skipped.
        if (userProductObject == null) {
            return null;
        }
        initFragment();
        return view;
    }

    private void initFragment() {
        mainLayout.setVisibility(View.VISIBLE);
        String itemName = userProductObject.getUserProductName();
        double basePriceDaily = userProductObject.getUserProductChargePerDay();
        double basePriceWeekly = userProductObject.getUserProductWeeklyPrice();
        double basePriceMonthly = userProductObject.getUserProductMonthlyPrice();

        // The rating row is hidden only when the average is exactly 0. Otherwise whole stars are
        // shown, because the cast truncates: an average of 3.7 shows 3.
        if (userProductObject.getAverageRating() != 0) {
            ratingBarLayout.setVisibility(View.VISIBLE);
            ratingBar.setRating((int) userProductObject.getAverageRating());
        } else {
            ratingBarLayout.setVisibility(View.GONE);
        }

        layoutOneSubtitle.setText(getString(R.string.item_subtitle));
        layoutTwoSubtitle.setText(getString(R.string.price_subtitle));

        // Price starts locked and is unlocked only for approval values 1 and 4, which lock name
        // and description instead.
        AppUtils.disableView(priceLayout, context);

        if (userProductObject.getIsApproved() == 1 ||
                userProductObject.getIsApproved() == 4) {
            AppUtils.disableView(nameDescriptionLayout, context);
            AppUtils.enableView(priceLayout, context);
        }

        // The real name is shown only when it is non-empty and the host reports its filters as
        // filled; otherwise the generic label is used.
        if (!(itemName == null || itemName.isEmpty()) &&
                (((AddProductsActivity) getActivity()).isFilterFilled())) {
            layoutOneTitle.setText(itemName);
        } else {
            layoutOneTitle.setText("Item Name");
        }

        // Any zero price shows the generic label: daily 500, weekly 0 and monthly 9000 gives
        // "Price". Only when all three are set does the daily value appear.
        if (basePriceDaily == 0 || basePriceWeekly == 0 || basePriceMonthly == 0) {
            layoutTwoTitle.setText("Price");
        } else {
            layoutTwoTitle.setText(AppUtils.getStringFromDouble(basePriceDaily));
        }

        List<String> imageList = userProductObject.getImagesList();
        // Only the first image is loaded. The placeholders are hidden and the spinner runs until
        // the image is ready or fails to load.
        if (imageList != null && !imageList.isEmpty()) {
            imagePlaceholder.setVisibility(View.GONE);
            imagePlaceholderText.setVisibility(View.GONE);
            imageProgressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imageList.get(0))
                    .crossFade()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(final Exception e, String model, final Target<GlideDrawable> target,
                                                   boolean isFirstResource) {

                            imageProgressBar.setVisibility(View.GONE);
                            imagePlaceholder.setVisibility(View.VISIBLE);
                            imagePlaceholderText.setVisibility(View.VISIBLE);
                            // Returning false leaves failure handling to Glide. The progress bar
                            // is hidden and the placeholders are shown again.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // A flag already at 1 is left alone, so it is never replaced by 2.
                            imageProgressBar.setVisibility(View.GONE);
                            // 1 = image uploaded, 2 = image downloaded
                            if (((AddProductsActivity)getActivity()).getUploadedFlag()!=1)
                                ((AddProductsActivity)getActivity()).setUploadedFlag(2);
                            // Returning false lets Glide put the loaded drawable into productImage
                            // as usual.
                            return false;
                        }
                    })
                    .into(productImage);
        }
        // Runs whether or not an image was loaded.
        setDisableDates();
    }


    public void setDisableDates()
    {
        // Deactivation controls appear only when the screen was opened with a product extra and
        // isApproved() returns 1; in every other case both controls are hidden.
        if(getActivity() != null && getActivity().getIntent().hasExtra("parcelable_object")
        && userProductObject.isApproved() == 1 )
        {
            final List<DisableDates> disableDatesList = userProductObject.getDisableDatesList();
            // Only the first disabled date range is shown, and the deactivate button stays hidden
            // while any range exists.
            if(disableDatesList != null && !disableDatesList.isEmpty())
            {
                disableButton.setVisibility(View.GONE);
                itemDisabledLayout.setVisibility(View.VISIBLE);
                setItemDisabledText(userProductObject.getDisableDatesList().get(0).getFromDate(),
                        userProductObject.getDisableDatesList().get(0).getToDate());

            }
            else
            {
                disableButton.setText("Deactivate");
                disableButton.setVisibility(View.VISIBLE);
                itemDisabledLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            disableButton.setVisibility(View.GONE);
            itemDisabledLayout.setVisibility(View.GONE);
        }
    }

    private void setItemDisabledText(String fromDate,String toDate)
    {
        // Both dates go through AppUtils.getDatewithoutyear, giving text of the form "Item
        // Deactivated from <from> to <to>".
        deactivatedText.setText(MessageBuilder.begin("Item Deactivated from ")
                .append(AppUtils.getDatewithoutyear(fromDate))
                .append(" to ")
                .append(AppUtils.getDatewithoutyear(toDate)).toString());
    }


    /**
     * Hides the disabled-range banner and shows the deactivate button again; the banner text is
     * left as it was.
     */
    public void hideItemDisableLayout()
    {
        itemDisabledLayout.setVisibility(View.GONE);
        disableButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows an image given by Uri. Unlike initFragment it leaves the progress bar and upload flag
     * alone, and a grey colour fills the view while loading or on error.
     */
    public void loadImage(Uri Uri) {
        imagePlaceholder.setVisibility(View.GONE);
        imagePlaceholderText.setVisibility(View.GONE);
        Glide.with(this)
                .load(Uri)
                .crossFade()
                .placeholder(R.color.color_placeholder_grey)
                .error(R.color.color_placeholder_grey)
                .into(productImage);
    }

    @OnClick(R.id.add_product_layout_one)
    public void onClickNameDescriptionLayout() {
        if (productHomeListener != null) {
            productHomeListener.onNameDescriptionLayoutClicked();
        }
    }

    @OnClick(R.id.add_product_layout_two)
    public void onClickPriceLayout() {
        if (productHomeListener != null) {
            productHomeListener.onPriceLayoutClicked();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        productHomeListener = null;
    }

    @OnClick(R.id.product_image)
    public void onClickImageLayout() {
        if (productHomeListener != null) {
            productHomeListener.onImageLayoutclicked();
        }
    }

    @OnClick(R.id.edit_button)
    public void onEditButtonClicked() {
        if (productHomeListener != null) {
            productHomeListener.onEditButtonClicked();
        }
    }

    @OnClick(R.id.list_my_item)
    public void onClickListMyItem() {

        // Logs an analytics event with the app's default logger before forwarding the tap; context
        // is the one stored in onCreateView.
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(),
                context.getString(R.string.add_product_list_my_item), null);

        if (productHomeListener != null) {
            productHomeListener.onListMyItemButtonClicked();
        }
    }

    @OnClick(R.id.rating_bar_layout)
    public void onClickRatingBar() {
        if (productHomeListener != null) {
            productHomeListener.onRatingBarClicked();
        }
    }

    @OnClick(R.id.disable_button)
    public void onDisableButtonClicked()
    {
        if(getActivity() != null) {
            // Passes the product under the same extra key that setDisableDates checks for.
            Intent disableActivity = new Intent(context, DisableProductCalendarActivity.class);
            disableActivity.putExtra("parcelable_object", userProductObject);
            // Started from the activity, so the result for request code 1000 goes to the
            // activity's onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(disableActivity, 1000);
        }
    }


    /**
     * Implemented by the host activity; each method answers one tappable section of this screen.
     */
    public interface ProductHomeListener {

        void onNameDescriptionLayoutClicked();

        void onPriceLayoutClicked();

        void onImageLayoutclicked();

        void onEditButtonClicked();

        void onListMyItemButtonClicked();

        void onRatingBarClicked();
    }
}
