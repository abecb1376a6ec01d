/*
 * Shows the stored list of experiences in a vertical RecyclerView. onCreate creates the presenter
 * before the base class's onCreate, binds the views, sets the toolbar and asks the presenter for
 * data. The presenter answers by calling setExperienceRecyclerView, which installs the adapter and
 * logs a CleverTap event. Back navigation opens HomeActivity when the launching intent carried
 * data.
 */
package com.dallavel.mutterfly.activities.experiencelistscreen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.adapters.ExperienceRecyclerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.List;

public class ExperienceListActivity extends BaseActivity<ExperienceListActivityPresenter> implements ExperienceListActivityContract.ExperienceListView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.experience_recyclerview)
    public RecyclerView experienceRecyclervView;

    @Override
    public void onBackPressed() {
        // When the launching intent carries a data URI, back closes this screen and starts
        // HomeActivity instead of returning to the previous screen.
        if (getIntent().getData() != null) {
            finishAndLaunchOtherActivity(HomeActivity.class);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created first so the presenter already exists when super.onCreate runs.
        presenter = new ExperienceListActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_list);
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "Premium Experiences");
        // Must come after ButterKnife.bind, because the presenter replies synchronously through
        // setExperienceRecyclerView, which uses the bound RecyclerView.
        presenter.requestExperienceRecyclerView();
    }

    @Override
    public void setExperienceRecyclerView(List<ExperienceModel> experienceModels) {
        // A new adapter is built on each call, replacing any earlier one.
        ExperienceRecyclerAdapter adapter = new ExperienceRecyclerAdapter(this, experienceModels, Glide.with(this));
        experienceRecyclervView.setHasFixedSize(true);
        experienceRecyclervView.setLayoutManager(new LinearLayoutManager(this));
        experienceRecyclervView.setAdapter(adapter);
        // The viewed event is logged each time the list is set, not once per screen.
        logExperienceAllCleverTapEvent();
    }

    private void logExperienceAllCleverTapEvent(){
        AppUtils.addEventsToCleverTap(this,((AppController)getApplicationContext()).getCleverTapInstance(),getString(R.string.clevertap_event_experience_all_viewed),null);
    }
}
