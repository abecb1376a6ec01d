/*
 * Builds walkthrough pages from three parallel resource-id arrays, where the image, title and
 * description at one index make one page. The page count comes from images alone, so the title and
 * description arrays must be at least as long, or instantiateItem throws
 * ArrayIndexOutOfBoundsException. Each page is one inflated view that is added to the container
 * and returned as its own key, and destroyItem removes it again.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class WalkthroughAdapter extends PagerAdapter {

    public Context context;
    public int[] images;
    public int[] walkthroughTitle;
    public int[] walkthroughDescription;
    public LayoutInflater inflater;

    public WalkthroughAdapter(Context context , int[] images,
                              int[] walkthroughTitle, int[] walkthroughDescription){
        this.context = context;
        this.images = images;
        this.walkthroughTitle = walkthroughTitle;
        this.walkthroughDescription = walkthroughDescription;
        // The inflater is fetched once here and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.walkthrough_layout, container, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.walkthrough_image);
        // These casts throw ClassCastException if the layout holds a plain TextView under these
        // ids.
        TextView walkthroughHeaderTV = (MfTextView) v.findViewById(R.id.walkthrough_title);
        TextView walkthroughDescriptionTV = (MfTextView) v.findViewById(R.id.walkthrough_description);
        // setText with an int looks up a string resource, so these arrays hold string ids, not raw
        // text.
        walkthroughHeaderTV.setText(walkthroughTitle[position]);
        walkthroughDescriptionTV.setText(walkthroughDescription[position]);
        // The id is boxed to an Integer so Glide loads it as a drawable resource id.
        Glide.with(context).load(Integer.valueOf(images[position])).into(imageView);
        container.addView(v);
        return v;
    }
}
