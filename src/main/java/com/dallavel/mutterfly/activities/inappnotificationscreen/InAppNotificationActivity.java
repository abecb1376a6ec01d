/*
 * Lists notifications page by page and opens the screen each one points to. onCreate asks the
 * presenter for page 1, and the response either fills the list through setNotificationData or
 * shows the empty-state layout, whose two underlined links restart the home screen on a chosen
 * tab. On onLoad, loadMoreDataFromApi appends a null placeholder row and requests the next page;
 * setNotificationData swaps that placeholder for the results, while removeLoadingRow drops it and
 * steps the page back after a failure. Tapping a notification turns its click action into an
 * intent with extras, launches it, marks the notification checked and recolours the row on return.
 */
package com.dallavel.mutterfly.activities.inappnotificationscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.InAppNotificationAdapter;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.inappnotificationmodel.NotificationModel;
import com.dallavel.mutterfly.data.network.model.inappnotificationmodel.NotificationPayload;
import com.dallavel.mutterfly.utils.AppConstants;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

public class InAppNotificationActivity extends BaseActivity<InAppNotificationActivityPresenter>
        implements InAppNotificationActivityContract.InAppNotificationView,
        InAppNotificationAdapter.OnNotificationAdapterListener {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.notification_recyclerview) public RecyclerView notificationRecyclerview;
    @BindView(R.id.no_notification_layout) public LinearLayout noNotificationLayout;
    @BindView(R.id.search_product_link) public MfTextView searchProductLink;
    @BindView(R.id.list_new_item_link) public MfTextView listNewItemLink;

    /**
     * The same list object is handed to the adapter in onCreate, so edits here are what the rows
     * show; a trailing null entry stands for the loading row while a later page is in flight.
     */
    public List<NotificationModel> notificationModels = new ArrayList<>();
    public InAppNotificationAdapter adapter;
    /**
     * Last page requested, counting from 1; raised before each further load and lowered again when
     * that load fails.
     */
    public int page = 1;
    /**
     * Stays -1 until the first page arrives, so loadMoreDataFromApi requests nothing before then
     * (size 0 < -1 is false).
     */
    public int totalCount = -1;
    /**
     * Row of the last tapped notification, used by onActivityResult to find its view holder.
     */
    public int position = -1;
    /**
     * Request code for the screens opened from a notification, checked again in onActivityResult.
     */
    public int NOTIFICATION_RESULT_CODE = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new InAppNotificationActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_notification);
        ButterKnife.bind(this);

        setupToolbar(toolbar, true, "Notifications");

        // The request goes out before the adapter exists, but its response comes back through
        // enqueue after onCreate has finished; the no-connection path that runs at once only
        // touches the loading indicator and a message.
        presenter.callGetNotificationApi(page);

        adapter = new InAppNotificationAdapter(this, notificationModels, Glide.with(this), this);
        notificationRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        notificationRecyclerview.setHasFixedSize(true);
        notificationRecyclerview.setAdapter(adapter);
    }

    /**
     * Every page overwrites totalCount, and a null list changes nothing else. Example: totalCount
     * 25, page 1 brings 10 rows; loading adds a null (11 entries), page 2 removes it and appends
     * 10, giving 20.
     */
    @Override
    public void setNotificationData(List<NotificationModel> notificationModels, int totalCount) {
        this.totalCount = totalCount;
        if (notificationModels != null) {
            // An empty list means this is the first page, so there is no placeholder to remove and
            // the list becomes visible.
            if (this.notificationModels.isEmpty()) {
                notificationRecyclerview.setVisibility(View.VISIBLE);
                this.notificationModels.addAll(notificationModels);
                adapter.notifyDataSetChanged();
            } else {
                // Drop the loading placeholder before appending the next page
                this.notificationModels.remove(this.notificationModels.size() - 1);
                this.notificationModels.addAll(notificationModels);
                adapter.refreshAdapter();
            }
        }
    }

    /**
     * Assumes the last entry is the placeholder; the presenter calls this only for pages after the
     * first.
     */
    @Override
    public void removeLoadingRow() {
        // The next bind of the last row asks for the failed page again.
        notificationModels.remove(notificationModels.size() - 1);
        // After the removal the size equals the placeholder's old index, e.g. 11 entries become 10
        // and row 10 is reported gone.
        adapter.notifyItemRemoved(notificationModels.size());
        adapter.isLoading = false;
        // Stepping back means loadMoreDataFromApi raises page to the same number it just failed
        // on.
        page = page - 1;
    }

    @OnClick(R.id.search_product_link)
    public void onSearchProductLinkClicked() {
        // Both links restart the home screen, each passing the id of a bottom navigation item to
        // select.
        presenter.requestHomeScreen(R.id.action_bottom_search);
    }

    @OnClick(R.id.list_new_item_link)
    public void onListNewItemLinkClicked() {
        presenter.requestHomeScreen(R.id.action_bottom_my_items);
    }

    /**
     * Each span covers the full text, so the whole link string is underlined; nothing here makes
     * the recycler view visible.
     */
    @Override
    public void setNoNotificationLayout() {
        String str = getString(R.string.no_notif_search_product);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UnderlineSpan(), 0, str.length(), 0);

        searchProductLink.setTextColor(ContextCompat.getColor(this, R.color.color_link_blue_lighter));
        searchProductLink.setText(spannableString);

        String str2 = getString(R.string.no_notif_list_item);
        SpannableString spannableString2 = new SpannableString(str2);
        spannableString2.setSpan(new UnderlineSpan(), 0, str2.length(), 0);

        listNewItemLink.setTextColor(ContextCompat.getColor(this, R.color.color_link_blue_lighter));
        listNewItemLink.setText(spannableString2);

        noNotificationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoad() {
        // Posting defers the insert until after the current RecyclerView callback, since
        // RecyclerView rejects change notifications while it computes a layout or scrolls.
        notificationRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                loadMoreDataFromApi();
            }
        });
    }

    private void loadMoreDataFromApi() {
        // Loads only while fewer rows are held than the server total, e.g. 20 of 25 requests page
        // 3, while 25 of 25 stops.
        if (notificationModels.size() < totalCount) {
            page = page + 1;
            // A null entry shows the loading row until the next page arrives or fails
            notificationModels.add(null);
            adapter.notifyItemInserted(notificationModels.size() - 1);
            presenter.callGetNotificationApi(page);
        }
    }

    @Override
    public void onClickNotification(NotificationModel notificationModel, int position) {
        this.position = position;
        NotificationPayload notificationPayload = notificationModel.getNotificationPayload();
        // A notification without a payload does nothing on tap and is not marked checked.
        if (notificationPayload != null) {
            // The click action doubles as the intent action, so the target screen is resolved by
            // action rather than by class.
            Intent intent = new Intent(notificationPayload.getClickAction());
            intent.putExtra("is_from_in_app_notification", true);
            int type = -1;
            // Unlisted actions leave type at -1, so the intent is still launched but carries only
            // the in-app flag.
            switch (notificationPayload.getClickAction()) {
                case "com.dallavel.mutterfly.MF_PRODUCT_ACTIVITY":
                    type = 0;
                    break;
                case "com.dallavel.mutterfly.ORDER_CONFIRM_NEW_ACTIVITY":
                    type = 1;
                    break;
                case "com.dallavel.mutterfly.ORDER_CONFIRMATION_ACTIVITY":
                    type = 2;
                    break;
                case "com.dallavel.mutterfly.ADD_PRODUCTS_ACTIVITY":
                    type = 3;
                    break;
                case "com.dallavel.mutterfly.EXPERIENCE_ACTIVITY":
                    type = 4;
                    break;
                case "com.dallavel.mutterfly.HOME_ACTIVITY":
                    type =5;
                    break;
            }

            // Each case adds its extras only when the ids it needs are non-empty; otherwise the
            // screen opens without them.
            switch (type) {
                case 0:
                    if (notificationPayload.getProductId() != null && !notificationPayload.getProductId().isEmpty()) {
                        intent.putExtra("productId", notificationPayload.getProductId());
                        intent.putExtra("integer", 1);
                    }
                    break;
                case 1:
                case 2:
                    if (notificationPayload.getOrderId() != null && !notificationPayload.getOrderId().isEmpty()) {
                        // Both order actions share extras, with "integer" taken from the payload's
                        // own type rather than a fixed value.
                        intent.putExtra("integer", notificationPayload.getType());
                        intent.putExtra("order_id", notificationPayload.getOrderId());
                        intent.putExtra("extend_order_id", notificationPayload.getExtendOrderId());
                    }
                    break;
                case 3:
                    if (notificationPayload.getUserProductId() != null && !notificationPayload.getUserProductId().isEmpty() &&
                            notificationPayload.getProductName() != null && !notificationPayload.getProductName().isEmpty()) {
                        intent.putExtra("user_product_id", notificationPayload.getUserProductId());
                        intent.putExtra(AppConstants.PRODUCT_NAME, notificationPayload.getProductName());
                    }
                    break;
                case 4:
                    if (notificationPayload.getExperienceId() != null && !notificationPayload.getExperienceId().isEmpty()) {
                        intent.putExtra("experienceId", notificationPayload.getExperienceId());
                    }
                    break;
                case 5:
                    if (notificationPayload.getNavigationId() != null && !notificationPayload.getNavigationId().isEmpty()) {
                        // Resolves the payload's resource name to an id int, the same
                        // "navigation_id" form requestHomeScreen sends; getIdentifier gives 0 when
                        // no such id exists.
                        intent.putExtra("navigation_id", getResources().getIdentifier(notificationPayload.getNavigationId(), "id",
                                getPackageName()));
                    }
                    break;
            }

            try {
                // The home action is marked checked first, then launched with NEW_TASK and
                // CLEAR_TASK, which clears any existing task for it, so no result comes back and
                // position goes unused.
                if (notificationPayload.getClickAction().equals("com.dallavel.mutterfly.HOME_ACTIVITY")) {
                    presenter.callNotificationCheckedApi(notificationModel.getNotificationId());
                    Intent homeIntent = new Intent(intent);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeIntent);
                } else {
                    // Other screens open for a result so the row can be recoloured; if no activity
                    // handles the action this throws first and the notification is not marked
                    // checked.
                    startActivityForResult(intent, NOTIFICATION_RESULT_CODE);
                    presenter.callNotificationCheckedApi(notificationModel.getNotificationId());
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any result code, so the row is recoloured whether or not the opened screen set
        // a result.
        if (requestCode == NOTIFICATION_RESULT_CODE) {
            RecyclerView.ViewHolder viewHolder = notificationRecyclerview.findViewHolderForLayoutPosition(position);
            // The holder is null when the tapped row is not laid out, e.g. scrolled off screen,
            // and then no colour changes.
            if (viewHolder != null) {
                InAppNotificationAdapter.NotificationViewHolder notificationViewHolder = (InAppNotificationAdapter.NotificationViewHolder) viewHolder;
                notificationViewHolder.getNotificationLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.color_activity_bg));
            }
        }

    }
}
