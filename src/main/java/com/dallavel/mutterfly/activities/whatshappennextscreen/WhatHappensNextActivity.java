/*
 * Shows a fixed four-step list of what happens next, with an OK button that closes the screen.
 * onCreate creates the presenter, binds the views and sets an empty toolbar title, then asks the
 * presenter for the list. The presenter calls back into setRecyclerview, which builds the four
 * items from string and drawable resources and attaches a WhatHappensAdapter. The got-it button
 * calls finishActivity.
 */
package com.dallavel.mutterfly.activities.whatshappennextscreen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.WhatHappensAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.whathappensmodel.WhatHappensNextModel;

import java.util.ArrayList;
import java.util.List;

public class WhatHappensNextActivity extends BaseActivity<WhatHappensNextActivityPresenter> implements WhatHappensNextActivityContract.WhatHappensNextView {

    @BindView(R.id.what_happens_recyclerview) public RecyclerView whatHappensRecyclerview;

    @BindView(R.id.toolbar) public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class's onCreate already sees the presenter.
        presenter = new WhatHappensNextActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_happens_next);
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "");
        // Must follow ButterKnife.bind, because the callback it leads to uses the bound
        // RecyclerView.
        presenter.requestRecyclerview();
    }

    @Override
    public void setRecyclerview() {
        // Each item holds a title, a body text and an image resource, added in step order from one
        // to four.
        List<WhatHappensNextModel> whatHappensNextModelList = new ArrayList<>();
        whatHappensNextModelList.add(new WhatHappensNextModel(getString(R.string.whats_next_step_one_title), getString(R.string.whats_next_step_one_text), R.drawable.whats_next_one));
        whatHappensNextModelList.add(new WhatHappensNextModel(getString(R.string.whats_next_step_two_title), getString(R.string.whats_next_step_two_text), R.drawable.whats_next_two));
        whatHappensNextModelList.add(new WhatHappensNextModel(getString(R.string.whats_next_step_three_title), getString(R.string.whats_next_step_three_text), R.drawable.whats_next_three));
        whatHappensNextModelList.add(new WhatHappensNextModel(getString(R.string.whats_next_step_four_title), getString(R.string.whats_next_step_four_text), R.drawable.whats_next_four));

        // Declares that item changes do not change the RecyclerView's own size.
        whatHappensRecyclerview.setHasFixedSize(true);
        whatHappensRecyclerview.setLayoutManager(new LinearLayoutManager(WhatHappensNextActivity.this));
        // Glide.with(activity) ties image requests to this activity's lifecycle.
        WhatHappensAdapter whatHappensAdapter = new WhatHappensAdapter(WhatHappensNextActivity.this, whatHappensNextModelList, Glide.with(WhatHappensNextActivity.this));
        whatHappensRecyclerview.setAdapter(whatHappensAdapter);
    }

    @OnClick(R.id.got_it_button)
    public void onClickGotItButton(){
        finishActivity();
    }
}
