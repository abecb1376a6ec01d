/*
 * Connects an OrderConfirmedNewActivity's view fields and click handlers to the views of its
 * layout, and undoes that connection later. The constructor looks up each required view by id
 * under a root view, casts it to the field's type and stores it on the activity. Views that also
 * have a handler get a DebouncingOnClickListener that forwards to an activity method, and these
 * views are kept in this object's own fields. unbind() clears the activity's fields and detaches
 * those listeners. It works once per binding, and a second call throws.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

/**
 * Implements the ButterKnife Unbinder contract, so the owner keeps this object after binding and
 * calls unbind() when its views should be released.
 */
public class OrderConfirmedNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  public OrderConfirmedNewActivity target;

  /**
   * Each view field in this group keeps a view that received a click listener, so unbind() can
   * remove the listener; this one holds view_invoice_layout.
   */
  public View view2131363012;

  /**
   * Holds contact_us_layout for listener removal.
   */
  public View view2131362002;

  /**
   * Holds faq_layout for listener removal.
   */
  public View view2131362181;

  public View view2131362776;

  public View view2131362173;

  public View view2131362348;

  /**
   * Holds share_image_whatsapp; it is not stored on the activity, so this field is the only
   * reference unbind() uses for it.
   */
  public View view2131362758;

  public View view2131362775;

  public View view2131362757;

  public View view2131362637;

  /**
   * Uses the activity window's decor view as the search root, so ids are looked up across the
   * whole window; the layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public OrderConfirmedNewActivity_ViewBinding(OrderConfirmedNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order; if one required view is missing, ButterKnife throws and fields
   * assigned before it stay set on the activity.
   */
  @UiThread
  public OrderConfirmedNewActivity_ViewBinding(final OrderConfirmedNewActivity target,
      View source) {
    this.target = target;

    // Scratch variable for clickable views: the listener is attached to the raw View while the
    // activity field gets the cast result, so both need the same reference.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderConfirmTick = Utils.findRequiredViewAsType(source, R.id.order_confirm_tick, "field 'orderConfirmTick'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.desContactAddressLayout = Utils.findRequiredViewAsType(source, R.id.des_contact_address_layout, "field 'desContactAddressLayout'", LinearLayout.class);
    target.breakUpLayout = Utils.findRequiredViewAsType(source, R.id.breakup_layout, "field 'breakUpLayout'", LinearLayout.class);
    target.earningLayout = Utils.findRequiredViewAsType(source, R.id.earning_layout, "field 'earningLayout'", RelativeLayout.class);
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding needed the missing id.
    view = Utils.findRequiredView(source, R.id.view_invoice_layout, "field 'viewInvoiceLayout' and method 'onViewInvoiceLayoutClicked'");
    target.viewInvoiceLayout = Utils.castView(view, R.id.view_invoice_layout, "field 'viewInvoiceLayout'", RelativeLayout.class);
    view2131363012 = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, so the activity
    // handler runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured final target, so the listener keeps the activity reachable
        // until unbind() clears it.
        target.onViewInvoiceLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_layout, "field 'contactUsLayout' and method 'onContactUsLayoutClicked'");
    target.contactUsLayout = Utils.castView(view, R.id.contact_us_layout, "field 'contactUsLayout'", RelativeLayout.class);
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUsLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.faq_layout, "field 'faqLayout' and method 'onFaqLayoutClicked'");
    target.faqLayout = Utils.castView(view, R.id.faq_layout, "field 'faqLayout'", RelativeLayout.class);
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaqLayoutClicked();
      }
    });
    // Kept as a plain View with no cast, so any view type at divider_one is accepted.
    target.dividerOne = Utils.findRequiredView(source, R.id.divider_one, "field 'dividerOne'");
    // Unlike the other handlers, onClickExploreMore receives the clicked view.
    view = Utils.findRequiredView(source, R.id.explore_more_button, "field 'exploreMoreButton' and method 'onClickExploreMore'");
    target.exploreMoreButton = Utils.castView(view, R.id.explore_more_button, "field 'exploreMoreButton'", MfTextView.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v, which is the same view stored in exploreMoreButton.
        target.onClickExploreMore(v);
      }
    });
    // The block from here to sharerNoOfDaysText binds display-only views with no listeners; a type
    // mismatch at any of these ids throws during the cast.
    target.earnedTitle = Utils.findRequiredViewAsType(source, R.id.earned_title, "field 'earnedTitle'", MfTextView.class);
    target.pricePerDayValue = Utils.findRequiredViewAsType(source, R.id.price_per_day_value, "field 'pricePerDayValue'", MfTextView.class);
    target.noOfDaysValue = Utils.findRequiredViewAsType(source, R.id.no_of_days_value, "field 'noOfDaysValue'", MfTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", MfTextView.class);
    target.mfCommissionText = Utils.findRequiredViewAsType(source, R.id.mf_commission_text, "field 'mfCommissionText'", MfTextView.class);
    target.mfCommissionValue = Utils.findRequiredViewAsType(source, R.id.mf_commission_value, "field 'mfCommissionValue'", MfTextView.class);
    target.finalTotalValue = Utils.findRequiredViewAsType(source, R.id.final_total_value, "field 'finalTotalValue'", MfTextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", MfTextView.class);
    target.productDates = Utils.findRequiredViewAsType(source, R.id.product_dates, "field 'productDates'", MfTextView.class);
    target.securityDepositInfo = Utils.findRequiredViewAsType(source, R.id.security_deposit_info, "field 'securityDepositInfo'", MfTextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", MfTextView.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.product_address, "field 'contactAddress'", MfTextView.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contact_info_email, "field 'contactEmail'", MfTextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_info_number, "field 'contactNumber'", MfTextView.class);
    target.orderIdValue = Utils.findRequiredViewAsType(source, R.id.order_id_value, "field 'orderIdValue'", MfTextView.class);
    target.orderConfirmedText = Utils.findRequiredViewAsType(source, R.id.order_confirmed_text, "field 'orderConfirmedText'", MfTextView.class);
    // showMoreText is both a field and clickable, so it follows the find, cast, remember and
    // listen pattern.
    view = Utils.findRequiredView(source, R.id.show_more_text, "field 'showMoreText' and method 'onShowMoreLayoutClicked'");
    target.showMoreText = Utils.castView(view, R.id.show_more_text, "field 'showMoreText'", MfTextView.class);
    view2131362776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreLayoutClicked();
      }
    });
    // The breakup toggle text is bound to the field breakupText, while the layout it shows is the
    // separate breakUpLayout field above.
    view = Utils.findRequiredView(source, R.id.show_breakup_text, "field 'breakupText' and method 'onShowBreakupLayoutClicked'");
    target.breakupText = Utils.castView(view, R.id.show_breakup_text, "field 'breakupText'", MfTextView.class);
    view2131362775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowBreakupLayoutClicked();
      }
    });
    target.creditsBreakupLayout = Utils.findRequiredViewAsType(source, R.id.credits_breakup_layout, "field 'creditsBreakupLayout'", RelativeLayout.class);
    target.totalRentText = Utils.findRequiredViewAsType(source, R.id.total_rent_text, "field 'totalRentText'", MfTextView.class);
    target.totalRentValue = Utils.findRequiredViewAsType(source, R.id.total_rent_value, "field 'totalRentValue'", MfTextView.class);
    target.creditsText = Utils.findRequiredViewAsType(source, R.id.credits_text, "field 'creditsText'", MfTextView.class);
    target.creditsValue = Utils.findRequiredViewAsType(source, R.id.credits_value, "field 'creditsValue'", MfTextView.class);
    target.netAmountText = Utils.findRequiredViewAsType(source, R.id.net_amount_text, "field 'netAmountText'", MfTextView.class);
    target.netAmountValue = Utils.findRequiredViewAsType(source, R.id.net_amount_value, "field 'netAmountValue'", MfTextView.class);
    target.tcsText = Utils.findRequiredViewAsType(source, R.id.tcs_text, "field 'tcsText'", MfTextView.class);
    target.tcsValue = Utils.findRequiredViewAsType(source, R.id.tcs_value, "field 'tcsValue'", MfTextView.class);
    target.sharerTotalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'sharerTotalText'", MfTextView.class);
    target.sharerPricePerDayText = Utils.findRequiredViewAsType(source, R.id.price_per_day_text, "field 'sharerPricePerDayText'", MfTextView.class);
    target.sharerFinalTotalText = Utils.findRequiredViewAsType(source, R.id.final_total_text, "field 'sharerFinalTotalText'", MfTextView.class);
    target.sharerNoOfDaysText = Utils.findRequiredViewAsType(source, R.id.no_of_days_text, "field 'sharerNoOfDaysText'", MfTextView.class);
    // Share, rate and invite views only get handlers; their descriptions name just the method
    // because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.share_image_fb, "method 'onShareViaFacebookClicked'");
    view2131362757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareViaFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_whatsapp, "method 'onShareViaWhatsappClicked'");
    view2131362758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareViaWhatsappClicked();
      }
    });
    // Rate layout handler; like the share views, it is reachable later only through
    // view2131362637.
    view = Utils.findRequiredView(source, R.id.rate_layout, "method 'onRateLayoutClicked'");
    view2131362637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateLayoutClicked();
      }
    });
    // Last binding; the constructor finishes only after all required ids have resolved.
    view = Utils.findRequiredView(source, R.id.invite_layout, "method 'onInviteLayoutClicked'");
    view2131362348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the clears below still reach the
    // activity while a re-entrant or second call already sees null and throws.
    OrderConfirmedNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind(); code
    // touching these fields afterwards gets null.
    target.toolbar = null;
    target.orderConfirmTick = null;
    target.mainLayout = null;
    target.desContactAddressLayout = null;
    target.breakUpLayout = null;
    target.earningLayout = null;
    target.viewInvoiceLayout = null;
    target.contactUsLayout = null;
    target.faqLayout = null;
    target.dividerOne = null;
    target.exploreMoreButton = null;
    target.earnedTitle = null;
    target.pricePerDayValue = null;
    target.noOfDaysValue = null;
    target.totalValue = null;
    target.mfCommissionText = null;
    target.mfCommissionValue = null;
    target.finalTotalValue = null;
    target.productImage = null;
    target.productName = null;
    target.productDates = null;
    target.securityDepositInfo = null;
    target.productDescription = null;
    target.contactAddress = null;
    target.contactEmail = null;
    target.contactNumber = null;
    target.orderIdValue = null;
    target.orderConfirmedText = null;
    target.showMoreText = null;
    target.breakupText = null;
    target.creditsBreakupLayout = null;
    target.totalRentText = null;
    target.totalRentValue = null;
    target.creditsText = null;
    target.creditsValue = null;
    target.netAmountText = null;
    target.netAmountValue = null;
    target.tcsText = null;
    target.tcsValue = null;
    target.sharerTotalText = null;
    target.sharerPricePerDayText = null;
    target.sharerFinalTotalText = null;
    target.sharerNoOfDaysText = null;

    // Detaching each listener breaks the view-to-listener-to-activity chain created in the
    // constructor; nulling the field then drops this binding's own reference.
    view2131363012.setOnClickListener(null);
    view2131363012 = null;
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362776.setOnClickListener(null);
    view2131362776 = null;
    view2131362775.setOnClickListener(null);
    view2131362775 = null;
    // Only fields assigned in the constructor are touched here, so unbind() assumes construction
    // completed; each pair mirrors one setOnClickListener call above.
    view2131362757.setOnClickListener(null);
    view2131362757 = null;
    view2131362758.setOnClickListener(null);
    view2131362758 = null;
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
    // Invite layout is released last; after this, the binding holds no views and no target.
    view2131362348.setOnClickListener(null);
    view2131362348 = null;
  }
}
