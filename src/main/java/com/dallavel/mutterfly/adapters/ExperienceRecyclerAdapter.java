/*
 * Shows experiences as rows with a subtitle, an optional price, an optional rating and the first
 * image. Rows are created from row_experience_layout and filled by bindExperience. On a tap,
 * openExperience starts ExperienceActivity with the tapped experience's id. Images load through
 * the RequestManager passed to the adapter, which all holders share along with the adapter's
 * context.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class ExperienceRecyclerAdapter extends BaseAdapter<ExperienceModel, ExperienceRecyclerAdapter.ExperienceViewHolder> {

    public Context context;
    /**
     * All holders share this for every image load.
     */
    public RequestManager glide;

    public ExperienceRecyclerAdapter(Context context, List<ExperienceModel> items, RequestManager glide) {
        super(context, items);
        this.glide = glide;
        // Taken from the base adapter rather than from the argument. Holders use it to start
        // activities and to read strings.
        this.context = getContext();
    }

    @Override
    public ExperienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExperienceViewHolder(parent, R.layout.row_experience_layout);
    }

    public class ExperienceViewHolder extends BaseViewHolder {
        @BindView(R.id.experience_text)
        public MfTextView experienceText;

        @BindView(R.id.experience_image)
        public ImageView experienceImage;

        @BindView(R.id.experience_cost_text)
        public MfTextView experienceCostText;

        @BindView(R.id.rating_bar)
        public RatingBar ratingBar;


        public ExperienceViewHolder(ViewGroup itemView, @LayoutRes int layoutRes) {
            super(itemView, layoutRes);
            ButterKnife.bind(itemView);
        }

        @Override
        public void bind(Object item, int pos) {
            ExperienceModel experienceModel = (ExperienceModel) item;
            this.bindExperience(experienceModel);
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            return isLongClickEnabled();
        }

        @Override
        public void onItemClick(View view, Object item) {
            ExperienceModel experienceModel = (ExperienceModel) item;
            this.openExperience(experienceModel);
        }

        public boolean isLongClickEnabled() {
            return false;
        }

        public void openExperience(ExperienceModel experienceModel) {
            Intent intent = new Intent(context, ExperienceActivity.class);
            // The id travels under the key "experienceId", and any screen that reads it must use
            // that exact key.
            intent.putExtra("experienceId", experienceModel.getExperienceId());
            context.startActivity(intent);
        }

        public void bindExperience(ExperienceModel experienceModel) {
            experienceText.setText(experienceModel.getExperienceSubTitle());
            // A null price hides the cost view. Otherwise the text joins the currency symbol
            // string, the amount as formatted by AppUtils, and the unit, separated by single
            // spaces.
            if (experienceModel.getExperiencePrice() != null) {
                experienceCostText.setVisibility(View.VISIBLE);
                experienceCostText.setText(context.getString(R.string.rs_sysmbol) + " " + AppUtils.getStringFromDouble(experienceModel.getExperiencePrice().getAmount()) + " " + experienceModel.getExperiencePrice().getUnit());
            } else {
                experienceCostText.setVisibility(View.GONE);
            }

            // A rating of exactly 0 counts as unrated. INVISIBLE, unlike GONE, keeps the space the
            // bar takes in the layout.
            if (experienceModel.getAverageRating() != 0f) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(experienceModel.getAverageRating());
            } else {
                ratingBar.setVisibility(View.INVISIBLE);
            }

            // Only the first image is loaded, and a null or empty list clears the image. The grey
            // colour shows while loading and when the load fails.
            if (experienceModel.getExperienceImagesList() != null && !experienceModel.getExperienceImagesList().isEmpty()) {
                glide.load(experienceModel.getExperienceImagesList().get(0))
                        .crossFade()
                        .placeholder(R.color.color_placeholder_grey)
                        .error(R.color.color_placeholder_grey)
                        .into(experienceImage);
            } else {
                // Clearing cancels any load still running for this recycled view, so an image
                // meant for an earlier row cannot arrive later. The drawable is then emptied.
                Glide.clear(experienceImage);
                experienceImage.setImageDrawable(null);
            }
        }
    }
}
