/*
 * Links HomeActivity's layout views to its fields and wires three of them to its click handlers,
 * then releases everything in unbind(). The one-argument constructor searches the activity's
 * window decor view, and the two-argument constructor does the lookups under any given root. Every
 * lookup is required, so an id missing from the layout makes binding fail instead of leaving a
 * null field. The clickable views are also kept in this object so unbind() can detach their
 * listeners, and unbind() may run only once.
 */
package com.dallavel.mutterfly.activities.homeactivityscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which also serves as the marker that the bindings are already
     * cleared.
     */
    public HomeActivity target;

    /**
     * Each of these three fields holds one clickable view, kept only so unbind() can remove its
     * listener.
     */
    public View view2131362514;

    public View view2131362904;

    public View view2131362727;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Must run after the activity's content view is set, or the required lookups will not find
        // the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredView(source, R.id.mf_toolbar_layout, "field 'toolbarLayout'");
        // The description string names both the field and the handler method, so an error message
        // points at the right binding.
        view = Utils.findRequiredView(source, R.id.notification_icon, "field 'notificationIcon' and method 'onClickNotificatonIcon'");
        target.notificationIcon = view;
        view2131362514 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotificatonIcon();
            }
        });
        target.notificationIndicatior = Utils.findRequiredViewAsType(source, R.id.notification_indicator_layout, "field 'notificationIndicatior'", MfTextView.class);
        view = Utils.findRequiredView(source, R.id.searchviewtext, "field 'searchIcon' and method 'onClickToolbarSearch'");
        // castView checks that the view is an ImageView for the typed field, but the listener is
        // set on the same view object, uncast.
        target.searchIcon = Utils.castView(view, R.id.searchviewtext, "field 'searchIcon'", ImageView.class);
        view2131362727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickToolbarSearch();
            }
        });
        target.toolbarCurrentCity = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'toolbarCurrentCity'", MfTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_location_layout, "field 'toolbarLocationLayout' and method 'onClickToolbarLocation'");
        target.toolbarLocationLayout = Utils.castView(view, R.id.toolbar_location_layout, "field 'toolbarLocationLayout'", LinearLayout.class);
        view2131362904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only the location handler receives the clicked view. The other two handlers take
                // no argument.
                target.onClickToolbarLocation(p0);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so even if a later step fails, a repeated call
        // is still rejected by the check above.
        this.target = null;
        target.bottomNavigationView = null;
        target.fbLoginButton = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.notificationIcon = null;
        target.notificationIndicatior = null;
        target.searchIcon = null;
        target.toolbarCurrentCity = null;
        target.toolbarLocationLayout = null;
        target.appBarLayout = null;
        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable after unbinding.
        view2131362514.setOnClickListener(null);
        view2131362514 = null;
        view2131362727.setOnClickListener(null);
        view2131362727 = null;
        view2131362904.setOnClickListener(null);
        view2131362904 = null;
    }
}
