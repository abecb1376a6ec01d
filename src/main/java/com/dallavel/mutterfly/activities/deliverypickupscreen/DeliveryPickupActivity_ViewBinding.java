/*
 * Binds the delivery/pickup activity's views with Butter Knife. The constructor looks each view up
 * by id under the given root, assigns it to the activity's field, and wires the two cards' clicks
 * to the activity's handlers. unbind reverses this once, clearing the fields and the two click
 * listeners; a second call throws.
 */
package com.dallavel.mutterfly.activities.deliverypickupscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class DeliveryPickupActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat unbind is detected.
     */
    public DeliveryPickupActivity target;

    /**
     * Own references to the two clickable cards, kept so their listeners can still be removed
     * after the activity's fields are cleared.
     */
    public View selfPickupCardView;

    public View deliveryCardView;

    @UiThread
    public DeliveryPickupActivity_ViewBinding(DeliveryPickupActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryPickupActivity_ViewBinding(final DeliveryPickupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts to the given class, so a view of another type under
        // that id fails here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A required lookup raises an IllegalStateException quoting this description string when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.self_pickup_card, "field 'selfPickupCard' and method 'onClickSelfPickupCard'");
        target.selfPickupCard = view;
        selfPickupCardView = view;
        // DebouncingOnClickListener ignores extra taps that arrive in quick succession, so one
        // burst of taps runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSelfPickupCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.delivery_card, "field 'deliveryCard' and method 'onClickDeliveryCard'");
        target.deliveryCard = view;
        deliveryCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickDeliveryCard();
            }
        });
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
        target.deliverySubText = Utils.findRequiredViewAsType(source, R.id.delivery_sub_text, "field 'deliverySubText'", MfTextView.class);
        target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.noProductLayout = Utils.findRequiredViewAsType(source, R.id.no_product_layout, "field 'noProductLayout'", LinearLayout.class);
        target.noProductTitle = Utils.findRequiredViewAsType(source, R.id.no_product_title, "field 'noProductTitle'", MfTextView.class);
        target.noProductSubtitle = Utils.findRequiredViewAsType(source, R.id.no_product_subtitle, "field 'noProductSubtitle'", MfTextView.class);
        target.switchModeButton = Utils.findRequiredViewAsType(source, R.id.button_switch_mode, "field 'switchModeButton'", MfButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so the null check
        // catches any later call.
        DeliveryPickupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.selfPickupCard = null;
        target.deliveryCard = null;
        target.mainLayout = null;
        target.deliverySubText = null;
        target.fbLoginButton = null;
        target.fragmentContainer = null;
        target.noProductLayout = null;
        target.noProductTitle = null;
        target.noProductSubtitle = null;
        target.switchModeButton = null;

        // Listeners are removed through the kept card references, because target.selfPickupCard
        // and target.deliveryCard were just set to null.
        selfPickupCardView.setOnClickListener(null);
        selfPickupCardView = null;
        deliveryCardView.setOnClickListener(null);
        deliveryCardView = null;
    }
}
