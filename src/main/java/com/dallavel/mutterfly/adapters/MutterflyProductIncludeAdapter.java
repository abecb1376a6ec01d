/*
 * Shows the items included with a product as a simple, unpaged list of image-and-name rows. Every
 * position uses the same layout. Each IncludedObject is bound by IncludeViewHolder, which sets the
 * name and loads the image through the adapter's shared Glide RequestManager.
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
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.IncludedObject;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class MutterflyProductIncludeAdapter extends BaseAdapter<IncludedObject, MutterflyProductIncludeAdapter.IncludeViewHolder> {

    public RequestManager glide;

    public MutterflyProductIncludeAdapter(Context context, List<IncludedObject> dataList, RequestManager glide) {
        super(context, dataList);
        this.glide = glide;
    }

    @Override
    public IncludeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncludeViewHolder(parent, R.layout.include_recycler_layout);
    }

    /**
     * Clicks cast the object and call the empty onItemClicked hook. Long clicks return
     * canLongClick, which is false.
     */
    public class IncludeViewHolder extends BaseViewHolder {

        @BindView(R.id.includes_image)
        public ImageView includesImage;

        @BindView(R.id.includes_name)
        public MfTextView includesName;

        public IncludeViewHolder(ViewGroup container, int layoutId) {
            super(container, layoutId);
        }

        @Override
        public void bind(Object object, int position) {
            bindItem((IncludedObject) object);
        }

        @Override
        public boolean onItemLongClick(View view, Object o) {
            return canLongClick();
        }

        @Override
        public void onItemClick(View view, Object o) {
            IncludedObject object = (IncludedObject) o;
            onItemClicked();
        }

        public void bindItem(IncludedObject object) {
            includesName.setText(object.getIncludedName());
            // The image loads as a bitmap in full ARGB_8888 color and fades in, with a grey color
            // resource shown while loading or on error. PNG is lossless, so the quality of 100
            // given to the encoder does not change what is stored. DiskCacheStrategy.SOURCE keeps
            // the original downloaded data on disk rather than the resized result.
            glide.load(object.getIncludedImage())
                    .asBitmap()
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .animate(android.R.anim.fade_in)
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(includesImage);
        }

        public void onItemClicked() {

        }

        public boolean canLongClick() {
            return false;
        }
    }
}
