/*
 * Collects a delivery address, phone number and, for non-subscription products, a delivery time
 * slot, then hands them to the host on the order preview button. initFragment runs from
 * onCreateView after binding. It reads the ProductDetails parcelable from the host activity's
 * intent and the slot list from the fragment's "string_list" argument. It prefills the address
 * from the user saved in preferences. The subscription type decides the layout: subscriptions hide
 * the time slot section and open address editing at once. Other types get a spinner, a "Learn
 * More" link and the start date. Spinner selection updates a pickup description. The host must
 * implement DeliveryFragementListener.
 */
package com.dallavel.mutterfly.fragments.selfpickupdeliveryfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductDetails;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.models.UserAddress;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class DeliveryFragment extends Fragment {

    @BindView(R.id.edit_text)
    public MfTextView editText;
    @BindView(R.id.enter_address_layout)
    public LinearLayout enterAddresslayout;
    @BindView(R.id.address_text)
    public MfTextView addressText;
    @BindView(R.id.phone)
    public MfEditText phone;
    @BindView(R.id.spinner_time_slots)
    public AppCompatSpinner timeSlotSpinner;
    @BindView(R.id.line1)
    public MfEditText lineOne;
    @BindView(R.id.line2)
    public MfEditText lineTwo;
    @BindView(R.id.pincode)
    public MfEditText pincode;
    @BindView(R.id.delivery_time_slots_view)
    public View deliveryTimeSlotsView;
    @BindView(R.id.time_slot_text)
    public MfTextView timeSlotTitle;
    @BindView(R.id.time_slot_sub_text)
    public MfTextView timeSlotSubtitle;
    @BindView(R.id.duration_description_text)
    public MfTextView durationDescriptionText;
    @BindView(R.id.start_date)
    public MfTextView startDate;
    @BindView(R.id.slots_view)
    public View slotView;
    /*  Standard variables  */
    public DeliveryFragementListener mListener;
    /**
     * Read from the host activity's intent in initFragment; the spinner and preview handlers read
     * it later for the sub-type, duration and dates.
     */
    public ProductDetails productDetailsObject;

    public DeliveryFragment() {
        // Required empty public constructor
    }

    /**
     * Must run after ButterKnife.bind, since it writes into the bound views; onCreateView calls it
     * in that order.
     */
    private void initFragment() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            productDetailsObject = getActivity().getIntent().getParcelableExtra("parcelable_object");

            // Subscription products have no time slot choice, so the whole slot section is hidden.
            if (productDetailsObject.getSubType() != null && productDetailsObject.getSubType().getType().equalsIgnoreCase("Subscription")) {
                deliveryTimeSlotsView.setVisibility(View.GONE);
            } else {
                timeSlotTitle.setText("Delivery timeslot");

                SpannableString text = new SpannableString("Select your delivery time slot. Learn More");
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        mListener.onLearnMoreClicked(false);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(true);
                        // Colour is resolved through getContext, so it needs the fragment to be
                        // attached when drawn.
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.color_green));
                    }
                };

                // The span covers the last 10 characters, which are exactly "Learn More", so only
                // those words are clickable.
                text.setSpan(span, text.length() - 10, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                timeSlotSubtitle.setText(text);
                // Without LinkMovementMethod the ClickableSpan would draw but not respond to taps.
                timeSlotSubtitle.setMovementMethod(LinkMovementMethod.getInstance());

                if (getArguments() != null) {
                    List<String> timeSlotList = getArguments().getStringArrayList("string_list");

                    // A missing or empty slot list leaves the spinner without an adapter, so its
                    // selected item stays null.
                    if (timeSlotList != null && timeSlotList.size() != 0) {
                        if (getActivity() != null) {
                            ArrayAdapter<String> timeSlotAdapter = new ArrayAdapter<>(
                                    getActivity(), R.layout.spinner_layout, timeSlotList);
                            timeSlotAdapter.setDropDownViewResource(R.layout.drop_down_layout);
                            timeSlotSpinner.setAdapter(timeSlotAdapter);

                        }
                    }
                }

                if (productDetailsObject != null) {
                    // Shows the start date in parentheses, formatted by AppUtils.getDate.
                    startDate.setText(new StringBuilder().append("(").append(AppUtils.getDate(productDetailsObject.getStartDate())).append(")").toString());
                }
            }

            User user = (User) AppUtils.deserializeAndGetFromPreference(getContext(), "user_data", User.class);

            // Only the first saved address is used, and only when the list exists, is non-empty
            // and its first entry is not null.
            if (user != null
                    && user.getAddress() != null && !user.getAddress().isEmpty() && user.getAddress().get(0) != null) {

                lineOne.setText(user.getAddress().get(0).getLine1());
                lineTwo.setText(user.getAddress().get(0).getLine2());
                pincode.setText(user.getAddress().get(0).getPincode());

                // Builds the read-only summary; for example line1 A, an empty line2, pincode P and
                // number N gives "A,\nP\nN", because line2 is only added when non-empty.
                StringBuilder deliveryAddress = new StringBuilder();
                deliveryAddress.append(user.getAddress().get(0).getLine1()).append(",\n");

                if (user.getAddress().get(0) != null && !user.getAddress().get(0).getLine2().isEmpty()) {
                    deliveryAddress.append(user.getAddress().get(0).getLine2()).append(",\n");
                }

                deliveryAddress.append(user.getAddress().get(0).getPincode());

                if (user.getMobile() != null && user.getMobile().getNumber() != null
                        && !user.getMobile().getNumber().isEmpty()) {
                    deliveryAddress.append("\n").append(user.getMobile().getNumber());
                }
                addressText.setText(deliveryAddress.toString());
                enterAddresslayout.setVisibility(View.GONE);
                addressText.setVisibility(View.VISIBLE);
            } else {
                enterAddresslayout.setVisibility(View.VISIBLE);
                addressText.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
            }
            if (user != null && user.getMobile() != null
                    && user.getMobile().getNumber() != null && !user.getMobile().getNumber().isEmpty()) {
                phone.setText(user.getMobile().getNumber());
            } else {
                enterAddresslayout.setVisibility(View.VISIBLE);
                addressText.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
            }

            if (productDetailsObject.getSubType() != null && productDetailsObject.getSubType().getType().equalsIgnoreCase("Subscription")) {
                // Simulates a tap on the edit link, which runs onClickEditAddress and opens the
                // entry fields for subscriptions.
                editText.performClick();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws during attach if the host activity cannot receive the Learn More and preview
        // callbacks.
        if (context instanceof DeliveryFragementListener) {
            mListener = (DeliveryFragementListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement DeliveryFragementListener");
        }
    }

    /**
     * Called by ButterKnife whenever the time slot spinner's selection changes.
     */
    @OnItemSelected(R.id.spinner_time_slots)
    public void onItemSelectedTimeSlotSpinner(Spinner spinner) {
        // Position 0 hides the pickup description; any other position shows it and fills it in.
        if (spinner.getSelectedItemPosition() == 0) {
            durationDescriptionText.setVisibility(View.GONE);
        } else {
            if (durationDescriptionText.getVisibility() == View.GONE) {
                durationDescriptionText.setVisibility(View.VISIBLE);
            }
            // Asks the parent to focus slotView so the slot section is brought into view as the
            // description appears.
            slotView.getParent().requestChildFocus(slotView, slotView);

            // Unlike the Subscription checks, this comparison is case-sensitive, so any other
            // spelling of Single takes the end-date branch.
            if (productDetailsObject.getSubType() != null
                    && productDetailsObject.getSubType().getType().equals("Single")) {
                // Uses the sub-type duration and unit in bold; for a duration rendered as "2" with
                // unit "days", it reads "picked up after 2 days of start time".
                durationDescriptionText.setText(Html.fromHtml(new StringBuilder().append("The product will be picked up after ").append("<b><font color = \"black\">").append(AppUtils.getStringFromDouble(productDetailsObject.getSubType().getDuration())).append(" ").append(productDetailsObject.getSubType().getUnit()).append("</font></b>").append(" of start time").toString()));
            } else {
                // Combines the formatted end date with the selected slot text, both in bold black,
                // parsed as HTML.
                durationDescriptionText.setText(Html.fromHtml(new StringBuilder().append("The product will be picked up on ").append("<b><font color = \"black\">").append(AppUtils.getDate(productDetailsObject.getEndDate())).append("</font></b>").append(", between ").append("<b><font color = \"black\">").append(spinner.getSelectedItem().toString()).append("</font></b>").toString()));
            }
        }
    }

    /**
     * Swaps the address summary for the editable fields; initFragment also triggers this through
     * performClick for subscriptions.
     */
    @OnClick(R.id.edit_text)
    public void onClickEditAddress() {
        enterAddresslayout.setVisibility(View.VISIBLE);
        addressText.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
    }


    @OnClick(R.id.order_preview_button)
    public void onClickOrderPreviewButton() {
        // A product without a sub-type gives a null orderType, which fails the case-insensitive
        // Subscription test and takes the time slot branch.
        String orderType = productDetailsObject.getSubType() != null ? productDetailsObject.getSubType().getType() : null;
        if ("Subscription".equalsIgnoreCase(orderType)) {
            // Subscriptions send an empty time slot, since their slot section is hidden.
            mListener.onClickDeliveryOrderPreview(lineOne.getText().toString().trim(), lineTwo.getText().toString().trim(), pincode.getText().toString().trim(), phone.getText().toString().trim(), "", orderType);
        } else {
            // All fields are trimmed; when no slot list was loaded the spinner has no selection,
            // so an empty string is sent.
            mListener.onClickDeliveryOrderPreview(lineOne.getText().toString().trim(), lineTwo.getText().toString().trim(), pincode.getText().toString().trim(), phone.getText().toString().trim(), timeSlotSpinner.getSelectedItem() != null ? timeSlotSpinner.getSelectedItem().toString().trim() : "", orderType);
        }
    }

    @OnClick(R.id.drop_down_icon)
    public void onClickDropDownIcon() {
        // Lets the separate drop-down icon open the spinner as if it had been tapped.
        timeSlotSpinner.performClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);
        ButterKnife.bind(this, rootView);
        initFragment();
        return rootView;
    }

    /**
     * Implemented by the host activity; onAttach enforces this.
     */
    public interface DeliveryFragementListener {
        void onLearnMoreClicked(boolean fromSandbox);

        void onClickDeliveryOrderPreview(String lineOne, String lineTwo, String pincode, String phone, String timeSlot, String orderType);
    }
}
