/*
 * Feeds a home-screen list in which each row is one FeedObject, shown either as a nested scrolling
 * list or grid, or as a swipeable pager. getItemViewType maps the object's type string to one of
 * two holder kinds, and onCreateViewHolder inflates the matching layout. The base holder's bind
 * casts the item and hands it to bindFeedObject, which each holder kind overrides. Both kinds
 * share the adapter's image RequestManager and the padding value px, and each bind builds a fresh
 * child adapter for the row's product list.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.feedmodel.FeedObject;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class HomeFeedNewMainAdapter extends BaseAdapter<FeedObject, HomeFeedNewMainAdapter
        .HomeFeedNewViewHolder> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * methods must stay in step.
     */
    public final int TYPE_HORIZONTAL = 1, TYPE_VIEWPAGER = 2;
    public RequestManager glide;
    /**
     * Sixteen density-independent pixels converted to screen pixels, used for paddings and page
     * margins. At a density of 2.0 it holds 32, so px / 2 is 16.
     */
    public int px;

    public HomeFeedNewMainAdapter(Context context, List<FeedObject> feedObjectList,
                                  RequestManager requestManager) {
        super(context, feedObjectList);
        glide = requestManager;
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public HomeFeedNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HORIZONTAL:
                return new HorizontalGridRecyclerViewHolder(parent, R.layout
                        .row_home_feed_grid_horizontal);
            case TYPE_VIEWPAGER:
                return new ViewPagerViewHolder(parent, R.layout.row_home_feed_viewpager);
        }
        // Reached only for a view type other than the two constants, which getItemViewType never
        // returns.
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Several feed type strings share one holder; bindFeedObject switches on the same strings
        // again to choose the layout inside the row.
        switch (getData().get(position).getType()) {
            case "category":
            case "horizontal":
            case "grid_small":
            case "grid_big":
                return TYPE_HORIZONTAL;
            case "banner":
            case "viewpager_small":
            case "viewpager_big":
                return TYPE_VIEWPAGER;
        }
        // An unrecognized type falls back to the horizontal holder, whose bindFeedObject has no
        // case for it, so its layout manager and padding stay as they were last set.
        return TYPE_HORIZONTAL;
    }

    /*---------------- HOME FEED VIEW HOLDER -------------------*/

    public class HomeFeedNewViewHolder extends BaseViewHolder {

        public HomeFeedNewViewHolder(ViewGroup view, int res) {
            super(view, res);
        }

        /**
         * Casts the object, then returns the no-argument hook's result, which is false unless a
         * subclass overrides it.
         */
        @Override
        public boolean onItemLongClick(View view, Object object) {
            FeedObject feedObject = (FeedObject) object;
            return onItemLongClicked();
        }

        public boolean onItemLongClicked() {
            return false;
        }

        @Override
        public void onItemClick(View view, Object data) {
            FeedObject feedObject = (FeedObject) data;
            onItemClicked();
        }

        public void onItemClicked() {
            return;
        }

        /**
         * Entry point from the base holder. It casts the bound item to FeedObject, so the list may
         * hold only FeedObject items, and forwards it to the per-kind override.
         */
        @Override
        public void bind(Object ob, int position) {
            FeedObject feedObject = (FeedObject) ob;
            bindFeedObject(feedObject, position);
        }

        public void bindFeedObject(FeedObject feedObject,int position) {
            return;
        }
    }

    /*---------------- HORIZONTAL RECYCLER VIEW HOLDER -------------------*/

    public class HorizontalGridRecyclerViewHolder extends HomeFeedNewViewHolder {

        @BindView(R.id.recyclerview)
        public RecyclerView recyclerView;
        @BindView(R.id.title)
        public MfTextView title;
        @BindView(R.id.sub_title)
        public MfTextView subTitle;

        public HorizontalGridRecyclerViewHolder(ViewGroup view, int res) {
            super(view, res);

        }

        /**
         * Shows each heading only when it is non-null and non-empty, then picks the inner layout
         * from the type. category and horizontal scroll sideways in one line, grid_small uses 3
         * columns and grid_big uses 2; only category adds right padding, of px / 2.
         */
        @Override
        public void bindFeedObject(FeedObject feedObject,int position) {

            //set titles
            if (feedObject.getTitle() != null && !feedObject.getTitle().isEmpty()) {
                title.setVisibility(View.VISIBLE);
                title.setText(feedObject.getTitle());
            } else title.setVisibility(View.GONE);
            if (feedObject.getSubTitle() != null && !feedObject.getSubTitle().isEmpty()) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(feedObject.getSubTitle());
            } else subTitle.setVisibility(View.GONE);

            // The layout manager and adapter are set on every bind because holders are recycled; a
            // row reused for a different type would otherwise keep the previous row's layout.
            recyclerView.setHasFixedSize(true);
            switch (feedObject.getType()) {
                case "category":
                    recyclerView.setLayoutManager(new LinearLayoutManager
                            (HomeFeedNewMainAdapter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setPadding(px, 0, px / 2, 0);
                    break;
                case "horizontal":
                    recyclerView.setLayoutManager(new LinearLayoutManager
                            (HomeFeedNewMainAdapter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setPadding(px, 0, 0, 0);
                    break;
                case "grid_small":
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (HomeFeedNewMainAdapter.this.getContext(), 3));
                    recyclerView.setPadding(px, 0, 0, 0);
                    break;
                case "grid_big":
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (HomeFeedNewMainAdapter.this.getContext(), 2));
                    recyclerView.setPadding(px, 0, 0, 0);
                    break;
            }

            // With clipping off, children scroll into the padding area: the left px inset shows at
            // rest, but items are not cut at the edge while scrolling.
            recyclerView.setClipToPadding(false);
            recyclerView.setAdapter(new HomeFeedHorizontalGridRecyclerAdapter(HomeFeedNewMainAdapter.this.getContext(),
                    feedObject.getFeedProductObjectList(),
                    glide, feedObject.getType()));
        }
    }

    /*---------------- VIEWPAGER VIEW HOLDER -------------------*/

    public class ViewPagerViewHolder extends HomeFeedNewViewHolder {

        @BindView(R.id.circle_indicator)
        public CircleIndicator indicator;
        @BindView(R.id.viewpager)
        public ViewPager viewPager;
        @BindView(R.id.title)
        public MfTextView title;
        @BindView(R.id.sub_title)
        public MfTextView subTitle;

        public ViewPagerViewHolder(
                ViewGroup view, int res) {
            super(view, res);
        }

        @Override
        public void bindFeedObject(FeedObject feedObject,int position) {

            //set titles
            if (feedObject.getTitle() != null && !feedObject.getTitle().isEmpty()) {
                title.setVisibility(View.VISIBLE);
                title.setText(feedObject.getTitle());
            } else title.setVisibility(View.GONE);
            if (feedObject.getSubTitle() != null && !feedObject.getSubTitle().isEmpty()) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(feedObject.getSubTitle());
            } else subTitle.setVisibility(View.GONE);

            indicator.setStrokeColor(ContextCompat.getColor(HomeFeedNewMainAdapter.this.getContext(), R.color.color_white));
            indicator.setFillColor(ContextCompat.getColor(HomeFeedNewMainAdapter.this.getContext(), R.color.color_white));

            HomeFeedNewViewpagerAdapter adapter = new HomeFeedNewViewpagerAdapter(HomeFeedNewMainAdapter.this.getContext(),
                    feedObject.getFeedProductObjectList(), feedObject.getType(), glide);

            // The pager gets its adapter before the indicator is linked, so the pager already has
            // its pages when setViewPager runs.
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);

            // viewpager_big shows the indicator and clips pages to the padding with no gap.
            // viewpager_small hides the indicator, lets neighbouring pages show in the padding and
            // separates pages by px; with the child adapter's 0.8 page width, this leaves the next
            // page visible. banner hides the indicator and uses no gap.
            switch (feedObject.getType()) {
                case "viewpager_big":
                    indicator.setVisibility(View.VISIBLE);
                    setViewpagerPadding();
                    viewPager.setClipToPadding(true);
                    viewPager.setPageMargin(0);
                    break;
                case "viewpager_small":
                    indicator.setVisibility(View.GONE);
                    setViewpagerPadding();
                    viewPager.setClipToPadding(false);
                    viewPager.setPageMargin(px);
                    break;
                case "banner":
                    indicator.setVisibility(View.GONE);
                    setViewpagerPadding();
                    viewPager.setClipToPadding(false);
                    viewPager.setPageMargin(0);
                    break;
            }
        }

        /**
         * Reads the visibility set earlier in bindFeedObject, so it must run after the title
         * block. With any heading visible the pager gets px on top as well as on both sides;
         * otherwise it gets px only on the sides.
         */
        private void setViewpagerPadding() {
            if (title.getVisibility() == View.VISIBLE || subTitle.getVisibility() == View.VISIBLE) {
                viewPager.setPadding(px, px, px, 0);
            } else {
                viewPager.setPadding(px, 0, px, 0);
            }
        }
    }
}
