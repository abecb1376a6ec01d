/*
 * Shows a list of addons as rows, each with a name and an image, inflated from the
 * product_details_addon layout. bind casts the item it is given to Addon and hands it to
 * bindAddon. bindAddon sets the name and loads the addon's first image through the Glide request
 * manager shared by all holders. The click and long-click hooks are empty, and long presses are
 * reported as not consumed.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class ProductDetailsAddonsAdapter extends BaseAdapter<Addon, ProductDetailsAddonsAdapter.AddonsViewHolder> {

    /**
     * Request manager passed in by the caller and used by every holder of this adapter for image
     * loads.
     */
    public RequestManager glide;

    public ProductDetailsAddonsAdapter(Context context, List<Addon> data, RequestManager requestManager) {
        super(context, data);
        glide = requestManager;
    }

    @Override
    public AddonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddonsViewHolder(parent, R.layout.product_details_addon);
    }


    public class AddonsViewHolder extends BaseViewHolder {
        @BindView(R.id.addons_image)
        public ImageView addonsImage;
        @BindView(R.id.addon_name)
        public MfTextView addonsName;

        public AddonsViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(Object o, int position) {
            // The cast throws ClassCastException if the item is not an Addon.
            bindAddon((Addon) o);
        }


        @Override
        public boolean onItemLongClick(View v, Object object) {

            // Returning false leaves the long press unconsumed.
            return onItemLongClicked();
        }

        @Override
        public void onItemClick(View v, Object object) {
            onItemClicked();

        }

        public void onItemClicked() {

        }

        public boolean onItemLongClicked() {
            return false;
        }


        public void bindAddon(Addon addon) {
            addonsName.setText(addon.getAddonName());
            // Starts empty, so a null or empty image list still goes through the same Glide
            // request with an empty URL instead of skipping the load.
            String imageUrl = "";
            if (addon.getImagesList() != null && !addon.getImagesList().isEmpty()) {
                // Only the first image in the list is ever shown.
                imageUrl = addon.getImagesList().get(0);
            }
            // Decodes to an ARGB_8888 bitmap with a PNG encoder at quality 100 and caches the
            // source on disk. The image fades in, and the grey placeholder colour shows both while
            // loading and on error.
            glide.load(imageUrl).asBitmap().
                    encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .animate(android.R.anim.fade_in)
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(addonsImage);
        }
    }
}
