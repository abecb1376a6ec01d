/*
 * Runs the order statistics screen. onCreate binds the views, hides the main content and asks the
 * presenter to fetch the stats. The result arrives through setOrderStatsData, which either fills
 * the list and the total earning or reveals the empty-state layout. The views must be bound before
 * the request is started, because the result handler writes straight into them.
 */
package com.dallavel.mutterfly.activities.statsscreen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.StatsAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.statsmodel.Stats;
import com.dallavel.mutterfly.data.network.model.statsmodel.StatsResponse;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class StatsActivity extends BaseActivity<StatsActivityPresenter> implements StatsActivityContract.StatsView{

    @BindView(R.id.toolbar) public Toolbar toolbar;

    @BindView(R.id.main_layout) public LinearLayout mainLayout;
    @BindView(R.id.no_stats_layout) public LinearLayout noStatsLayout;
    @BindView(R.id.monthly_earing) public MfTextView totalEarning;
    @BindView(R.id.stats_recyclerview) public RecyclerView statsRecyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before the base class's onCreate runs, so it is never null
        // from that call onward.
        presenter = new StatsActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout. Until then every bound field is null.
        ButterKnife.bind(this);
        // The content stays hidden until a response with at least one stats entry arrives. A null
        // response or an empty list never reveals it.
        mainLayout.setVisibility(View.GONE);
        setupToolbar(toolbar,true,"Statistics");
        presenter.callOrderStatsApi();
    }

    @Override
    public void setOrderStatsData(StatsResponse orderStatsResponse) {
        // For a null response neither layout is made visible, so the screen shows neither content
        // nor the empty state.
        if (orderStatsResponse != null){
            List<Stats> statsList = orderStatsResponse.getStatsList();
            if (statsList != null && !statsList.isEmpty()){
                mainLayout.setVisibility(View.VISIBLE);
                StatsAdapter statsAdapter = new StatsAdapter(StatsActivity.this,statsList);
                statsRecyclerview.setHasFixedSize(true);
                statsRecyclerview.setLayoutManager(new LinearLayoutManager(StatsActivity.this));
                statsRecyclerview.setAdapter(statsAdapter);
                // The total is the rs_sysmbol string, a space, and the earning formatted by
                // AppUtils.getStringFromDouble.
                totalEarning.setText(getString(R.string.rs_sysmbol)+" "+ AppUtils.getStringFromDouble(orderStatsResponse.getTotalEarning()));
            }else {
                // Reached for a null or empty list. Only the empty layout appears, and mainLayout
                // stays GONE.
                noStatsLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
