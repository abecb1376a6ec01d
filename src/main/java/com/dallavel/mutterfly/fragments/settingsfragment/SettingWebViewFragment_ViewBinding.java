/*
 * Finds the web view and the progress bar in the inflated layout and stores them in the fragment's
 * fields; unbind clears them again. Construction throws, naming the field, if an id is missing or
 * the view has another type, and a second unbind throws because target is already null.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavel.mutterfly.R;

/**
 * Binds the web view and the progress bar of SettingWebViewFragment.
 */
public class SettingWebViewFragment_ViewBinding implements Unbinder {
  public SettingWebViewFragment target;

  @UiThread
  public SettingWebViewFragment_ViewBinding(SettingWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
