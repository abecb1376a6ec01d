/*
 * Shows the self-pickup step: a list of warehouses, a spinner of pickup time slots, the product
 * start date, the return terms for the chosen slot and a contact phone, and hands the choices to
 * the host activity. onCreateView inflates the layout, binds views with ButterKnife and runs
 * initFragment, which fills everything from the fragment arguments, the activity intent and the
 * user stored in preferences. The warehouse adapter reports a choice through onWarehouseClicked,
 * spinner selection rewrites the return-terms text, and the order preview button forwards
 * warehouse, slot and phone to the listener set in onAttach. onAttach runs before onCreateView, so
 * mListener is set before any span or button can be tapped.
 */
package com.dallavel.mutterfly.fragments.selfpickupdeliveryfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.WareHouseAdapter;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;

public class SelfPickupFragment extends Fragment implements WareHouseAdapter.WarehouseAdapterListener {


    @BindView(R.id.warehouse_recyclerview)
    public RecyclerView warehouseRecycleview;
    @BindView(R.id.time_slot_text)
    public MfTextView timeSlotTitle;
    @BindView(R.id.time_slot_sub_text)
    public MfTextView timeSlotSubtitle;
    @BindView(R.id.start_date)
    public MfTextView startDate;
    @BindView(R.id.spinner_time_slots)
    public AppCompatSpinner timeSlotSpinner;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.timeslot_delivery_text)
    public MfTextView timeSlotDeliveryText;
    @BindView(R.id.self_pickup_phone)
    public MfEditText selfPickupPhone;
    @BindView(R.id.duration_description_text)
    public MfTextView durationDescriptionText;
    @BindView(R.id.slots_view)
    public View timeslotConst;

    /**
     * Host activity, set in onAttach; receives the order preview and the Learn More taps.
     */
    public SelfPickupFragementListener mListener;
    /**
     * Last warehouse id reported by the adapter; stays null until one is reported, and is sent as
     * is in the order preview.
     */
    public String warehouseId;
    /**
     * Read from the activity intent under "parcelable_object"; supplies the start date, end date
     * and subtype used for the return-terms text.
     */
    public ProductDetails productDetailsObject;
    public interface SelfPickupFragementListener {
        void onClickSelfPickupOrderPreview(String warehouseId,String selectedTime,String contactPhone);
        void onLearnMoreClicked(boolean isSelfPickup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_pickup, container, false);
        // Binding must come before initFragment, which writes to the bound views.
        ButterKnife.bind(this, view);
        initFragment();
        return view;
    }

    private void initFragment() {
        // The main layout stays hidden while it is filled and is shown again at the end of this
        // method.
        mainLayout.setVisibility(View.GONE);
        timeSlotTitle.setText("Pick up timeslot");


        String str = "Select your pickup time slot. Learn More";
        SpannableString spannableString = new SpannableString(str);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mListener.onLearnMoreClicked(true);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(SelfPickupFragment.this.getContext(), R.color.color_green));
            }
        };

        // The span covers the last "Learn More".length() characters: the string has 40 characters
        // and the phrase 10, so the span runs from 30 to 40 and only those two words are
        // clickable.
        spannableString.setSpan(clickableSpan,spannableString.length() -"Learn More".length(),spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeSlotSubtitle.setText(spannableString);
        // Without LinkMovementMethod the text view would not pass taps on to the ClickableSpan.
        timeSlotSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        timeSlotDeliveryText.setText("Pickup");


        if (getArguments() != null) {
            //Get StringArrayList from bundle
            ArrayList<String> timeSlots = getArguments().getStringArrayList("string_list");
            //Place the data into a dynamic Spinner
            //using Adapter
            if (timeSlots != null && timeSlots.size() != 0 && getActivity() != null) {
                // The spinner gets an adapter only for a non-empty list and an attached activity;
                // otherwise it has no items, so getSelectedItem stays null and the order preview
                // button does nothing.
                ArrayAdapter<String> spin = new ArrayAdapter<String>(
                        getActivity(),
                        R.layout.spinner_layout,timeSlots);
                //set the Adapter to timeSlotSpinner
                //set your layout for the spinner using setDropDownViewResource
                spin.setDropDownViewResource(R.layout.drop_down_layout);
                timeSlotSpinner.setAdapter(spin);
            }

            ArrayList warehouseDetailsList = getArguments().getParcelableArrayList("parcelable_list");

            // Set up whenever arguments exist, even if "parcelable_list" is absent; the list goes
            // to WareHouseAdapter as read, with this fragment as its listener.
            warehouseRecycleview.setHasFixedSize(true);
            warehouseRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
            warehouseRecycleview.setAdapter(new WareHouseAdapter(getContext(),warehouseDetailsList,this));
        }
        if(getActivity() != null && getActivity().getIntent() != null) {
             productDetailsObject = getActivity().getIntent().getParcelableExtra("parcelable_object");
            if (productDetailsObject!= null) {
                // Shows the start date, formatted by AppUtils.getDate, inside parentheses.
                startDate.setText (new StringBuilder("(").append(AppUtils.getDate(productDetailsObject.getStartDate())).append(")").toString());
            }
        }

        User placeAnOrderUser = (User) AppUtils.deserializeAndGetFromPreference(getContext(), "user_data",User.class);

        // The phone is prefilled only when the stored user has a mobile with a non-empty number;
        // otherwise the field keeps its layout content.
        if (placeAnOrderUser != null && placeAnOrderUser.getMobile()!= null && placeAnOrderUser.getMobile().getNumber() != null && !placeAnOrderUser.getMobile().getNumber().isEmpty()) {
            selfPickupPhone.setText(placeAnOrderUser.getMobile().getNumber());
        }
        mainLayout.setVisibility(View.VISIBLE);
    }

    @OnItemSelected(R.id.spinner_time_slots)
    public void onItemSelectedTimeSlotSpinner(Spinner spinner) {
        // Position 0 hides the return terms; any other position shows them and rebuilds the text
        // for the current product.
        if (spinner.getSelectedItemPosition() == 0) {
            durationDescriptionText.setVisibility(View.GONE);
        } else {
            if (durationDescriptionText.getVisibility() == View.GONE) {
                durationDescriptionText.setVisibility(View.VISIBLE);
            }
            // Tells the parent of the slots view that this view wants focus, once the description
            // is visible.
            timeslotConst.getParent().requestChildFocus(timeslotConst, timeslotConst);

            // A subtype of type "Single" states a duration, built from the formatted duration and
            // its unit; any other case, including a null subtype, shows the product end date
            // followed by the selected slot text.
            if (productDetailsObject.getSubType() != null && productDetailsObject.getSubType().getType().equals("Single")) {
                // Html.fromHtml renders the b and font tags, so the value appears bold and black.
                durationDescriptionText.setText(Html.fromHtml(
                        new StringBuilder("You will be required to return the product within <b><font color = \"black\">")
                                .append(AppUtils.getStringFromDouble(productDetailsObject.getSubType().getDuration())).append(" ").append(productDetailsObject.getSubType().getUnit())
                                .append("</font></b> after the pickup time.")
                                .toString()));
            } else {
                durationDescriptionText.setText(Html.fromHtml(
                        new StringBuilder("The product will need to be returned on <b><font color = \"black\">")
                                .append(AppUtils.getDate(productDetailsObject.getEndDate())).append("</font></b>, between <b><font color = \"black\">")
                                .append(spinner.getSelectedItem().toString()).append("</font></b>")
                                .toString()));
            }
        }

    }

    @OnClick(R.id.drop_down_icon)
    public void onClickDropDownIcon() {
        // Tapping the icon opens the spinner as if the spinner itself had been tapped.
        timeSlotSpinner.performClick();
    }

    @OnClick(R.id.order_preview_button)
    public void onClickOrderPreviewButton() {
        // Sends the last clicked warehouse, the selected slot's text and the phone with
        // surrounding whitespace trimmed. Does nothing while no slot is selected.
        if (timeSlotSpinner.getSelectedItem() == null) {
            return;
        }
        mListener.onClickSelfPickupOrderPreview(warehouseId,timeSlotSpinner.getSelectedItem().toString(),selfPickupPhone.getText().toString().trim());
    }

    @Override
    public void onWarehouseClicked(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SelfPickupFragementListener fails at attach time rather
        // than at the first callback.
        if (context instanceof SelfPickupFragementListener) {
            mListener = (SelfPickupFragementListener) context;
        } else {
            throw new RuntimeException(context + " must implement SelfPickupFragementListener");
        }
    }

}
