/*
 * Binds the views of the AddProductHomeFragment layout to the fragment's fields and sends clicks
 * on seven of those views to the fragment's handler methods. The constructor looks up each
 * required view in source, checks its type and stores it on target. For every clickable view it
 * also keeps the view in a field of its own, so that unbind can later detach that listener. unbind
 * undoes all of this. It may run only once per binding, and a second call throws
 * IllegalStateException.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfTextView;

public class AddProductHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null is how a repeated unbind is detected.
   */
  public AddProductHomeFragment target;

  /**
   * Each view field holds one clickable view, kept only so that unbind can clear its listener.
   */
  public View view2131362599;

  public View view2131361835;

  public View view2131361836;

  public View view2131362641;

  public View view2131362086;

  public View view2131362120;

  public View view2131362385;

  @UiThread
  public AddProductHomeFragment_ViewBinding(final AddProductHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails when source has no view with that id or the view is
    // of another type. The quoted description is used in the error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // Here the view serves both as a field and as a click target, so it is looked up once and then
    // cast in a separate step.
    view = Utils.findRequiredView(source, R.id.product_image, "field 'productImage' and method 'onClickImageLayout'");
    target.productImage = Utils.castView(view, R.id.product_image, "field 'productImage'", ImageView.class);
    view2131362599 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onClickImageLayout
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageLayout();
      }
    });
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgressBar'", ProgressBar.class);
    target.imagePlaceholder = Utils.findRequiredViewAsType(source, R.id.image_placeholder, "field 'imagePlaceholder'", ImageView.class);
    target.imagePlaceholderText = Utils.findRequiredViewAsType(source, R.id.image_placeholder_text, "field 'imagePlaceholderText'", MfTextView.class);
    // The layout ids add_product_layout_one and add_product_layout_two map to the fragment's
    // nameDescriptionLayout and priceLayout fields.
    view = Utils.findRequiredView(source, R.id.add_product_layout_one, "field 'nameDescriptionLayout' and method 'onClickNameDescriptionLayout'");
    target.nameDescriptionLayout = Utils.castView(view, R.id.add_product_layout_one, "field 'nameDescriptionLayout'", RelativeLayout.class);
    view2131361835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameDescriptionLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_product_layout_two, "field 'priceLayout' and method 'onClickPriceLayout'");
    target.priceLayout = Utils.castView(view, R.id.add_product_layout_two, "field 'priceLayout'", RelativeLayout.class);
    view2131361836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLayout();
      }
    });
    target.layoutOneTitle = Utils.findRequiredViewAsType(source, R.id.layout_one_title, "field 'layoutOneTitle'", MfTextView.class);
    target.layoutOneSubtitle = Utils.findRequiredViewAsType(source, R.id.layout_one_subtitle, "field 'layoutOneSubtitle'", MfTextView.class);
    target.layoutTwoTitle = Utils.findRequiredViewAsType(source, R.id.layout_two_title, "field 'layoutTwoTitle'", MfTextView.class);
    target.layoutTwoSubtitle = Utils.findRequiredViewAsType(source, R.id.layout_two_subtitle, "field 'layoutTwoSubtitle'", MfTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    // The click handler sits on the container ratingBarLayout rather than on ratingBar itself. A
    // tap anywhere in the row calls onClickRatingBar.
    view = Utils.findRequiredView(source, R.id.rating_bar_layout, "field 'ratingBarLayout' and method 'onClickRatingBar'");
    target.ratingBarLayout = Utils.castView(view, R.id.rating_bar_layout, "field 'ratingBarLayout'", LinearLayout.class);
    view2131362641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_button, "field 'disableButton' and method 'onDisableButtonClicked'");
    target.disableButton = Utils.castView(view, R.id.disable_button, "field 'disableButton'", MfTextView.class);
    view2131362086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisableButtonClicked();
      }
    });
    target.itemDisabledLayout = Utils.findRequiredViewAsType(source, R.id.item_disable_layout, "field 'itemDisabledLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'onEditButtonClicked'");
    target.editButton = Utils.castView(view, R.id.edit_button, "field 'editButton'", MfButton.class);
    view2131362120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClicked();
      }
    });
    target.deactivatedText = Utils.findRequiredViewAsType(source, R.id.deactivated_text, "field 'deactivatedText'", MfTextView.class);
    // list_my_item is bound only for its click and gets no field on target. For this view, unbind
    // clears just the listener.
    view = Utils.findRequiredView(source, R.id.list_my_item, "method 'onClickListMyItem'");
    view2131362385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListMyItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductHomeFragment target = this.target;
    // A second unbind finds target already null and throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so those views
    // can be collected while the fragment lives on.
    target.mainLayout = null;
    target.productImage = null;
    target.imageProgressBar = null;
    target.imagePlaceholder = null;
    target.imagePlaceholderText = null;
    target.nameDescriptionLayout = null;
    target.priceLayout = null;
    target.layoutOneTitle = null;
    target.layoutOneSubtitle = null;
    target.layoutTwoTitle = null;
    target.layoutTwoSubtitle = null;
    target.ratingBar = null;
    target.ratingBarLayout = null;
    target.disableButton = null;
    target.itemDisabledLayout = null;
    target.editButton = null;
    target.deactivatedText = null;

    // The listeners capture target, so each one is removed before its view field is cleared.
    view2131362599.setOnClickListener(null);
    view2131362599 = null;
    view2131361835.setOnClickListener(null);
    view2131361835 = null;
    view2131361836.setOnClickListener(null);
    view2131361836 = null;
    view2131362641.setOnClickListener(null);
    view2131362641 = null;
    view2131362086.setOnClickListener(null);
    view2131362086 = null;
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
    view2131362385.setOnClickListener(null);
    view2131362385 = null;
  }
}
