/*
 * Mirrors the WebView's load progress on the activity's progress bar and hides the bar when no
 * load is under way.
 */
package com.global.zawa.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {

    public final WebView webView;

    public final WebViewActivity activity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Reads the WebView's own progress rather than newProgress. At 0, 100 or anything outside
        // that range the bar is hidden (8 is View.GONE).
        if (webView.getProgress() <= 0 || webView.getProgress() >= 100) {
            ProgressBar progressBar = activity.getBinding().progress;
            progressBar.setVisibility(8);
            return;
        }
        ProgressBar progressBar = activity.getBinding().progress;
        progressBar.setVisibility(View.VISIBLE);
        // For example, a progress of 45 shows the bar at 45.
        progressBar.setProgress(webView.getProgress());
    }

    public ProgressChromeClient(WebView webView, WebViewActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }
}
