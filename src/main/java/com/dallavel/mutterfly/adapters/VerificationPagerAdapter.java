/*
 * Supplies a fixed three-page pager whose pages are inflated from separate layouts, one per
 * position. instantiateItem inflates the layout, adds it to the container and returns that same
 * View as the page key. Because of this, isViewFromObject can match pages by identity and
 * destroyItem can cast the key back to a View to remove it.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallavel.mutterfly.R;

public class VerificationPagerAdapter extends PagerAdapter {

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        switch(position){
            case 0:
                // attachToRoot is false, so the page joins the container only through the explicit
                // addView that follows.
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.verification_page_one , container , false);
                container.addView(view);
                return  view;

            case 1:
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.verification_page_two , container , false);
                container.addView(view);
                return  view;

            case 2:
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.verification_page_three , container , false);
                container.addView(view);
                return  view;
        }
        // Reached only for a position outside 0 to 2, which the pager does not ask for while
        // getCount returns 3.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View)view);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
