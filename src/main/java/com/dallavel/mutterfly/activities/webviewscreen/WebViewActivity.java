/*
 * Shows a web page, whose address comes in the "webview_link" intent extra, in a WebView under a
 * toolbar with a close icon and a progress bar. onCreate creates the presenter, binds the views,
 * installs a client that keeps tapped links inside the same WebView and a chrome client that
 * drives the progress bar, and then starts the load. The hardware back key steps back through the
 * WebView's history first, and leaves the screen only when there is no earlier page.
 */
package com.dallavel.mutterfly.activities.webviewscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;

public class WebViewActivity extends BaseActivity<WebViewActivityPresenter> implements WebViewActivityContract.WebViewView {

    @BindView(R.id.toolbar) public android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.web_view) public WebView webView;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so it is already set while the base
        // class's onCreate runs.
        presenter = new WebViewActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setupToolbar(toolbar, true, "Mutterfly");
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        // Stored in the field so the load call below uses the address the screen was opened with.
        url = getIntent().getStringExtra("webview_link");
        // WebChromeClient reports progress from 0 to 100, so a max of 100 lets newProgress go
        // straight onto the bar.
        progressBar.setMax(100);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress report shows the bar again, because a tapped link can start a new
                // load after the bar was hidden; a report of 30 shows it at 30 and a report of 100
                // hides it.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // JavaScript and DOM storage are both turned on for pages that rely on scripts and web
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(url);
        // Resets the bar to zero after the load starts; the chrome client's callbacks then move it
        // forward.
        progressBar.setProgress(0);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads each tapped link in this same WebView and returns true, so the WebView treats the
     * navigation as already handled; it also shows the bar, which the chrome client hides again at
     * 100.
     */
    public class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            progressBar.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; otherwise the key goes to
        // the default handling, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }
}
