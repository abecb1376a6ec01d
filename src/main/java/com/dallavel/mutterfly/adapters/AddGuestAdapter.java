/*
 * Lists guests in a RecyclerView and adds one footer row after the last guest. getItemCount
 * reports one more row than there are guests, and getItemViewType marks the position equal to the
 * guest count as FOOTER_VIEW. From that, onCreateViewHolder inflates the footer layout for that
 * position and a NormalViewHolder for every other position. Normal rows show the guest's full name
 * and a circular Glide image. The GuestViewHolder base gives every holder empty bind and click
 * handling, which the footer keeps.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class AddGuestAdapter extends BaseAdapter<GuestModel, AddGuestAdapter.GuestViewHolder> {

    public RequestManager glide;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * NormalViewHolder.bind.
     */
    public static final int FOOTER_VIEW = 1;
    public static final int NORMAL_VIEW = 0;
    public Context context;

    public AddGuestAdapter(Context context, List<GuestModel> data, RequestManager glide) {
        super(context, data);
        this.glide = glide;
        this.context = context;
    }



    @Override
    public int getItemViewType(int position) {
        // With three guests, positions 0 to 2 are NORMAL_VIEW and position 3 is FOOTER_VIEW; with
        // no guests, position 0 is the footer.
        return (position == getData().size()) ?
                FOOTER_VIEW : NORMAL_VIEW;
    }

    @Override
    public GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW){
            return new FooterViewHolder(parent, R.layout.row_guest_footer_layout);
        }else {
            return new NormalViewHolder(parent, R.layout.row_guest_normal_layout);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty guest list still shows one row.
        return getData().size() + 1;
    }

    /**
     * Common holder type for the adapter; bind and both click handlers do nothing, and a long
     * click returns false.
     */
    public class GuestViewHolder extends BaseViewHolder<GuestModel> {

        public GuestViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(GuestModel item, int viewType) {

        }

        @Override
        public void onItemClick(View view, GuestModel item) {

        }

        @Override
        public boolean onItemLongClick(View view, GuestModel item) {
            return false;
        }
    }


    public class NormalViewHolder extends GuestViewHolder{

        @BindView(R.id.guest_name) public MfTextView guestName;
        @BindView(R.id.guest_image) public ImageView guestImage;
        @BindView(R.id.edit_guest_text) public MfTextView editGuest;

        public NormalViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
            ButterKnife.bind(parent);
        }

        @Override
        public void bind(GuestModel item, int viewType) {
            // First and last name are joined with one space; by Java string concatenation, a null
            // part shows as the text "null".
            guestName.setText(item.getGuestFirstName() + " " + item.getGuestLastName());
            // NORMAL_VIEW shows the photo and hides the edit label; any other viewType swaps the
            // two. INVISIBLE keeps each view's space in the row.
            if (viewType == NORMAL_VIEW){
                guestImage.setVisibility(View.VISIBLE);
                editGuest.setVisibility(View.INVISIBLE);
                // Loads the guest image cross-faded and cut into a circle; the placeholder is
                // picked again by AppUtils.getRandomPlaceholderImage on each bind.
                glide.load(item.getGuestImage()).crossFade().transform(new CircleTransform(context)).placeholder(AppUtils.getRandomPlaceholderImage()).into(guestImage);
            }else {
                guestImage.setVisibility(View.INVISIBLE);
                editGuest.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemClick(View view, GuestModel item) {

        }

        @Override
        public boolean onItemLongClick(View view, GuestModel item) {
            return false;
        }
    }

    /**
     * Footer row: bind and click go to GuestViewHolder's empty versions, so the row shows only its
     * layout and reacts to nothing.
     */
    public class FooterViewHolder extends GuestViewHolder{


        public FooterViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(GuestModel item, int viewType) {
            super.bind(item, viewType);
        }

        @Override
        public void onItemClick(View view, GuestModel item) {
            super.onItemClick(view, item);
        }
    }
}
