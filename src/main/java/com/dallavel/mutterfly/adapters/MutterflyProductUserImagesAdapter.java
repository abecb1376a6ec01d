/*
 * Shows one page per user experience entry, each with the entry's image, the user's first name and
 * a circle-cropped profile picture loaded through the supplied Glide request manager. The
 * ViewPager calls getCount and getPageWidth for layout, instantiateItem to inflate and fill a
 * page, and destroyItem to remove it. Tapping a page opens ImagePreviewActivity with the URLs of
 * every entry and the tapped index.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.imagepreviewscreen.ImagePreviewActivity;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.UserExerienceObject;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

public class MutterflyProductUserImagesAdapter extends PagerAdapter {

    /**
     * Backs every page; the constructor keeps the caller's list reference, so its size is the page
     * count and a position indexes straight into it.
     */
    public List<UserExerienceObject> userExerienceObjectList;

    public Context context;
    public RequestManager glide;

    public MutterflyProductUserImagesAdapter(Context context, List<UserExerienceObject> feedObjectList, RequestManager glide) {
        this.context = context;
        this.userExerienceObjectList = feedObjectList;
        this.glide = glide;
    }


    @Override
    public int getCount() {

        return userExerienceObjectList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // With two or more entries each page takes 85% of the pager width so the next page shows
        // at the edge; a single entry fills the whole width (1.0).
        if (userExerienceObjectList.size() > 1)
            return (0.85f);
        return (1f);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works because instantiateItem returns the inflated page view itself as the key object.
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.feed_viewpager_small, container, false);
        container.addView(view);

        // The full URL list is rebuilt for every page so the preview screen can browse all images,
        // starting at this page's position.
        final List<String> imageUrls = new ArrayList<>();
        for (UserExerienceObject feedObject : userExerienceObjectList) {
            imageUrls.add(feedObject.getUrl());
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        MfTextView name = (MfTextView) view.findViewById(R.id.user_name);
        ImageView userImage = (ImageView) view.findViewById(R.id.user_image);
        name.setText(userExerienceObjectList.get(position).getFirstName());
        glide.load(imageUrls.get(position))
                .centerCrop()
                .placeholder(R.color.color_grey_bg)
                .error(R.color.color_grey_bg)
                .into(imageView);

        // The placeholder and error images each come from their own
        // AppUtils.getRandomPlaceholderImage call, so they may differ.
        glide.load(userExerienceObjectList.get(position).getProfilePic())
                .centerCrop()
                .crossFade()
                .transform(new CircleTransform(context))
                .placeholder(AppUtils.getRandomPlaceholderImage())
                .error(AppUtils.getRandomPlaceholderImage())
                .into(userImage);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagePreviewActivity.class);
                // The cast holds because imageUrls is created as an ArrayList; the position is
                // captured per page as the starting index.
                intent.putStringArrayListExtra("string_list", (ArrayList<String>) imageUrls);
                intent.putExtra("integer", position);
                context.startActivity(intent);
            }
        });

        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so it can be cast back and removed.
        container.removeView((View) object);
    }
}
