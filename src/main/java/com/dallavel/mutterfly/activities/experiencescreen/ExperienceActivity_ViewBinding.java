/*
 * Connects ExperienceActivity's view fields and click handlers to the views found under a given
 * root view, and later disconnects them. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. For clickable views it also keeps its own reference,
 * so the listener can be removed later. Each listener forwards a tap to one no-argument handler on
 * the activity. unbind must run once, after binding; it nulls the target fields and detaches every
 * listener so nothing here keeps the activity's views.
 */
package com.dallavel.mutterfly.activities.experiencescreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.widgets.CircleIndicator;
import com.dallavel.mutterfly.widgets.MfTextView;

/**
 * The View fields exist only so unbind can remove listeners. Four of these views also have an
 * activity field, and six are reachable only through these fields.
 */
public class ExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null means the binding is already
   * released.
   */
  public ExperienceActivity target;

  public View view2131361933;

  public View view2131362410;

  public View view2131362407;

  public View view2131361960;

  public View view2131361922;

  public View view2131361923;

  public View view2131362151;

  public View view2131362510;

  public View view2131362256;

  public View view2131363008;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * window's content; calling this before setContentView makes the required lookups fail.
   */
  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup and listener assignment in one pass on the UI thread. Each findRequired or
   * castView call throws IllegalStateException, using the quoted description in its message, if
   * the id is absent or the view has another type. A layout change that removes or retypes one of
   * these views therefore fails here instead of later.
   */
  @UiThread
  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast
    // field, the stored reference and the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.experience_image_viewpager, "field 'imageViewPager'", ViewPager.class);
    target.experienceText = Utils.findRequiredViewAsType(source, R.id.experience_text, "field 'experienceText'", MfTextView.class);
    // The debouncing listener ignores further clicks until its reset runs on the next main-thread
    // post, so a quick double tap calls onClickByUserName once.
    view = Utils.findRequiredView(source, R.id.by_user_name, "field 'byUserName' and method 'onClickByUserName'");
    target.byUserName = Utils.castView(view, R.id.by_user_name, "field 'byUserName'", MfTextView.class);
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickByUserName();
      }
    });
    // The profile picture gets the same treatment as the name above but calls its own handler.
    view = Utils.findRequiredView(source, R.id.by_user_profile_pic, "field 'byUserProfile' and method 'onClickGuestByUserProfilePic'");
    target.byUserProfile = Utils.castView(view, R.id.by_user_profile_pic, "field 'byUserProfile'", ImageView.class);
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGuestByUserProfilePic();
      }
    });
    target.hoursText = Utils.findRequiredViewAsType(source, R.id.hours_text, "field 'hoursText'", MfTextView.class);
    target.includedText = Utils.findRequiredViewAsType(source, R.id.included_text, "field 'includedText'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.event_description, "field 'eventDescription' and method 'onClickEventDetails'");
    target.eventDescription = Utils.castView(view, R.id.event_description, "field 'eventDescription'", MfTextView.class);
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEventDetails();
      }
    });
    target.whatsIncludedDescription = Utils.findRequiredViewAsType(source, R.id.whats_included_description, "field 'whatsIncludedDescription'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.notes_description, "field 'notesDescription' and method 'onClickNotesDetails'");
    target.notesDescription = Utils.castView(view, R.id.notes_description, "field 'notesDescription'", MfTextView.class);
    view2131362510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotesDetails();
      }
    });
    target.meetingPointDescription = Utils.findRequiredViewAsType(source, R.id.meeting_point_description, "field 'meetingPointDescription'", MfTextView.class);
    target.experiencePrice = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'experiencePrice'", MfTextView.class);
    target.experienceUnit = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'experienceUnit'", MfTextView.class);
    target.reviewerProfilePic = Utils.findRequiredViewAsType(source, R.id.review_profile_pic, "field 'reviewerProfilePic'", ImageView.class);
    target.reviewerName = Utils.findRequiredViewAsType(source, R.id.review_user_name, "field 'reviewerName'", MfTextView.class);
    target.reviewDescription = Utils.findRequiredViewAsType(source, R.id.review_description, "field 'reviewDescription'", MfTextView.class);
    target.groupSizeText = Utils.findRequiredViewAsType(source, R.id.group_size_text, "field 'groupSizeText'", MfTextView.class);
    target.groupSizeDescription = Utils.findRequiredViewAsType(source, R.id.group_size_description, "field 'groupSizeDescription'", MfTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.availablityCalender = Utils.findRequiredViewAsType(source, R.id.availablity_calender, "field 'availablityCalender'", MaterialCalendarView.class);
    target.experienceRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'experienceRatingBar'", RatingBar.class);
    target.mainReviewLayout = Utils.findRequiredViewAsType(source, R.id.review_main_layout, "field 'mainReviewLayout'", RelativeLayout.class);
    target.groupSizeLayout = Utils.findRequiredViewAsType(source, R.id.group_size_layout, "field 'groupSizeLayout'", LinearLayout.class);
    target.meetingPointLayout = Utils.findRequiredViewAsType(source, R.id.meeting_point_layout, "field 'meetingPointLayout'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
    target.userImagesViewpager = Utils.findRequiredViewAsType(source, R.id.user_images_viewpager, "field 'userImagesViewpager'", ViewPager.class);
    target.userImagesLayout = Utils.findRequiredViewAsType(source, R.id.user_images_layout, "field 'userImagesLayout'", LinearLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // From here on the views only get listeners. The activity has no field for them, so the stored
    // reference in this binding is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.cancelltion_policy_layout, "method 'onClickCancellationPolicyText'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancellationPolicyText();
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_requirements_layout, "method 'onClickGuestRequirementsText'");
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGuestRequirementsText();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_reviews_layout, "method 'onClickViewAllReviews'");
    view2131363008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewAllReviews();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_dates_button, "method 'onClickCheckDatesButton'");
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckDatesButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.material_calender_view, "method 'onClickCalendarLayout'");
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCalendarLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_view_layout, "method 'onClickMapViewLayout'");
    view2131362407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapViewLayout();
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call throws instead of nulling
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageViewPager = null;
    target.experienceText = null;
    target.byUserName = null;
    target.byUserProfile = null;
    target.hoursText = null;
    target.includedText = null;
    target.eventDescription = null;
    target.whatsIncludedDescription = null;
    target.notesDescription = null;
    target.meetingPointDescription = null;
    target.experiencePrice = null;
    target.experienceUnit = null;
    target.reviewerProfilePic = null;
    target.reviewerName = null;
    target.reviewDescription = null;
    target.groupSizeText = null;
    target.groupSizeDescription = null;
    target.mainLayout = null;
    target.availablityCalender = null;
    target.experienceRatingBar = null;
    target.mainReviewLayout = null;
    target.groupSizeLayout = null;
    target.meetingPointLayout = null;
    target.indicator = null;
    target.fbLoginButton = null;
    target.userImagesViewpager = null;
    target.userImagesLayout = null;
    target.shimmerFrameLayout = null;

    // Each listener captured the activity. Clearing it on the stored view removes the view's path
    // back to the activity, and the stored reference is then dropped as well.
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131362510.setOnClickListener(null);
    view2131362510 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131363008.setOnClickListener(null);
    view2131363008 = null;
    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131362407.setOnClickListener(null);
    view2131362407 = null;
  }
}
