/*
 * Lists guests followed by one footer row that triggers adding a guest while fewer guests than
 * guestCount are listed. The first guest row shows a circular Glide-loaded image and ignores
 * clicks. Every later guest row shows an edit label and reports its guest and position to
 * AddGuestListener when clicked. The three list-changing methods mutate guestModelList and then
 * call notifyDataSetChanged, so every row is rebound against the new list.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.guestmodel.GuestModel;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class GuestAdapter extends RecyclerView.Adapter<GuestAdapter.MainViewHolder> {

    /**
     * View-type codes: getItemViewType returns them and onCreateViewHolder switches on them.
     */
    public static final int NORMAL_VIEW = 0;
    public static final int FOOTER_VIEW = 1;


    public Context context;
    public List<GuestModel> guestModelList;
    public RequestManager glide;
    public GuestAdapter.AddGuestListener addGuestListener;
    /**
     * Guest limit: the footer stays visible only while the list holds fewer guests than this.
     */
    public int guestCount;

    public GuestAdapter(Context context, List<GuestModel> guestModelList, RequestManager glide, AddGuestListener addGuestListener, int guestCount) {
        this.context = context;
        this.guestModelList = guestModelList;
        this.glide = glide;
        this.addGuestListener = addGuestListener;
        this.guestCount = guestCount;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty guest list still shows one row.
        return guestModelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer sits at index size, after the last guest. For example, 3 guests give normal
        // rows at positions 0 to 2 and the footer at position 3.
        if (position == guestModelList.size()) {
            return FOOTER_VIEW;
        }

        return NORMAL_VIEW;
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(GuestAdapter.MainViewHolder holder, int position) {
        // Only normal rows index guestModelList; the footer's position equals the list size and
        // would be out of range for get.
        if (holder instanceof NormalViewHolder) {
            ((NormalViewHolder) holder).bindViews(guestModelList.get(position), position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindViews(position);
        }
    }

    @Override
    public GuestAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_VIEW:
                return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_guest_normal_layout, parent, false));

            case FOOTER_VIEW:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_guest_footer_layout, parent, false));

        }
        // Reached only for a view type other than the two above.
        return null;
    }


    public class NormalViewHolder extends MainViewHolder {

        @BindView(R.id.guest_name)
        public MfTextView guestName;
        @BindView(R.id.guest_image)
        public ImageView guestImage;
        @BindView(R.id.edit_guest_text)
        public MfTextView editGuest;


        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindViews(final GuestModel guestModel, final int position) {
            guestName.setText(guestModel.getGuestFirstName() + " " + guestModel.getGuestLastName());

            // Both visibilities are set in each branch because holders are recycled between the
            // first row and later rows.
            if (position == 0) {
                guestImage.setVisibility(View.VISIBLE);
                editGuest.setVisibility(View.INVISIBLE);
                // A random placeholder from AppUtils is shown until the image loads;
                // CircleTransform crops it to a circle.
                glide.load(guestModel.getGuestImage()).crossFade().transform(new CircleTransform(context)).placeholder(AppUtils.getRandomPlaceholderImage()).into(guestImage);
            } else {
                guestImage.setVisibility(View.INVISIBLE);
                editGuest.setVisibility(View.VISIBLE);
            }

            // The listener captures position at bind time. The captured value stays current
            // because every list change calls notifyDataSetChanged, which rebinds all rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first guest cannot be edited from this list; clicks on row 0 are
                    // ignored.
                    if (position != 0) {
                        addGuestListener.onAddOrEditGuestClicked(guestModel, position);
                    }
                }
            });
        }
    }


    public class FooterViewHolder extends MainViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindViews(final int position) {
            // For example, with guestCount 4 and 4 guests the footer is set to GONE and takes no
            // space; with 3 guests it stays visible and clickable.
            if (guestModelList.size() < guestCount) {
                itemView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null guest tells the listener to add rather than edit; position is the
                        // footer index, which equals the current list size.
                        addGuestListener.onAddOrEditGuestClicked(null, position);
                    }
                });
            } else {
                itemView.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Appending shifts the footer down one row, and the full rebind re-evaluates whether it should
     * stay visible.
     */
    public void addGuestToList(GuestModel guestModel) {
        guestModelList.add(guestModel);
        notifyDataSetChanged();
    }


    /**
     * Index-based List.remove; later guests shift up, and the rebind refreshes the positions
     * captured by their click listeners.
     */
    public void removeGuest(int position) {
        guestModelList.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Replaces the guest at position in place; the list size and footer state do not change.
     */
    public void modifyGuest(final int position, final GuestModel guestModel) {
        guestModelList.set(position, guestModel);
        notifyDataSetChanged();
    }

    /**
     * The guest is null for an add from the footer, and an existing guest for an edit of a
     * non-first row.
     */
    public interface AddGuestListener {
        void onAddOrEditGuestClicked(GuestModel guestModel, int position);
    }
}
