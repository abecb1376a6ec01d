/*
 * Connects an experience row holder to its four views: text, image, cost text and rating bar. The
 * constructor finds each view by id inside the row and assigns it to the holder's field. unbind
 * clears the holder reference first and then nulls every field, so the holder must not touch them
 * afterwards.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ExperienceRecyclerAdapter$ExperienceViewHolder_ViewBinding implements Unbinder {
    public ExperienceRecyclerAdapter.ExperienceViewHolder target;

    @UiThread
    public ExperienceRecyclerAdapter$ExperienceViewHolder_ViewBinding(ExperienceRecyclerAdapter.ExperienceViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view is of
        // another type.
        target.experienceText = Utils.findRequiredViewAsType(source, R.id.experience_text, "field 'experienceText'", MfTextView.class);
        target.experienceImage = Utils.findRequiredViewAsType(source, R.id.experience_image, "field 'experienceImage'", ImageView.class);
        target.experienceCostText = Utils.findRequiredViewAsType(source, R.id.experience_cost_text, "field 'experienceCostText'", MfTextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExperienceRecyclerAdapter.ExperienceViewHolder target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.experienceText = null;
        target.experienceImage = null;
        target.experienceCostText = null;
        target.ratingBar = null;
    }
}
