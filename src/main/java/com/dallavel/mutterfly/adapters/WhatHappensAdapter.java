/*
 * Shows a sequence of steps, each with an icon, a title and HTML content. bindModel hides the top
 * view on the first row and the bottom view on the last, so those views appear only where a
 * neighbouring row exists. Icons load through the Glide RequestManager passed in. Taps and long
 * taps do nothing beyond calling an empty hook.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.whathappensmodel.WhatHappensNextModel;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class WhatHappensAdapter extends BaseAdapter<WhatHappensNextModel,
        WhatHappensAdapter.WhatHappensViewHolder> {

    public RequestManager glide;
    public WhatHappensAdapter(Context context, List<WhatHappensNextModel> dataList,
                              RequestManager glide) {
        super(context, dataList);
        this.glide = glide;
    }

    @Override
    public WhatHappensViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new WhatHappensViewHolder(parent , R.layout.what_happens_layout);
    }

    public class WhatHappensViewHolder extends BaseViewHolder{

        @BindView(R.id.icon)
        public ImageView iconImage;

        @BindView(R.id.title)
        public MfTextView title;

        @BindView(R.id.content)
        public MfTextView content;

        @BindView(R.id.top_view)
        public View topView;

        @BindView(R.id.bottom_view)
        public View bottomView;

        public WhatHappensViewHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        public void bind(Object data, int position) {
            bindModel((WhatHappensNextModel) data , position);

        }

        @Override
        public boolean onItemLongClick(View itemView, Object data) {
            return isLongClickEnabled();
        }

        @Override
        public void onItemClick(View itemView, Object data) {
            WhatHappensNextModel model = (WhatHappensNextModel) data;
            onAfterClick();
        }

        public void bindModel(WhatHappensNextModel model , int position){
            // Both branches set visibility, because a recycled holder keeps whatever the previous
            // row left. With 4 items, row 0 hides topView and row 3 hides bottomView, and a
            // single-item list hides both.
            if(position == 0){
                topView.setVisibility(View.GONE);
            }else{
                topView.setVisibility(View.VISIBLE);
            }

            if(position == getData().size()-1){
                bottomView.setVisibility(View.GONE);
            }else{
                bottomView.setVisibility(View.VISIBLE);
            }

            title.setText(model.getTitle());
            // Html.fromHtml turns the content's markup into styled text, so tags are rendered
            // rather than shown.
            content.setText(Html.fromHtml(model.getContent()));
            // The id is boxed so Glide loads it as a drawable resource.
            glide.load(Integer.valueOf(model.getImageId())).into(iconImage);
        }

        public boolean isLongClickEnabled(){
            return false;
        }

        /**
         * Does nothing here. onItemClick calls it after each tap.
         */
        public void onAfterClick(){

        }
    }
}
