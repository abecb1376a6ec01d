/*
 * Binds the views of the listing summary layout to the fields of ProductListingSummaryFragment and
 * routes clicks on four views to its handler methods, implementing Butter Knife's Unbinder. The
 * constructor finds each view in source and stores it into the fragment. For each clickable view
 * it also keeps its own reference, which unbind later uses to detach the listener before clearing
 * the fragment fields. The constructor must run before the fragment uses any bound field, and
 * unbind may run only once per binding.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ProductListingSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  public ProductListingSummaryFragment target;

  public View splitTextView;

  public View collapseTextView;

  public View listItemButtonView;

  public View faqTextView;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the
   * requested class, so a layout missing one of these ids fails here instead of leaving a null
   * field.
   */
  @UiThread
  public ProductListingSummaryFragment_ViewBinding(final ProductListingSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    target.splitRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_split_recyclerview, "field 'splitRecyclerview'", RecyclerView.class);
    target.endDivider = Utils.findRequiredView(source, R.id.recycler_end_divider, "field 'endDivider'");
    target.totalDailyValue = Utils.findRequiredViewAsType(source, R.id.total_daily_value, "field 'totalDailyValue'", MfTextView.class);
    target.totalWeeklyValue = Utils.findRequiredViewAsType(source, R.id.total_weekly_value, "field 'totalWeeklyValue'", MfTextView.class);
    target.totalMonthlyValue = Utils.findRequiredViewAsType(source, R.id.total_monthly_value, "field 'totalMonthlyValue'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.split_text, "field 'splitText' and method 'onClickSplitText'");
    target.splitText = Utils.castView(view, R.id.split_text, "field 'splitText'", MfTextView.class);
    // Kept so unbind can remove this click listener. The same view object is both the splitText
    // field and the click source.
    splitTextView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap does not run onClickSplitText twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSplitText(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collapse_text, "field 'collapseText' and method 'onClickCollapseText'");
    target.collapseText = Utils.castView(view, R.id.collapse_text, "field 'collapseText'", MfTextView.class);
    collapseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCollapseText(clicked);
      }
    });
    target.earningsContentText = Utils.findRequiredViewAsType(source, R.id.earnings_content_text, "field 'earningsContentText'", MfTextView.class);
    target.itemApprovalCheckBox = Utils.findRequiredViewAsType(source, R.id.item_approval_checkbox, "field 'itemApprovalCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.list_item_button, "field 'listItemButton' and method 'onClickListItemButton'");
    target.listItemButton = Utils.castView(view, R.id.list_item_button, "field 'listItemButton'", MfTextView.class);
    listItemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListItemButton();
      }
    });
    // faq_text is bound only for its click and has no fragment field, so faqTextView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.faq_text, "method 'onClickFaqText'");
    faqTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFaqText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListingSummaryFragment target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.splitRecyclerview = null;
    target.endDivider = null;
    target.totalDailyValue = null;
    target.totalWeeklyValue = null;
    target.totalMonthlyValue = null;
    target.splitText = null;
    target.collapseText = null;
    target.earningsContentText = null;
    target.itemApprovalCheckBox = null;
    target.listItemButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // fragment through target.
    splitTextView.setOnClickListener(null);
    splitTextView = null;
    collapseTextView.setOnClickListener(null);
    collapseTextView = null;
    listItemButtonView.setOnClickListener(null);
    listItemButtonView = null;
    faqTextView.setOnClickListener(null);
    faqTextView = null;
  }
}
