/*
 * Connects a MyProfileFragment to its inflated layout. The constructor finds the two images, the
 * user name and the stats card by resource id and casts each one to its expected type. It also
 * attaches a debouncing click listener to five views, and each listener calls the matching onClick
 * method on the fragment. Each clickable view is kept in its own field so that unbind can detach
 * its listener later. unbind clears the fragment's view fields and these listeners, and a second
 * call throws IllegalStateException.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    public MyProfileFragment target;

    /**
     * Keeps the stats card so unbind can remove its listener. The next four fields do the same for
     * the orders, credits, settings and invite views.
     */
    public View view2131362814;

    public View view2131362541;

    public View view2131362024;

    public View view2131362750;

    public View view2131362349;

    @UiThread
    public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
        this.target = target;

        View view;
        target.userProfilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'userProfilePic'", ImageView.class);
        target.userBackgroundPic = Utils.findRequiredViewAsType(source, R.id.profile_pic_bg, "field 'userBackgroundPic'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", MfTextView.class);
        // The stats card is looked up once and serves as both a fragment field and a click target.
        // The description names both uses, so a missing view's error message covers each of them.
        view = Utils.findRequiredView(source, R.id.stats_card, "field 'statsCard' and method 'onClickStatsCard'");
        target.statsCard = Utils.castView(view, R.id.stats_card, "field 'statsCard'", CardView.class);
        view2131362814 = view;
        // The debouncing listener drops rapid repeat taps, so onClickStatsCard does not fire twice
        // for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStatsCard();
            }
        });
        // The orders card is only a click target and is not stored on the fragment, so this
        // binding's field is the only reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.orders_card, "method 'onClickOrdersCard'");
        view2131362541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrdersCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.credits_card, "method 'onClickCreditsCard'");
        view2131362024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreditsCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onClickSettingsLayout'");
        view2131362750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSettingsLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_ll, "method 'onClickInviteLayout'");
        view2131362349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInviteLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views are released, so a repeated call fails at the
        // check above instead of touching null fields.
        this.target = null;

        target.userProfilePic = null;
        target.userBackgroundPic = null;
        target.userName = null;
        target.statsCard = null;

        // Each listener is removed before its field is nulled, so the views no longer hold
        // listeners that point back to the fragment.
        view2131362814.setOnClickListener(null);
        view2131362814 = null;
        view2131362541.setOnClickListener(null);
        view2131362541 = null;
        view2131362024.setOnClickListener(null);
        view2131362024 = null;
        view2131362750.setOnClickListener(null);
        view2131362750 = null;
        view2131362349.setOnClickListener(null);
        view2131362349 = null;
    }
}
