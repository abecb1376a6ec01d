/*
 * Stores the dialog's RecyclerView in its field when the layout is bound and clears it on unbind,
 * after which the dialog must not touch the list. unbind may run only once: it nulls target first,
 * so a second call throws.
 */
package com.dallavel.mutterfly.fragments.subscritionsinvoicedialogfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

/**
 * Assigns the invoices list of SubscriptionInvoicesDialog. Construction throws if the id is missing
 * from the inflated view or has another type.
 */
public class SubscriptionInvoicesDialog_ViewBinding implements Unbinder {
  public SubscriptionInvoicesDialog target;

  @UiThread
  public SubscriptionInvoicesDialog_ViewBinding(SubscriptionInvoicesDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message if the lookup fails.
    target.invoicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.invoices_recyclerview, "field 'invoicesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionInvoicesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoicesRecyclerView = null;
  }
}
