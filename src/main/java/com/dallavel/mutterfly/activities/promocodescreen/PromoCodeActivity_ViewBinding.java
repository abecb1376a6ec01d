/*
 * Connects PromoCodeActivity's annotated fields to views found by id under a root view, and wires
 * the apply button and search link to their click handlers. The one-argument constructor uses the
 * window's decor view as root, so views are found only after setContentView has run; onCreate
 * therefore binds after setting the layout. unbind reverses the work, clearing fields, listeners
 * and the target, and may run only once.
 */
package com.dallavel.mutterfly.activities.promocodescreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfTextView;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  public PromoCodeActivity target;

  /**
   * Kept so unbind can detach the apply button's listener; view2131362724 does the same for the
   * search link.
   */
  public View view2131361881;

  public View view2131362724;

  @UiThread
  public PromoCodeActivity_ViewBinding(PromoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoCodeActivity_ViewBinding(final PromoCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.promocodeRecyclerview = Utils.findRequiredViewAsType(source, R.id.promocode_offers_recyclerview, "field 'promocodeRecyclerview'", RecyclerView.class);
    target.promocodeEditText = Utils.findRequiredViewAsType(source, R.id.promocode_edittext, "field 'promocodeEditText'", MfEditText.class);
    // Looking up the raw View and then casting it keeps the View for the listener while still
    // checking the type assigned to the field.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyPromocodeButton' and method 'onApplyButtonClicked'");
    target.applyPromocodeButton = Utils.castView(view, R.id.apply_button, "field 'applyPromocodeButton'", MfTextView.class);
    view2131361881 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls onApplyButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonClicked();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.noOffersLayout = Utils.findRequiredViewAsType(source, R.id.no_offers_layout, "field 'noOffersLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_product_link, "field 'searchProductLink' and method 'onSearchProductLinkClicked'");
    target.searchProductLink = Utils.castView(view, R.id.search_product_link, "field 'searchProductLink'", MfTextView.class);
    view2131362724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchProductLinkClicked();
      }
    });
    target.currentOffersTextView = Utils.findRequiredViewAsType(source, R.id.current_offers_textview, "field 'currentOffersTextView'", MfTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.promocodeRecyclerview = null;
    target.promocodeEditText = null;
    target.applyPromocodeButton = null;
    target.mainLayout = null;
    target.noOffersLayout = null;
    target.searchProductLink = null;
    target.currentOffersTextView = null;

    // Listeners are removed so the retained views no longer call back into the activity.
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131362724.setOnClickListener(null);
    view2131362724 = null;
  }
}
