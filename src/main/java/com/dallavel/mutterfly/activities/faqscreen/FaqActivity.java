/*
 * Shows a list of FAQ entries for one of two audiences. onCreate reads the "integer" extra and,
 * unless it is -1 or absent, asks the presenter to fetch FAQs. The presenter answers through
 * setData, which builds the list and reveals the bottom bar. The button in that bar asks the
 * presenter to open the full FAQ page in another screen.
 */
package com.dallavel.mutterfly.activities.faqscreen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.FaqAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.faqmodel.Faq;

import java.util.List;

public class FaqActivity extends BaseActivity<FaqActivityPresenter> implements FaqActivityContract.FaqView
{

    public FaqAdapter adapter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.faq_recylerview)
    public RecyclerView faqRecyclerview;

    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Assigned before super.onCreate so the presenter already exists when the base class's
        // onCreate runs.
        presenter = new FaqActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Must come after setContentView, since binding looks views up in the inflated layout; the
        // next line needs bottomLayout to be bound.
        ButterKnife.bind(this);
        bottomLayout.setVisibility(View.GONE);
        setupToolbar(toolbar, true, "FAQ");

        // A missing extra yields -1 and stops here, leaving the list empty and the bottom bar
        // hidden. In the presenter, 0 selects the sharer list and any other value selects the
        // requester list.
        int profileDataIntent = getIntent().getIntExtra("integer",-1);
        if (profileDataIntent==-1)
            return;
        presenter.callFaqApi(profileDataIntent);

    }


    @OnClick(R.id.read_all_faqs_button)
    public void onReadAllFaqsClick()
    {
        presenter.lauchFragmentFaqActivity();
    }


    @Override
    public void setData(List<Faq> list)
    {
        // Each call builds a fresh adapter and layout manager, replacing whatever an earlier call
        // set; the bottom bar only becomes visible once data has arrived.
        adapter = new FaqAdapter(this, list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(false);
        faqRecyclerview.setLayoutManager(layoutManager);
        faqRecyclerview.setAdapter(adapter);
        bottomLayout.setVisibility(View.VISIBLE);
    }

}
