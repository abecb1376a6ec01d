/*
 * Collects the guest list for an experience booking and passes it on to the order review screen.
 * On creation it reads the experience and its order from intent extras, and only when both are
 * present does it set up the toolbar, preload Razorpay checkout and ask the presenter to build the
 * list, which calls back into setupGuestRecyclerView. The list starts with the signed-in user, and
 * the adapter is given a guest cap taken from the time slot that matches the order. Adding,
 * editing and removing guests all go through one dialog that updates the adapter. The next button
 * attaches guestList to the order and forwards both models.
 */
package com.dallavel.mutterfly.activities.addguestscreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.razorpay.Checkout;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.experiencerevieworderscreen.ExperienceReviewOrderActivity;
import com.dallavel.mutterfly.adapters.GuestAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceOrderModel;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceTimeSlots;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

public class AddGuestActivity extends BaseActivity<AddGuestActivityPresenter> implements AddGuestActivityContract.AddGuestView, GuestAdapter.AddGuestListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.guest_recyclerview)
    public RecyclerView guestRecyclerView;


    public ExperienceModel experienceModel;
    public ExperienceOrderModel experienceOrderModel;
    /**
     * Null until setupGuestRecyclerView runs, so the dialog and list callbacks depend on that
     * setup having happened.
     */
    public GuestAdapter adapter;
    /**
     * The same list object is given to the adapter and later attached to the order when moving to
     * review.
     */
    public List<GuestModel> guestList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate, so the presenter already exists while the base class's
        // onCreate runs.
        presenter = new AddGuestActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest);
        ButterKnife.bind(this);
        // These extra keys are the same ones launchExperienceReviewOrderActivity uses to forward
        // the models.
        experienceModel = getIntent().getParcelableExtra("parcelable_object");
        experienceOrderModel = getIntent().getParcelableExtra("parcelable_object_second");
        // If either extra is missing, neither the toolbar nor the guest list is set up.
        if (experienceModel != null && experienceOrderModel != null) {
            setupToolbar(toolbar, true, "Guests Details");
            Checkout.preload(getApplicationContext());
            presenter.requestSetupGuestRecyclerview();
        }
    }

    @Override
    public void setupGuestRecyclerView() {

       // The user is read from the "user_data" preference entry, and if that yields null the list
       // starts empty.
       User user = (User) AppUtils.deserializeAndGetFromPreference(this,"user_data",User.class);
        if (user != null) {
            // the signed-in user is the first guest
            GuestModel model = new GuestModel();
            model.setGuestFirstName(user.getFirstName());
            model.setGuestLastName(user.getLastName());
            model.setDoSendEmail(true);
            // Uses the first profile picture URL, or an empty string when there is no list or it
            // is empty.
            model.setGuestImage(user.getProfilePicList() != null && !user.getProfilePicList().isEmpty() ? user.getProfilePicList().get(0).getImageUrl() : "");
            // Without an email object the guest's email is left unset.
            if(user.getEmail()!= null)
            model.setGuestEmailId(user.getEmail().getEmail());
            guestList.add(0, model);
        }
        // Stays 0 if no slot name matches the order's time slot.
        int maximumAllowableGuestCount = 0;
        for (ExperienceTimeSlots timeSlots : experienceModel.getExperienceTimeSlotsList()) {
            // The comparison ignores case and the first match wins, so for slots "Morning" with 4
            // guests and "Evening" with 6, an order slot of "evening" gives a cap of 6.
            if (timeSlots.getSlotName().equalsIgnoreCase(experienceOrderModel.getTimeSlot())) {
                maximumAllowableGuestCount = timeSlots.getGuestCount();
                break;
            }
        }

        // The activity is passed as the listener that receives the add and edit callbacks,
        // together with the cap.
        adapter = new GuestAdapter(this, guestList, Glide.with(this),this, maximumAllowableGuestCount);
        guestRecyclerView.setHasFixedSize(true);
        guestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        guestRecyclerView.setAdapter(adapter);
    }

    /**
     * Goes through the presenter, which calls showAddGuestDialog back on this view.
     */
    @Override
    public void onAddOrEditGuestClicked(GuestModel guest, int position) {
        presenter.requestAddGuestDialog(guest, position);
    }

    /**
     * A null model means add mode, and a non-null model means edit mode for the guest at position.
     */
    @Override
    public void showAddGuestDialog(final GuestModel model, final int position) {

        final Dialog dialog = new Dialog(this, R.style.SlideUpDialogStyle);
        View dialogView = View.inflate(this, R.layout.add_guest_dialog_layout, null);
        dialog.setContentView(dialogView);
        MfTextView guestNumberText = (MfTextView) dialogView.findViewById(R.id.guest_number_text);
        final MfEditText firstNameEdit = (MfEditText) dialogView.findViewById(R.id.guest_first_name);
        final MfEditText lastNameEdit = (MfEditText) dialogView.findViewById(R.id.guest_last_name);
        final MfEditText emailEdit = (MfEditText) dialogView.findViewById(R.id.guest_email);
        final CheckBox sendInfoCheckBox = (CheckBox) dialogView.findViewById(R.id.send_booking_info_checkbox);
        MfButton addGuestButton = (MfButton) dialogView.findViewById(R.id.add_guest_button);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.close);
        MfTextView removeGuestText = (MfTextView) dialogView.findViewById(R.id.remove_guest_text);

        // In edit mode the number shown is position plus one, so position 0 shows "Guest 1".
        if (model != null) {
            firstNameEdit.setText(model.getGuestFirstName());
            lastNameEdit.setText(model.getGuestLastName());
            emailEdit.setText(model.getGuestEmailId());
            sendInfoCheckBox.setChecked(model.isDoSendEmail());
            removeGuestText.setVisibility(View.VISIBLE);
            addGuestButton.setText("Save Guest");
            guestNumberText.setText("Guest " + String.valueOf(position + 1));
        } else {
            // In add mode the number is the next free slot, so with 2 guests it shows "Guest 3".
            removeGuestText.setVisibility(View.GONE);
            addGuestButton.setText("Add Guest");
            guestNumberText.setText("Guest " + String.valueOf(guestList.size() + 1));
        }

        addGuestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();

                String firstName = firstNameEdit.getText().toString();
                String lastName = lastNameEdit.getText().toString();
                String emailId = emailEdit.getText().toString();
                boolean doSendEmail = sendInfoCheckBox.isChecked();

                if (model == null) {
                    // Adding needs only the first and last name, and the email may be left empty.
                    if (firstName.isEmpty() || lastName.isEmpty()) {
                        showMessage("Please enter first and last name of guest");
                    } else {
                        GuestModel guest = new GuestModel();
                        guest.setGuestFirstName(firstName);
                        guest.setGuestLastName(lastName);
                        guest.setGuestEmailId(emailId);
                        guest.setDoSendEmail(doSendEmail);
                        adapter.addGuestToList(guest);
                        dialog.dismiss();
                    }
                } else {
                    // Editing also requires a non-empty email, yet shows the same message about
                    // names.
                    if (firstName.isEmpty() || lastName.isEmpty() || emailId.isEmpty()) {
                        showMessage("Please enter first and last name of guest");
                    } else {
                        // The existing model is changed in place and then handed to the adapter
                        // for the same position.
                        model.setGuestFirstName(firstName);
                        model.setGuestLastName(lastName);
                        model.setGuestEmailId(emailId);
                        model.setDoSendEmail(doSendEmail);
                        adapter.modifyGuest(position, model);
                        dialog.dismiss();
                    }
                }
            }
        });

        // The remove text is visible only in edit mode, so here position always refers to a guest
        // that already exists.
        removeGuestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                adapter.removeGuest(position);
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @OnClick(R.id.next_button)
    public void onClickNextButton() {
        presenter.requestExperienceReviewOrderActivity();
    }

    @Override
    public void launchExperienceReviewOrderActivity() {
        // Only experienceModel is checked before the list is attached and both models are
        // forwarded under the keys that onCreate reads.
        if (experienceModel != null) {
            experienceOrderModel.setGuestList(guestList);
            Intent launchExperienceReviewOrderActivity = new Intent(this, ExperienceReviewOrderActivity.class);
            launchExperienceReviewOrderActivity.putExtra("parcelable_object", experienceModel);
            launchExperienceReviewOrderActivity.putExtra("parcelable_object_second", experienceOrderModel);
            startActivity(launchExperienceReviewOrderActivity);
        }
    }
}
