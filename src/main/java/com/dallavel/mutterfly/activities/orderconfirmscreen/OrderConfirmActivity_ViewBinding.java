/*
 * Connects OrderConfirmActivity's view fields and click handlers to its layout and later
 * disconnects them. The constructor looks up each view by id in the source view, which is the
 * window's decor view by default, casts it to the expected type and assigns it to the activity.
 * Four clickable views get DebouncingOnClickListeners that call the activity's handlers, and those
 * views are kept in the four View fields so unbind can remove the listeners. unbind nulls the
 * target first and then clears every bound field and listener, so it can run only once; a second
 * call throws.
 */
package com.dallavel.mutterfly.activities.orderconfirmscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and that is how a repeated unbind is detected.
   */
  public OrderConfirmActivity target;

  /**
   * Held only so unbind can clear the listener on the explore-more button; the three View fields
   * below serve the same purpose for the invoice card and the Facebook and WhatsApp share rows.
   */
  public View view2131362172;

  public View view2131363011;

  public View view2131362755;

  public View view2131362763;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Binds against the whole window, so it must run after the content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, each of which is cast into a field where one
    // exists and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", MfTextView.class);
    target.orderIdValue = Utils.findRequiredViewAsType(source, R.id.order_id_value, "field 'orderIdValue'", MfTextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.start_date_text, "field 'startDateText'", MfTextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDate'", MfTextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDate'", MfTextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'endDateText'", MfTextView.class);
    target.rentAmountText = Utils.findRequiredViewAsType(source, R.id.rent_amount_text, "field 'rentAmountText'", MfTextView.class);
    target.rentAmount = Utils.findRequiredViewAsType(source, R.id.rent_amount_value, "field 'rentAmount'", MfTextView.class);
    // productName binds to resource_name_text, an id that does not carry the field's name.
    target.productName = Utils.findRequiredViewAsType(source, R.id.resource_name_text, "field 'productName'", MfTextView.class);
    target.sharedByText = Utils.findRequiredViewAsType(source, R.id.shared_by_text, "field 'sharedByText'", MfTextView.class);
    target.sharerName = Utils.findRequiredViewAsType(source, R.id.sharer_name_value, "field 'sharerName'", MfTextView.class);
    target.pricePerdayText = Utils.findRequiredViewAsType(source, R.id.price_per_day_text, "field 'pricePerdayText'", MfTextView.class);
    target.pricePerday = Utils.findRequiredViewAsType(source, R.id.price_per_day_value, "field 'pricePerday'", MfTextView.class);
    target.numberOfDaysText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'numberOfDaysText'", MfTextView.class);
    target.numberOfDays = Utils.findRequiredViewAsType(source, R.id.duration_value, "field 'numberOfDays'", MfTextView.class);
    target.totalRentText = Utils.findRequiredViewAsType(source, R.id.total_rent_text, "field 'totalRentText'", MfTextView.class);
    target.totalRent = Utils.findRequiredViewAsType(source, R.id.total_rent_value, "field 'totalRent'", MfTextView.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery_text, "field 'deliveryText'", MfTextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.delivery_value, "field 'deliveryCharge'", MfTextView.class);
    target.securityDepositText = Utils.findRequiredViewAsType(source, R.id.security_deposit_text, "field 'securityDepositText'", MfTextView.class);
    target.securityDeposit = Utils.findRequiredViewAsType(source, R.id.security_deposit_value, "field 'securityDeposit'", MfTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // exploreView is the bottom card, separate from the explore-more button bound below.
    target.exploreView = Utils.findRequiredViewAsType(source, R.id.bottom_card, "field 'exploreView'", CardView.class);
    target.sharerImage = Utils.findRequiredViewAsType(source, R.id.sharer_image, "field 'sharerImage'", ImageView.class);
    target.resourceImage = Utils.findRequiredViewAsType(source, R.id.resource_image, "field 'resourceImage'", ImageView.class);
    target.congratsImage = Utils.findRequiredViewAsType(source, R.id.congratulation_image, "field 'congratsImage'", ImageView.class);
    target.totalEarningText = Utils.findRequiredViewAsType(source, R.id.total_earning_text, "field 'totalEarningText'", MfTextView.class);
    target.totalEarning = Utils.findRequiredViewAsType(source, R.id.total_earning_value, "field 'totalEarning'", MfTextView.class);
    target.paymentDetailsCard = Utils.findRequiredViewAsType(source, R.id.payment_details_card, "field 'paymentDetailsCard'", CardView.class);
    target.paymentDetailsTitle = Utils.findRequiredViewAsType(source, R.id.payment_details_title, "field 'paymentDetailsTitle'", MfTextView.class);
    target.itemDetailsTitle = Utils.findRequiredViewAsType(source, R.id.item_details_title, "field 'itemDetailsTitle'", MfTextView.class);
    // The description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.explore_more, "field 'exploreMoreButton' and method 'onClickExploreMore'");
    target.exploreMoreButton = Utils.castView(view, R.id.explore_more, "field 'exploreMoreButton'", MfButton.class);
    view2131362172 = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a quick double tap runs onClickExploreMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExploreMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_invoice_card, "field 'viewInvoiceCard' and method 'onClickViewInvoice'");
    target.viewInvoiceCard = Utils.castView(view, R.id.view_invoice_card, "field 'viewInvoiceCard'", CardView.class);
    view2131363011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewInvoice();
      }
    });
    // The share rows get no field on the activity; only their click handlers are wired, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.share_facebook_rl, "method 'onClickShareFacebook'");
    view2131362755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_whatsapp_rl, "method 'onClickShareWhatsapp'");
    view2131362763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareWhatsapp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Drops the activity's references to the bound views so they no longer keep the old layout
    // reachable through the activity.
    target.toolbar = null;
    target.orderIdText = null;
    target.orderIdValue = null;
    target.startDateText = null;
    target.startDate = null;
    target.endDate = null;
    target.endDateText = null;
    target.rentAmountText = null;
    target.rentAmount = null;
    target.productName = null;
    target.sharedByText = null;
    target.sharerName = null;
    target.pricePerdayText = null;
    target.pricePerday = null;
    target.numberOfDaysText = null;
    target.numberOfDays = null;
    target.totalRentText = null;
    target.totalRent = null;
    target.deliveryText = null;
    target.deliveryCharge = null;
    target.securityDepositText = null;
    target.securityDeposit = null;
    target.mainLayout = null;
    target.exploreView = null;
    target.sharerImage = null;
    target.resourceImage = null;
    target.congratsImage = null;
    target.totalEarningText = null;
    target.totalEarning = null;
    target.paymentDetailsCard = null;
    target.paymentDetailsTitle = null;
    target.itemDetailsTitle = null;
    target.exploreMoreButton = null;
    target.viewInvoiceCard = null;

    // Listeners are removed before the held views are dropped, so a late click cannot call back
    // into the released activity.
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131363011.setOnClickListener(null);
    view2131363011 = null;
    view2131362755.setOnClickListener(null);
    view2131362755 = null;
    view2131362763.setOnClickListener(null);
    view2131362763 = null;
  }
}
