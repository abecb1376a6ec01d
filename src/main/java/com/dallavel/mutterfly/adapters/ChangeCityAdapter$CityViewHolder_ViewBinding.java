/*
 * Connects a city row holder to its views. The constructor finds the image and name views inside
 * the row and stores them on the holder, and unbind clears them again. Binding must happen before
 * the holder reads those fields.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ChangeCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
    public ChangeCityAdapter.CityViewHolder target;

    @UiThread
    public ChangeCityAdapter$CityViewHolder_ViewBinding(ChangeCityAdapter.CityViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, and
        // the quoted field name goes into that error.
        target.cityImage = Utils.findRequiredViewAsType(source, R.id.city_image, "field 'cityImage'", ImageView.class);
        target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", MfTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeCityAdapter.CityViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityImage = null;
        target.cityName = null;
    }
}
