/*
 * Shows a web page inside the settings screens: the URL comes from the fragment's arguments, the
 * WebView renders it, and a progress bar tracks loading. A WebChromeClient drives the bar on each
 * progress report and a WebViewClient keeps followed links in the same view, so both share the
 * progressBar field.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;

/**
 * Loads the page passed in the "webview_link" argument (FAQ, terms or privacy policy) inside the
 * settings holder, with a progress bar shown while it loads.
 */
public class SettingWebViewFragment extends Fragment {

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_web_view, container, false);
        ButterKnife.bind(this, rootView);
        // Needs arguments holding "webview_link"; without any arguments, getArguments() returns
        // null and this line throws.
        url = getArguments().getString("webview_link");
        progressBar.setMax(100);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, matching setMax above. The bar is shown on each
                // report and hidden only at 100, so a report of 35 leaves it visible at 35%.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(url);
        progressBar.setProgress(0);
        return rootView;
    }

    /**
     * Keeps link navigation inside this WebView.
     */
    public class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true tells the WebView the app has handled it,
            // so the page opens in this view and not in another app.
            view.loadUrl(url);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }
    }
}
