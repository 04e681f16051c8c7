/*
 * Static holder for the loadUrl adapter, with a private constructor. Only a non-empty url reaches
 * WebView.loadUrl, and a null url counts as empty.
 */
package base.ui.web;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Binding adapter of the web page binding: loads the bound url into the web view.
 */
public final class WebViewBindingAdapters {
    private WebViewBindingAdapters() {
    }

    /**
     * An empty url loads nothing, so the page stays as it is until the url is set.
     */
    public static void loadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
