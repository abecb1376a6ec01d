/*
 * Binds the invoices holder: serviceDates gets the MfTextView with id service_dates, and the
 * invoice_button view gets a debouncing click listener that calls onInvoiceButtonClicked. The
 * button is stored in view2131362351 so that unbind can detach its listener and drop the
 * reference, together with the field.
 */
package com.dallavel.mutterfly.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class SubscriptionInvoicesAdapter$SubscriptionInvoicesViewHolder_ViewBinding implements Unbinder {
  public SubscriptionInvoicesAdapter.SubscriptionInvoicesViewHolder target;

  public View view2131362351;

  @UiThread
  public SubscriptionInvoicesAdapter$SubscriptionInvoicesViewHolder_ViewBinding(final SubscriptionInvoicesAdapter.SubscriptionInvoicesViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.serviceDates = Utils.findRequiredViewAsType(source, R.id.service_dates, "field 'serviceDates'", MfTextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_button, "method 'onInvoiceButtonClicked'");
    view2131362351 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so the
    // handler runs once for each burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInvoiceButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionInvoicesAdapter.SubscriptionInvoicesViewHolder target = this.target;
    // A second unbind throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceDates = null;

    // The listener is removed so the button no longer reaches the holder through its click
    // callback.
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
  }
}
