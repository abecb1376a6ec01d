/*
 * Shows the user's credit balance and a paged list of credit transactions. onCreate asks the
 * presenter for page 1, and the presenter's callbacks answer with setCreditsData or
 * removeLoadingRow. When the adapter reports through onLoad that more rows are wanted,
 * loadMoreDataFromApi appends a null loading row and requests the next page. setCreditsData then
 * removes that row and appends the new page. creditLogsList is shared with the adapter, while page
 * and totalTransactions track how far loading has gone.
 */
package com.dallavel.mutterfly.activities.mfcreditscreen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.homeactivityscreen.HomeActivity;
import com.dallavel.mutterfly.adapters.MutterflyCreditsRecyclerAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.referearnmodels.CreditLogs;
import com.dallavel.mutterfly.data.network.model.referearnmodels.CreditLogsResponse;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

public class MutterflyCreditsActivity extends BaseActivity<MutterflyCreditsActivityPresenter> implements MutterflyCreditsActivityContract.MutterflyCreditsView,
        MutterflyCreditsRecyclerAdapter.OnCreditLogsAdapterListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.credit_transaction_recyclerview)
    public RecyclerView creditRecyclerview;

    @BindView(R.id.credit_balance)
    public MfTextView creditBalance;

    @BindView(R.id.no_credit_transaction_layout)
    public LinearLayout noCreditTransactionLayout;

    @BindView(R.id.empty_wallet_text)
    public MfTextView emptyWalletText;

    public MutterflyCreditsRecyclerAdapter adapter;

    /**
     * The adapter is handed this same list, so changes here appear after the notify calls; a null
     * entry is the loading row.
     */
    public List<CreditLogs> creditLogsList;

    /**
     * The last page requested, starting at 1; it goes up on each load-more and back down when a
     * later page fails.
     */
    public int page = 1;

    /**
     * Transaction count from the server, set from each non-empty response; load-more stops once
     * the list reaches it.
     */
    public int totalTransactions;

    public MutterflyCreditsActivity() {
        creditLogsList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new MutterflyCreditsActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutterfly_credits);

        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "");

        // Hidden until the first response; setCreditsData makes it visible again.
        mainLayout.setVisibility(View.GONE);

        presenter.callGetCreditsLogsApi(page); // first page of transactions

        adapter = new MutterflyCreditsRecyclerAdapter(this, creditLogsList,this);
        creditRecyclerview.setHasFixedSize(true);
        creditRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        creditRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onLoad() {
        // post runs the load-more after the current pass instead of inside the adapter callback
        // that called onLoad.
        creditRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                triggerLoadMore(MutterflyCreditsActivity.this);
            }
        });
    }

    public static void triggerLoadMore(MutterflyCreditsActivity creditsActivity) {
        creditsActivity.loadMoreDataFromApi();
    }

    // Adds a null placeholder row (loading item) and requests the next page
    private void loadMoreDataFromApi() {
        // The size includes any loading row; for example, with totalTransactions 25 and 10 rows,
        // page 2 is requested, and once the list holds 25 rows nothing more is requested.
        if (creditLogsList.size() < totalTransactions) {
            page++;

            // The null row is later taken off the end by setCreditsData or by removeLoadingRow.
            creditLogsList.add(null);

            adapter.notifyItemInserted(creditLogsList.size() - 1);

            presenter.callGetCreditsLogsApi(page);
        }

    }


    @Override
    public void setCreditsData(CreditLogsResponse creditLogs) {

        // Text is "Balance : ", then the rs_sysmbol string, a space, and the user's credits.
        creditBalance.setText(new StringBuilder("Balance : ").append(getString(R.string.rs_sysmbol)).append(" ")
                .append(creditLogs.getUserCredits()).toString());

        // An empty or missing list hides the recycler and shows the empty-wallet message, and
        // totalTransactions is left as it was.
        if (creditLogs.getCreditLogsList() == null || creditLogs.getCreditLogsList().isEmpty()) {
            String text = "Your wallet is empty at the moment.<br/>Invite your friend and earn <b>Rs 150</b> per friend," +
                    " once they order on brightwing.";

            emptyWalletText.setText(Html.fromHtml(text));
            creditRecyclerview.setVisibility(View.GONE);
            noCreditTransactionLayout.setVisibility(View.VISIBLE);
        }
        else {
            totalTransactions = creditLogs.getTransactionsCount();
            if (this.creditLogsList != null) {
                // The first page lands in an empty list and refreshes the whole adapter; later
                // pages arrive with the null loading row still last.
                if (this.creditLogsList.isEmpty()) {
                    this.creditLogsList.addAll(creditLogs.getCreditLogsList());
                    adapter.notifyDataSetChanged();
                }
                else {
                    // drop the loading placeholder before appending the next page
                    this.creditLogsList.remove(this.creditLogsList.size() - 1);
                    this.creditLogsList.addAll(creditLogs.getCreditLogsList());
                    adapter.refreshAdapter();
                }
            }
        }
        // Runs in both branches, undoing the GONE set in onCreate.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeLoadingRow() {
        // The next bind of the last row asks for the failed page again.
        creditLogsList.remove(creditLogsList.size() - 1);
        // After the removal the size equals the removed row's index: for example, 11 rows with the
        // loading row at 10 become 10 rows, and row 10 is reported as removed.
        adapter.notifyItemRemoved(creditLogsList.size());
        adapter.isLoading = false;
        // Stepping back means the next load-more asks for the same page again; a failed page 3
        // returns page to 2, and the retry increments it to 3.
        page--;
    }

    @OnClick(R.id.invite_friends_button)
    public void onClickInviteFriendsButton() {
        presenter.launchInviteActivity();
    }

    @Override
    public void onBackPressed() {
        // With the "integer" extra, back works normally; without it, all activities are finished
        // and HomeActivity is launched.
        if (getIntent().hasExtra("integer"))
            super.onBackPressed();
        else
            finishAllTheActivitiesAndLaunchNewActivity(HomeActivity.class);
    }
}
