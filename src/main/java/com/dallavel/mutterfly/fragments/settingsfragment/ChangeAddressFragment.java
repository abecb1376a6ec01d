/*
 * Shows the signed-in user's name and first saved address in editable fields, then hands the
 * edited values to the hosting activity. onAttach requires the host to implement
 * ChangeAddressListener. onCreateView binds the views and loads the User stored under the
 * "user_data" preference key; only when that load succeeds does it fill the form through
 * initFragment. Tapping the bottom button reads the form back into the string fields and passes
 * them, with the stored address id, to onSaveAddressButtonClicked.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.models.UserAddress;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ChangeAddressFragment extends Fragment {

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.bottom_continue_text)
    public MfTextView continueButton;
    public Context context;
    @BindView(R.id.address_text_one)
    public MfEditText addressLineOne;
    @BindView(R.id.address_text_two)
    public MfEditText addressLineTwo;
    @BindView(R.id.address_text_four)
    public MfEditText addressLineFour;
    @BindView(R.id.address_text)
    public MfTextView addressText;
    @BindView(R.id.user_name_text)
    public MfTextView userName;
    @BindView(R.id.edit_address_button)
    public MfTextView editAddressButton;
    @BindView(R.id.add_address_layout)
    public LinearLayout addAddressLayout;
    @BindView(R.id.existing_address_layout)
    public LinearLayout existingAddressLayout;
    @BindView(R.id.email_text)
    public MfEditText emailText;
    @BindView(R.id.email_divider)
    public View emailDivider;
    /**
     * Loaded in onCreateView; initFragment reads it without a null check, so it must be set before
     * that call.
     */
    public User userObject;
    /**
     * First entry of the user's address list, or null when the list is null, empty or starts with
     * null; its id travels with each save.
     */
    public UserAddress userAddress;
    public ChangeAddressListener changeAddressListener;
    /**
     * These strings are refilled from the edit texts on each save click and keep their earlier
     * values when the add-address layout is not visible.
     */
    public String email;
    public String pincode;
    public String addressLine1;
    public String addressLine2;

    private void initFragment() {

        // A null list, an empty list or a null first entry all leave userAddress null instead of
        // throwing.
        if (userObject.getAddress() != null && !userObject.getAddress().isEmpty() && userObject.getAddress().get(0) != null) {
            userAddress = userObject.getAddress().get(0);
        }
        // mainLayout was hidden in onCreateView and is shown only here, once the data is in place.
        mainLayout.setVisibility(View.VISIBLE);
        addAddressLayout.setVisibility(View.VISIBLE);
        continueButton.setText("Save");
        userName.setText(userObject.getFirstName() + " " + userObject.getLastName());
        if (userAddress != null) {
            addressLineOne.setText(userAddress.getLine1());
            addressLineTwo.setText(userAddress.getLine2());
            addressLineFour.setText(userAddress.getPincode());
        }

        // The email box is hidden only when the user already has a non-empty email; otherwise it
        // stays visible for input.
        if (userObject.getEmail() != null && userObject.getEmail().getEmail() != null && !userObject.getEmail().getEmail().isEmpty()) {
            email = userObject.getEmail().getEmail();
            emailText.setText(email);
            hideEmailBox();
        }
    }

    private boolean isAddAddressLayoutVisisble() {
        return addAddressLayout.getVisibility() == View.VISIBLE;
    }

    private void hideEmailBox() {
        emailText.setVisibility(View.GONE);
        emailDivider.setVisibility(View.GONE);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeAddressListener) {
            changeAddressListener = (ChangeAddressListener) context;
        } else {
            // Failing on attach means a host without the interface crashes at once rather than on
            // the first save click.
            throw new RuntimeException(context + " must implement ChangeAddressListener");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_address, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        // Kept hidden until initFragment runs, so a missing user leaves nothing shown.
        mainLayout.setVisibility(View.GONE);
        userObject = (User) AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
        // With no stored user the method returns null, so the fragment has no view.
        if (userObject == null) {
            return null;
        }
        initFragment();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        changeAddressListener = null;
    }

    @OnClick(R.id.bottom_continue_text)
    public void onClickContinueButton() {
        // An empty string, not null, is sent when there is no existing address.
        String addressId = "";
        if (userAddress != null) {
            addressId = userAddress.getId();
        }

        // Form values are read only when the add-address layout is visible, and initFragment
        // always makes it visible.
        if (isAddAddressLayoutVisisble()) {
            addressLine1 = addressLineOne.getText().toString().trim();
            addressLine2 = addressLineTwo.getText().toString().trim();
            pincode = addressLineFour.getText().toString().trim();
            email = emailText.getText().toString().trim();
        }

        // The third address line is always sent as an empty string.
        changeAddressListener.onSaveAddressButtonClicked(addressLine1, addressLine2, "", pincode, addressId);

    }

    /**
     * Implemented by the host activity. It receives the trimmed form values and the id of the
     * address being replaced, or an empty id when there is none.
     */
    public interface ChangeAddressListener {
        void onSaveAddressButtonClicked(String addressLine1, String addressLine2, String addressLine3, String pincode, String addressId);
    }
}
