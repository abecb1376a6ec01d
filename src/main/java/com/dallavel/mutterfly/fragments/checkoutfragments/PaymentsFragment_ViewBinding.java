/*
 * Wires the payment fragment's views and seven click handlers to an inflated layout, and undoes
 * that wiring in unbind. The constructor requires each view to exist in source, fills the target's
 * public view fields, and gives each clickable view a debouncing click listener that calls the
 * matching handler on the target. Each clickable view is also kept in one of the numbered fields
 * so that unbind can detach its listener. The binding is single-use: a second unbind throws.
 */
package com.dallavel.mutterfly.fragments.checkoutfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class PaymentsFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, and a null value here is how it detects that it has already run.
   */
  public PaymentsFragment target;

  public View view2131361936;

  public View view2131361979;

  public View view2131362487;

  public View view2131362561;

  public View view2131362568;

  public View view2131362948;

  public View view2131363025;

  @UiThread
  public PaymentsFragment_ViewBinding(final PaymentsFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and findRequiredViewAsType fail when an id is absent from source, so
    // the layout must contain every id bound here.
    target.totalPayableValue = Utils.findRequiredViewAsType(source, R.id.total_payable_value, "field 'totalPayableValue'", MfTextView.class);
    // cod_layout serves both as the codLayout field and as the click source for onClickCodButton,
    // so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.cod_layout, "field 'codLayout' and method 'onClickCodButton'");
    target.codLayout = view;
    view2131361979 = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodButton();
      }
    });
    target.codTextView = Utils.findRequiredViewAsType(source, R.id.cod_text, "field 'codTextView'", MfTextView.class);
    target.codArrow = Utils.findRequiredViewAsType(source, R.id.cod_arrow, "field 'codArrow'", MfTextView.class);
    // codDivider is declared as a plain View, so it needs no typed lookup.
    target.codDivider = Utils.findRequiredView(source, R.id.cod_divider, "field 'codDivider'");
    // Views that are bound only for clicks have no field on the target, and the numbered field is
    // the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.paytm_layout, "method 'onClickPaytmButton'");
    view2131362568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaytmButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_layout, "method 'onClickCardLayout'");
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.netbanking_layout, "method 'onClickNetbankingLayout'");
    view2131362487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNetbankingLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.upi_layout, "method 'onClickUpiLayout'");
    view2131362948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpiLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.wallets_layout, "method 'onClickWalletsLayout'");
    view2131363025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWalletsLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "method 'onClickPayButton'");
    view2131362561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsFragment target = this.target;
    // Throws on a repeated call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so anything that uses them
    // afterward sees null.
    target.totalPayableValue = null;
    target.codLayout = null;
    target.codTextView = null;
    target.codArrow = null;
    target.codDivider = null;

    // Listeners are removed in the same order they were set in the constructor, and each numbered
    // field is nulled right after its listener is cleared.
    view2131361979.setOnClickListener(null);
    view2131361979 = null;
    view2131362568.setOnClickListener(null);
    view2131362568 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    view2131362487.setOnClickListener(null);
    view2131362487 = null;
    view2131362948.setOnClickListener(null);
    view2131362948 = null;
    view2131363025.setOnClickListener(null);
    view2131363025 = null;
    view2131362561.setOnClickListener(null);
    view2131362561 = null;
  }
}
