/*
 * Lets a stored user enter or edit the bank account for payouts, in two steps on one screen. It
 * loads the user from preferences; with no user, onCreate stops before setting up the toolbar and
 * showing the main layout. The first confirm press swaps the info panel for the detail form,
 * pre-filled from the user's first bank entry, and stores a flag so later visits open straight on
 * the form. The next press sends the fields through the presenter, which stores the updated user
 * and finishes the screen.
 */
package com.dallavel.mutterfly.activities.addpayoutscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.models.UserBank;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;

public class AddPayoutActivity extends BaseActivity<AddPayoutActivityPresenter> implements AddPayoutActivityContract.AddPayoutView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.accname)
    public MfEditText accountName;
    @BindView(R.id.accnumb)
    public MfEditText accountNumber;
    @BindView(R.id.accifsc)
    public MfEditText accountIfsc;
    @BindView(R.id.btnConfirm)
    public MfButton confirmButton;
    @BindView(R.id.rlInfo)
    public RelativeLayout infoRelative;
    @BindView(R.id.rlDetail)
    public RelativeLayout detailRelative;
    @BindView(R.id.main_layout)
    public View mainLayout;
    /**
     * Set by the first click, or by onCreate when it shows the form from the stored flag; the
     * button is then relabelled "Save".
     */
    public boolean isButtonChanged = false;
    /**
     * Loaded once in onCreate; both the confirm handler and changeLayout read its first bank
     * entry.
     */
    public User userObject;

    @OnClick(R.id.btnConfirm)
    public void onClickConfirmButton() {
        if (!isButtonChanged) {
            presenter.requestLayoutChange();
            confirmButton.setText("Save");
            isButtonChanged = true;
            presenter.savePaymentInfoshown();
        } else {
            // With no user, the second press does nothing.
            if (userObject != null) {
                UserBank userBankData = null;
                if (userObject.getBank() != null && !userObject.getBank().isEmpty()) {
                    userBankData = userObject.getBank().get(0);
                }
                // Stays empty when the user has no bank entry; otherwise the first entry's id goes
                // with the request.
                String userBankID = "";
                if (userBankData != null && !userBankData.getId().isEmpty()) {
                    userBankID = userBankData.getId();
                }
                // Field values are not checked here; the presenter rejects any empty one.
                presenter.callAddPayoutApi(userBankID, accountName.getText().toString(), accountNumber.getText().toString(), accountIfsc.getText().toString());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new AddPayoutActivityPresenter(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payout);
        ButterKnife.bind(this);

        userObject = AppUtils.deserializeAndGetFromPreference(this, "user_data", User.class);
        if (userObject == null) {
            return;
        }
        setupToolbar(toolbar, true, "Add Payout");

        mainLayout.setVisibility(View.VISIBLE);
        // Once the flag is stored, later launches skip the info panel and open on the filled form
        // with the button already reading "Save".
        if (presenter.getPaymentInfoShown()) {
            changeLayout();
            confirmButton.setText("Save");
            isButtonChanged = true;
        }
    }

    @Override
    public void changeLayout() {
        infoRelative.setVisibility(View.GONE);
        detailRelative.setVisibility(View.VISIBLE);
        // Only the first bank entry is shown; with none, the fields stay blank.
        if (userObject != null && userObject.getBank() != null && !userObject.getBank().isEmpty()) {
            UserBank userBankData = null;
            if (userObject.getBank() != null) {
                userBankData = userObject.getBank().get(0);
            }
            if (userBankData != null) {
                accountName.setText(userBankData.getName());
                accountNumber.setText(userBankData.getAccountNumber());
                accountIfsc.setText(userBankData.getIFSC());
            }
        }
    }
}
