/*
 * Hosts a WebView page backed by a PaymentViewModel2. initViewModel creates the view model and
 * reads the launch intent. initView then uses it as the JsBridge callback, so it must already
 * exist when onCreate runs initView. The WebViewClient serves local H5 files for requests to the
 * configured host and hands non-http links to other apps. A back press first asks the page through
 * interceptBackEvent. finish returns the view model's result bundle to the caller.
 */
package com.global.zawa.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.global.baselib.ui.binding.BaseDataBindingActivity;
import com.global.repository.config.H5Config;
import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import app.databinding.ActivityWebviewBinding;
import app.misaren.MimeUtils;
import app.jsbridge.PaymentViewModel2;
import app.ui.ext.BaseViewModel;
import app.ui.ext.LayoutConfig;
import app.repo.config.AppConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class WebViewActivity extends BaseDataBindingActivity<ActivityWebviewBinding> {

    public PaymentViewModel2 webViewModel;

    public JavascriptInterface javascriptInterface;

    @Override
    public void finish() {
        // When the bundle is null no result is set, so the caller gets RESULT_CANCELED by default.
        Bundle bundle = webViewModel.getResultBundle();
        if (bundle != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("key_bundle", bundle));
        }
        super.finish();
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        // Binding BackPressHandler as the layout callback sends the layout's back control through
        // the same onBackPressed path as the system back key.
        LayoutConfig layoutConfig = new LayoutConfig(R.layout.activity_webview, BR.viewModel, webViewModel);
        layoutConfig.addBinding(BR.callback, new BackPressHandler());
        return layoutConfig;
    }

    public final class BackPressHandler {
        public final void handleBackPress() {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Before initView or after onDestroy there is no bridge, so back is handled without asking
        // the page.
        if (javascriptInterface == null) {
            goBackOrExit();
            return;
        }
        JavascriptInterface jsInterface = javascriptInterface;
        if (jsInterface != null) {
            jsInterface.callWebViewJs("interceptBackEvent()",
                    new ValueCallback<String>() {
                        @Override
                        public final void onReceiveValue(String value) {
                            // Only the exact result "true" keeps the page open. If
                            // interceptBackEvent is not defined, the catch branch runs and the
                            // result is "null", so back goes ahead.
                            if (!TextUtils.equals(value, "true")) {
                                goBackOrExit();
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes later back presses skip the script call instead of reaching a
        // destroyed WebView.
        javascriptInterface = null;
        getBinding().webView.destroy();
    }

    @SuppressLint("JavascriptInterface")
    public void initView() {
        WebView webView = getBinding().webView;
        JavascriptInterface javascriptInterface = new JavascriptInterface(this, webView);
        javascriptInterface.setWebViewCallback$app_kissRelease(webViewModel);
        // Page scripts reach the bridge's annotated methods under this global name.
        webView.addJavascriptInterface(javascriptInterface, "zawa");

        this.javascriptInterface = javascriptInterface;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    Uri uri = request != null ? request.getUrl() : null;
                    if (uri != null) {
                        String url = uri.toString();
                        // Only URLs that start with the formal web host are candidates for local
                        // serving; the third argument makes the match case-insensitive.
                        if (StringsKt.startsWith(url, AppConfigManager.getInstance().getWebHostByEnv("formal"), true)) {
                            H5Config h5Config = AppConfigManager.getInstance().getH5Config();
                            if (h5Config != null) {
                                boolean hasUrlList = true;
                                // hasUrlList is false when the list is null or empty.
                                if (h5Config.getUrlList() == null || !(!h5Config.getUrlList().isEmpty())) {
                                    hasUrlList = false;
                                }
                                File file = null;
                                String mimeType = null;
                                // A path listed in urlList is served as index.html with text/html,
                                // so "/pay" loads the local index.html. Any other path maps its
                                // last segment into filePath, so "/app/main.js" becomes filePath +
                                // "main.js".
                                if (!hasUrlList || !CollectionsKt.contains(h5Config.getUrlList(), uri.getPath())) {
                                    String lastPathSegment = uri.getLastPathSegment();
                                    // A last segment that contains '/' is not mapped to a file.
                                    if (lastPathSegment != null && lastPathSegment.indexOf('/') < 0) {
                                        file = new File(h5Config.getFilePath() + lastPathSegment);
                                        mimeType = MimeUtils.INSTANCE.getMimeType(url);
                                    }
                                } else {
                                    file = new File(h5Config.getFilePath() + "index.html");
                                    mimeType = "text/html";
                                }
                                // A missing file, a directory or an unknown MIME type falls
                                // through to the normal network load.
                                if (file != null && file.exists() && file.isFile() && !TextUtils.isEmpty(mimeType)) {
                                    Map params = new HashMap();
                                    // These headers let pages from any origin read the locally
                                    // served files.
                                    params.put("Access-Control-Allow-Origin", "*");
                                    params.put("Access-Control-Allow-Headers", "Content-Type");
                                    return new WebResourceResponse(mimeType, "utf-8", 200, "ok", params, new FileInputStream(file));
                                }
                            }
                        }
                    }
                    return super.shouldInterceptRequest(view, request);
                } catch (Throwable th) {
                    // Lets FileInputStream's checked FileNotFoundException leave an override that
                    // declares no checked exceptions.
                    throw rethrowUnchecked(th);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request != null ? request.getUrl() : null;
                if (uri != null) {
                    String url = uri.toString();
                    if (url != null) {
                        String it = url;
                        if (handleMailto(it)) {
                            return true;
                        }
                        // The match is case-sensitive. http and https links stay in the WebView
                        // (false is returned below), while other schemes such as intent: are
                        // parsed into an Intent.
                        if (!StringsKt.startsWith(it, "http", false)) {
                            try {
                                Intent intent = Intent.parseUri(it, Intent.URI_INTENT_SCHEME);
                                // The BROWSABLE category and the null component and selector limit
                                // the launch to activities that accept browsable links, not a
                                // target named inside the URI.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                startActivity(intent);
                            } catch (Exception unused) {
                            }
                            // The link is consumed even when parsing or launching fails, so the
                            // WebView never tries to load it.
                            return true;
                        }
                    }
                }
                return false;
            }

            // Rethrows checked exceptions without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        webView.setWebChromeClient(new ProgressChromeClient(webView, this));
    }

    @Override
    public void initViewModel() {
        PaymentViewModel2 webViewModel = getActivityViewModel(PaymentViewModel2.class);
        this.webViewModel = webViewModel;
        webViewModel.readIntent(getIntent());
    }

    @Override
    public BaseViewModel getBaseViewModel() {
        return null;
    }

    /**
     * 处理邮件
     *
     * @param url 邮件地址
     * @return [true] 通过邮件处理
     */
    public final boolean handleMailto(String url) {
        // The prefix match is case-sensitive, so "MAILTO:" is not handled here.
        if (StringsKt.startsWith(url, "mailto:", false)) {
            MailTo mt = MailTo.parse(url);
            Intent i = new Intent(Intent.ACTION_SEND);
            String[] strArr = new String[1];
            strArr[0] = mt.getTo();
            i.putExtra(Intent.EXTRA_EMAIL, strArr);
            i.putExtra(Intent.EXTRA_TEXT, mt.getBody());
            i.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
            i.putExtra(Intent.EXTRA_CC, mt.getCc());
            i.setType("message/rfc822");
            // When no app can send the mail this returns false, and shouldOverrideUrlLoading then
            // treats the link like any other non-http URI.
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(i, ""));
                return true;
            }
        }
        return false;
    }

    /**
     * 回退或关闭页面
     */
    public final void goBackOrExit() {
        WebView web = getBinding().webView;
        if (web.canGoBack()) {
            WebView webView = getBinding().webView;
            WebSettings settings = webView.getSettings();
            // Mode 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK, so the previous page loads from cache
            // when it can. The mode stays set for later loads.
            settings.setCacheMode(1);
            getBinding().webView.goBack();
        } else {
            // Calling super instead of this.onBackPressed keeps the page from being asked again,
            // which would loop. Default back handling ends at the finish override above.
            super.onBackPressed();
        }
    }

}
