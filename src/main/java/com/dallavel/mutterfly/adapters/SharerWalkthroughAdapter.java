/*
 * Supplies the pages of a ViewPager walkthrough, one page for each entry of images, and each page
 * shows an image above an HTML-formatted description string. The page count comes from images, and
 * instantiateItem indexes walkthroughDescription at the same position, so that array must be at
 * least as long as images. Each page is inflated, filled, attached to the container and returned
 * as its own key, and isViewFromObject and destroyItem both rely on that.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class SharerWalkthroughAdapter extends PagerAdapter {
    public int [] images;
    public Context context;
    public int [] walkthroughDescription;
    public LayoutInflater inflater;

    public SharerWalkthroughAdapter(Context context, int[] images, int[] walkthroughDescription) {
        this.context = context;
        this.images = images;
        this.walkthroughDescription = walkthroughDescription;
        // The inflater is fetched once from the context and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View itemView = inflater.inflate(R.layout.sharer_walkthrough_layout,container,false);
        ImageView imageView = itemView.findViewById(R.id.walkthrough_image);
        MfTextView mfTextView = itemView.findViewById(R.id.walkthrough_description);
        // The flags overload of Html.fromHtml exists from API 24 (N) on, so older versions fall
        // back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mfTextView.setText(Html.fromHtml(context.getString(walkthroughDescription[position]), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mfTextView.setText(Html.fromHtml(context.getString(walkthroughDescription[position])));
        }
        // The placeholder colour shows until Glide has loaded the drawable resource id for this
        // position.
        Glide.with(context)
                .load(images[position])
                .centerCrop()
                .placeholder(R.color.share_guide_color)
                .into(imageView);

        container.addView(itemView);

        return itemView;
    }
}
