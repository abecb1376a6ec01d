/*
 * Shows a list of image addresses as swipeable full pages, with one inflated image layout per
 * position. Each page loads its image with the given RequestManager. The image is either
 * center-cropped over a grey placeholder, or shown at its own scale with a progress spinner that a
 * load listener hides when the request ends either way.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallavel.mutterfly.R;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
    public Context context;
    public List<String> imageList;
    public LayoutInflater layoutInflater;
    public RequestManager glide;
    public boolean isCenterCrop;

    public ImageViewPagerAdapter(Context context, List<String> imageList, RequestManager glide,
                                 boolean isCenterCrop) {
        this.context = context;
        this.imageList = imageList;
        this.glide = glide;
        this.isCenterCrop = isCenterCrop;
        // The inflater is fetched once here and reused for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.viewpager_image_layout, container, false);
        ImageView imageView = view.findViewById(R.id.viewpager_image);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);


        // Center-cropped pages never show the spinner; grey fills the view both while loading and
        // if loading fails.
        if (isCenterCrop) {
            progressBar.setVisibility(View.GONE);
            glide.load(imageList.get(position)).crossFade().centerCrop()
                    .placeholder(R.color.color_placeholder_grey)
                    .error(R.color.color_placeholder_grey).into(imageView);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            glide.load(imageList.get(position)).crossFade()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Both callbacks hide the spinner and return false, so Glide still puts
                        // the image or the error result into the view itself.
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable>
                                target, boolean b) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                GlideDrawable glideDrawable,
                                String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imageView);
        }

        // The page is added to the container and returned as its own key, which matches the
        // identity test in isViewFromObject.
        container.addView(view);
        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
        // ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
