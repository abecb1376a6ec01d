/*
 * Fills two editable GST fields from the presenter when the screen is created and passes their
 * text back to the presenter when save is clicked, so this class only binds views and shows
 * values.
 */
package com.dallavel.mutterfly.activities.gstdetailsscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.widgets.MfEditText;

public class GstDetailsActivity extends BaseActivity<GstDetailsActivityPresenter> implements GstDetailsActivityContract.GstDetailsView {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.gstin_name)
    public MfEditText gstinNameText;

    @BindView(R.id.gstin_number)
    public MfEditText gstinNumberText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter field is already set when the base
        // class's onCreate runs.
        presenter = new GstDetailsActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst_details);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "GST Details");

        presenter.requestGstDetails();
    }

    @Override
    public void setGstDetails(String gstinName, String gstinNumber) {
        gstinNameText.setText(gstinName);
        gstinNumberText.setText(gstinNumber);
    }

    @OnClick(R.id.save_button)
    public void onClickSaveButton() {
        presenter.callUpdateUserApi(gstinNameText.getText().toString().trim(), gstinNumberText.getText().toString());
    }

}
