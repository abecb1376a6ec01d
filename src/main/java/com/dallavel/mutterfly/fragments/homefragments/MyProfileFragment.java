/*
 * Shows the signed-in user's name and profile picture and forwards taps on its cards and rows to
 * the host activity. onAttach requires the host to implement MyProfileListener. onCreateView loads
 * the user from preferences, fills in the name and both images, and asks the host for order stats,
 * which showOrderStatsView can then reveal. Each click handler logs a Facebook event named by a
 * string resource and calls the matching listener method. onResume reloads the images and name,
 * and onDetach drops the listener.
 */
package com.dallavel.mutterfly.fragments.homefragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.classes.AppController;
import com.dallavel.mutterfly.classes.CircleTransform;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.models.User;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.widgets.MfTextView;

public class MyProfileFragment extends Fragment {

    @BindView(R.id.profile_pic)
    public ImageView userProfilePic;
    @BindView(R.id.profile_pic_bg)
    public ImageView userBackgroundPic;
    @BindView(R.id.username)
    public MfTextView userName;
    @BindView(R.id.stats_card)
    public CardView statsCard;

    /**
     * Captured in onCreateView and used by the image loads, the preference read and every click
     * handler.
     */
    public Context context;
    public MyProfileListener myProfileListener;
    /**
     * User read from the "user_data" preference; when it is null, onCreateView returns no view and
     * onResume skips its refresh.
     */
    public User userObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        userObject = (User) AppUtils.deserializeAndGetFromPreference(context, "user_data", User.class);
        // When no user is cached, the fragment shows no view and initFragment is skipped, so no
        // order stats are requested.
        if (userObject == null) {
            return null;
        }
        initFragment();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyProfileListener) {
            this.myProfileListener = (MyProfileListener) context;
        } else {
            throw new RuntimeException(context + "must implement MyProfileListener");
        }
    }

    private void initFragment() {
        userName.setText(userObject.getFirstName() + " " + userObject.getLastName());
        loadProfileImage();
        if (myProfileListener != null) {
            myProfileListener.onCallOrderStats();
        }
    }

    private void loadProfileImage() {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        // The picture URL comes from the "u_prof_pic" preference and defaults to an empty string.
        String uProfPic = preferenceManager.getStringForKey("u_prof_pic", "");
        // The first load draws the picture cropped by CircleTransform over a random placeholder.
        // The signature built from the current time makes the cache key differ between calls, so a
        // changed picture shows up after onResume instead of the cached copy.
        Glide.with(this).load(uProfPic)
                .crossFade()
                .transform(new CircleTransform(context))
                .placeholder(AppUtils.getRandomPlaceholderImage())
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(userProfilePic);

        // The second load draws the same URL uncropped as the background, with a fixed drawable as
        // both placeholder and error image.
        Glide.with(this).load(uProfPic)
                .crossFade()
                .placeholder(R.drawable.user_profile_bg)
                .error(R.drawable.user_profile_bg)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(userBackgroundPic);
    }

    @OnClick(R.id.orders_card)
    public void onClickOrdersCard() {
        // The event is logged before the listener check, so it is recorded even when no listener
        // is attached; the application must be an AppController.
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.my_profile_orders), null);
        if (myProfileListener != null) {
            myProfileListener.onOrdersClicked();
        }
    }

    @OnClick(R.id.stats_card)
    public void onClickStatsCard() {
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.my_profile_stats), null);
        if (myProfileListener != null) {
            myProfileListener.onStatsClicked();
        }
    }

    @OnClick(R.id.setting_ll)
    public void onClickSettingsLayout() {
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.my_profile_settings), null);
        if (myProfileListener != null) {
            myProfileListener.onSettingsLayoutClicked();
        }
    }

    @OnClick(R.id.credits_card)
    public void onClickCreditsCard() {
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.my_profile_credits), null);
        if (myProfileListener != null) {
            myProfileListener.onCreditsClicked();
        }
    }

    @OnClick(R.id.invite_ll)
    public void onClickInviteLayout() {
        AppUtils.addEventToFb(((AppController) context.getApplicationContext()).getDefaultFbLogger(), context.getString(R.string.my_profile_invite_friends), null);
        if (myProfileListener != null) {
            myProfileListener.onInviteFriendsLayoutClicked();
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after the first onCreateView, so on first display the image is
        // requested twice.
        super.onResume();
        if (userObject != null) {
            loadProfileImage();
            userName.setText(userObject.getFirstName() + " " + userObject.getLastName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so click handlers stop calling into the activity once it is detached.
        myProfileListener = null;
    }

    public void showOrderStatsView() {
        statsCard.setVisibility(View.VISIBLE);
        // Grows the card from zero to full size around its own centre (pivots 0.5, 0.5 relative to
        // itself) over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.00f, 0f, 1.00f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        statsCard.startAnimation(scaleAnimation);
    }

    /**
     * Implemented by the host activity; onCallOrderStats is invoked during view creation, and the
     * other methods are each invoked from one click handler.
     */
    public interface MyProfileListener {
        void onOrdersClicked();

        void onSettingsLayoutClicked();

        void onStatsClicked();

        void onCreditsClicked();

        void onCallOrderStats();

        void onInviteFriendsLayoutClicked();
    }
}
