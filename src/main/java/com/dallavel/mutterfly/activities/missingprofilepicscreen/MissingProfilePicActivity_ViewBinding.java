/*
 * Connects the activity's views and click handlers to its fields and methods, then clears them
 * again. The two-argument constructor finds the toolbar, greeting text and profile image under the
 * given root, failing when a required view is missing or has the wrong type. It also attaches
 * debouncing click listeners on the profile image and skip button that call onClickProfileImage
 * and onClickSkip. unbind nulls the fields and removes the listeners, and a second call throws.
 */
package com.dallavel.mutterfly.activities.missingprofilepicscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MissingProfilePicActivity_ViewBinding implements Unbinder {
    public MissingProfilePicActivity target;
    public View profileImageView;
    public View skipView;
    
    @UiThread
    public MissingProfilePicActivity_ViewBinding(MissingProfilePicActivity target) {
        // Uses the window's decor view as the root, so the whole activity window is searched.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public MissingProfilePicActivity_ViewBinding(final MissingProfilePicActivity target, View source) {
        this.target = target;
        
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.helloText = Utils.findRequiredViewAsType(source, R.id.hello_text, "field 'helloText'", MfTextView.class);
        // The profile image serves as both a field and a click target, so the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onClickProfileImage'");
        target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
        // The view is kept so unbind can remove its listener later.
        profileImageView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so the picker is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickProfileImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip, "method 'onClickSkip'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSkip();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        MissingProfilePicActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.helloText = null;
        target.profileImage = null;
        
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
