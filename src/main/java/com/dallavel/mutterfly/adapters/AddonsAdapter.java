/*
 * Lists product add-ons, each with a name, a price, its first image and an add/added toggle. The
 * user's picks are recorded in addedAddonsList, a list of add-on ids that the caller passes in.
 * bindAddon styles the button by whether the id is in that list. A tap flips the id's membership
 * and calls notifyDataSetChanged, so every visible row is rebound with the new state. Add-ons
 * whose getVisibility is false are drawn disabled and their button has no listener.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.Addon;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class AddonsAdapter extends BaseAdapter<Addon, AddonsAdapter.AddonsViewHolder> {

    public RequestManager glide;

    /********* List for adding addons by user  *******/
    public List<String> addedAddonsList;
    /**
     * addedAddonsList is stored as given, so toggles made here change the caller's own list.
     */
    public AddonsAdapter(Context context, List<Addon> data, List<String> addedAddonsList, RequestManager glide) {
        super(context, data);
        this.glide = glide;
        this.addedAddonsList = addedAddonsList;
    }

    @Override
    public AddonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddonsViewHolder(parent, R.layout.addons_recycler_layout);
    }

    /**
     * Extends the raw BaseViewHolder, so bind and the click handlers receive Object and cast it to
     * Addon; any other item type would throw ClassCastException.
     */
    public class AddonsViewHolder extends BaseViewHolder{

        @BindView(R.id.addon_name) public MfTextView addonName;
        @BindView(R.id.addon_price_text) public MfTextView addonPriceText;
        @BindView(R.id.addon_image) public ImageView addonImage;
        @BindView(R.id.add_button) public MfTextView addButton;

        public AddonsViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void bind(Object item, int viewType) {
            Addon addon = (Addon) item;
            bindAddon(addon);
        }

        @Override
        public void onItemClick(View view, Object item) {
            Addon addon = (Addon) item;
            onItemClicked();
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            Addon addon = (Addon)item;
            return onItemLongClicked();
        }

        /**
         * Hooks for row taps and long taps: a tap does nothing and a long tap returns false, so
         * neither is treated as handled.
         */
        public void onItemClicked() {
        }

        public boolean onItemLongClicked() {
            return false;
        }


        public void bindAddon(final Addon addon){
            addonName.setText(addon.getAddonName());
            // The price line is the add-on's price label, one space, then the net price formatted
            // by AppUtils.getStringFromDouble.
            addonPriceText.setText(addon.getAddonPriceText() + " "+ AppUtils.getStringFromDouble(addon.getNetPrice()));
            // Loads the first image only. An empty images list loads nothing and shows the placeholder colour.
            glide.load(addon.getImagesList().isEmpty() ? null : addon.getImagesList().get(0)).asBitmap().encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100)).animate(android.R.anim.fade_in).placeholder(R.color.color_placeholder_grey).error(R.color.color_placeholder_grey).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(addonImage);
            // Both branches set the text, text colour and background, so a recycled row never
            // keeps the other state's look.
            if (addedAddonsList.contains(addon.getAddonId())){
                addButton.setText("added");
                addButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                addButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_green));
            }
            else {
                addButton.setText("add");
                addButton.setTextColor(ContextCompat.getColor(getContext(), R.color.color_green));
                addButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_green_background));
            }

            // Sets enabled or disabled state and the listener on every bind, because holders are
            // reused between rows.
            if (addon.getVisibility()){
                AppUtils.enableView(itemView, getContext());
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the id: with the list ["a"], tapping a's button empties the
                        // list, and tapping b's button makes it ["a","b"].
                        if (addedAddonsList.contains(addon.getAddonId()))
                            addedAddonsList.remove(addon.getAddonId());
                        else
                            addedAddonsList.add(addon.getAddonId());
                        // Rebinds every row rather than just this one, so each button's text and
                        // colours are restyled from the updated list.
                        notifyDataSetChanged();
                    }
                });
            }else {
                AppUtils.disableView(itemView, getContext());
                // Clearing the listener stops a recycled holder from keeping a toggle left over
                // from an enabled add-on.
                addButton.setOnClickListener(null);
            }
        }

    }
}
