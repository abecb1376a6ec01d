/*
 * Shows a paged list of in-app notifications in a RecyclerView and asks its listener for more as
 * the user reaches the end. A null entry in the data list stands for a loading row:
 * getItemViewType maps it to LOADING_VIEW, so onCreateViewHolder builds a spinner holder, while
 * real models get a NotificationViewHolder that fills in text, background and two Glide images.
 * Binding the last position sets isLoading and calls onLoad, and the host then calls
 * refreshAdapter to clear the flag. Taps on a notification go to the listener with the row's
 * adapter position.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.inappnotificationmodel.NotificationModel;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class InAppNotificationAdapter extends BaseAdapter<NotificationModel, InAppNotificationAdapter.MyViewHolder> {

    public OnNotificationAdapterListener listener;
    public RequestManager glide;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, so the
     * two values must stay distinct.
     */
    public final int NOTIFICATION_VIEW = 1;
    public final int LOADING_VIEW = 2;

    /**
     * Allows only one page request at a time. It is true from the bind that calls onLoad until
     * refreshAdapter resets it.
     */
    public boolean isLoading = false;

    public InAppNotificationAdapter(Context context, List<NotificationModel> dataList, RequestManager glide, OnNotificationAdapterListener listener) {
        super(context, dataList);
        this.glide = glide;
        this.listener = listener;

    }

    @Override
    public int getItemViewType(int position) {
        // Null marks a loading row, so the host appends null to show a spinner at the end. The
        // position must lie within getData().
        if (getData().get(position) == null)
            return LOADING_VIEW;
        else
            return NOTIFICATION_VIEW;
    }

    /**
     * Rebinds every current row and then clears isLoading. Until this runs, or a failed page is
     * taken out, binding the last row asks for nothing more.
     */
    public void refreshAdapter() {
        notifyItemRangeChanged(0, getData().size());
        isLoading = false;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // Binding the last row asks the listener for the next page
        if (position >= getItemCount() - 1 && !isLoading && listener != null) {
            // The flag is set before onLoad is called, so repeated binds of the last row ask for
            // only one page until refreshAdapter or a failed page clears it.
            isLoading = true;
            listener.onLoad();
        }
        // Loading rows have nothing to bind
        if (getItemViewType(position) == NOTIFICATION_VIEW)
            super.onBindViewHolder(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOADING_VIEW:
                return new LoadingViewHolder(parent, R.layout.loading_recycler_layout);
            case NOTIFICATION_VIEW:
                return new NotificationViewHolder(parent, R.layout.notification_layout);
            default:
                return null;
        }
    }

    /**
     * Shared base for both row kinds. It casts the bound and clicked objects to NotificationModel
     * and forwards them to hooks that do nothing unless overridden. Long clicks return false by
     * default.
     */
    public class MyViewHolder extends BaseViewHolder {
        public MyViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        @Override
        public void bind(Object object, int position) {
            bindModel((NotificationModel) object, position);
        }

        @Override
        public boolean onItemLongClick(View view, Object o) {
            return canLongClick();
        }

        @Override
        public void onItemClick(View view, Object o) {
            onModelClick(view, (NotificationModel) o);
        }

        public void bindModel(NotificationModel model, int position) {

        }

        public void onModelClick(View view, NotificationModel model) {

        }

        public boolean canLongClick() {
            return false;
        }
    }

    public class NotificationViewHolder extends MyViewHolder implements View.OnClickListener {

        @BindView(R.id.main_notif_layout)
        public RelativeLayout notificationLayout;
        @BindView(R.id.notification_title)
        public MfTextView notificationTitle;
        @BindView(R.id.notification_content)
        public MfTextView notificationContent;
        @BindView(R.id.notification_date)
        public MfTextView notificationDate;
        @BindView(R.id.notification_image)
        public ImageView notificationImage;
        @BindView(R.id.notification_type_image)
        public ImageView notificationTypeImage;


        public NotificationViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        private int getBackgroundColor() {
            // setBackgroundColor in bindModel leaves a ColorDrawable as the background, so this
            // reads back the color just chosen for the current model.
            return ((ColorDrawable) notificationLayout.getBackground()).getColor();
        }

        @Override
        public void bindModel(NotificationModel model, int position) {
            notificationTitle.setText(model.getTitle());
            notificationContent.setText(model.getMessage());
            notificationDate.setText(model.getCreatedAt());
            // The background is set before the icon request because that request's placeholder and
            // error drawables copy this color, so a missing icon blends into the row.
            if (model.isChecked()) {
                notificationLayout.setBackgroundColor(ContextCompat.getColor(InAppNotificationAdapter.this.getContext(), R.color.color_activity_bg));
            } else {
                notificationLayout.setBackgroundColor(ContextCompat.getColor(InAppNotificationAdapter.this.getContext(), R.color.color_white));
            }
            glide.load(model.getIcon())
                    .placeholder(new ColorDrawable(getBackgroundColor()))
                    .error(new ColorDrawable(getBackgroundColor()))
                    .crossFade()
                    .into(notificationTypeImage);

            // The sender image is cropped to a circle and shows a fixed profile placeholder while
            // loading or on error.
            glide.load(model.getImage())
                    .crossFade()
                    .transform(new CircleTransform(InAppNotificationAdapter.this.getContext()))
                    .placeholder(R.drawable.profile_placeholder_four)
                    .error(R.drawable.profile_placeholder_four)
                    .into(notificationImage);
        }


        @Override
        public void onModelClick(View v, NotificationModel model) {
            if (listener != null)
                listener.onClickNotification(model, getAdapterPosition());
        }

        public RelativeLayout getNotificationLayout() {
            return notificationLayout;
        }
    }


    public class LoadingViewHolder extends MyViewHolder {
        public LoadingViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }
    }

    /**
     * Callbacks from the adapter to its host: onClickNotification for taps on a notification row,
     * and onLoad when the last row is bound.
     */
    public interface OnNotificationAdapterListener {
        void onClickNotification(NotificationModel model, int position);

        void onLoad();
    }

}
