/*
 * Connects a WebView page with native code in both directions. Methods marked
 * @android.webkit.JavascriptInterface can be called by page scripts and pass stats, navigation,
 * toasts and payment calls on to app services or to the JsBridge callback. The two callWebViewJs
 * overloads push script into the page inside a try/catch wrapper. The callback is set after
 * construction and cleared by release, so calls made while it is null do nothing or return an
 * empty string. Page scripts call into this class on a WebView background thread, so the
 * one-argument callWebViewJs posts its work to the main handler.
 */
package com.global.zawa.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.global.stat.StatEntity;

import app.misaren.UriRouter;
import app.jsbridge.JsBridge;
import app.core.LogUtils;
import app.core.ToastUtils;
import app.core.MainHandler;
import app.adjust.StatManager;

import org.json.JSONObject;

public final class JavascriptInterface {

    private final Context context;

    private final WebView webView;

    private JsBridge webViewCallback;

    /**
     * Wrapping the script makes a script error go to console.warn instead of escaping as an
     * uncaught page error. For example, "foo()" becomes
     * "javascript:try{foo()}catch(e){console.warn(e)}".
     */
    private String buildTryCatchInjectJS(String js) {
        StringBuilder sb = new StringBuilder()
                .append("javascript:try{")
                .append(js)
                .append("}catch(e){console.warn(e)}");
        return sb.toString();
    }

    /**
     * 上报统计
     */
    @android.webkit.JavascriptInterface
    public final void callStat(String data) {
        // A null or empty payload is dropped before any parsing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONObject json = null;
        // Malformed JSON leaves json null, so the call is dropped silently.
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            // ignore
        }
        if (json != null) {
            // optString returns "" for a missing field, so a payload without "key" stops here.
            // Other missing fields are passed on as empty strings.
            String key = json.optString("key");
            if (TextUtils.isEmpty(key)) {
                return;
            }
            StatManager.INSTANCE.logEvent(key, new StatEntity(
                    json.optString("action"),
                    json.optString("label"),
                    json.optString("refer"),
                    json.optString("extra"),
                    json.optString("extra1"),
                    json.optString("extra2")));
        }
    }

    /**
     * 调用 Js
     *
     * @param js JS
     */
    public final void callWebViewJs(String js) {
        if (!TextUtils.isEmpty(js)) {
            // loadUrl has to run on the UI thread, and posting lets this overload be called from
            // the bridge thread.
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        webView.loadUrl(buildTryCatchInjectJS(js));
                    } catch (Throwable t) {
                        if (LogUtils.isDebug()) {
                            t.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 关闭页面
     */
    @android.webkit.JavascriptInterface
    public final void destroyPage() {
        Context context = this.context;
        // Only an Activity context can be closed; with any other context this does nothing. In
        // WebViewActivity, finish also hands back the result bundle.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 获取商品信息
     *
     * @return 商品信息
     */
    @android.webkit.JavascriptInterface
    public final String getProductInfo() {
        JsBridge webViewCallback = this.webViewCallback;
        if (webViewCallback != null) {
            // Asks the callback with no argument through the default-argument helper. A missing
            // callback and a null answer both give "", so the page always gets a string.
            String productInfo = JsBridge.DefaultImpls.onJSCall$default(webViewCallback, call_getProductInfo, null, 2, null);
            if (productInfo != null) {
                return productInfo;
            }
        }
        return "";
    }

    /**
     * 支付结果
     *
     * @param content 结果信息
     */
    @android.webkit.JavascriptInterface
    public final void onPaymentResult(String content) {
        JsBridge webViewCallback = this.webViewCallback;
        if (webViewCallback != null) {
            // The content is forwarded unchanged, even when it is null.
            webViewCallback.onJSCall(call_onPaymentResult, content);
        }
    }

    /**
     * 打开页面
     *
     * @param router 路由地址
     */
    @android.webkit.JavascriptInterface
    public final void openPage(String router) {
        if (TextUtils.isEmpty(router)) {
            return;
        }
        UriRouter.openWithDefaults$default(UriRouter.INSTANCE, context, router, null, 4, null);
    }

    /**
     * 移除回调
     */
    public final void release() {
        // After release, getProductInfo returns "" and onPaymentResult does nothing until a new
        // callback is set.
        webViewCallback = null;
    }

    /**
     * 设置回调
     */
    public final void setWebViewCallback$app_kissRelease(JsBridge webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    /**
     * 显示 Toast
     *
     * @param Text 文本
     */
    @android.webkit.JavascriptInterface
    public final void showToast(String Text) {
        ToastUtils.show(context, Text);
    }

    /**
     * 调用 Js
     *
     * @param js             JS
     * @param valueCallback  结果回调
     */
    public final void callWebViewJs(String js, ValueCallback<String> valueCallback) {
        if (!TextUtils.isEmpty(js)) {
            try {
                // This overload does not post, so it must be called on the UI thread. The
                // "javascript:" prefix parses as a statement label and does no harm. valueCallback
                // receives the script's result as the WebView reports it.
                webView.evaluateJavascript(buildTryCatchInjectJS(js), valueCallback);
            } catch (Throwable t) {
                if (LogUtils.isDebug()) {
                    t.printStackTrace();
                }
            }
        }
    }

    public JavascriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public static final Companion Companion = new Companion();

    public final static class Companion {
        public Companion() {
        }
    }

    /**
     * These names go as the first argument to onJSCall so the callback can tell which page call it
     * is handling.
     */
    public final static String call_getProductInfo = "GetProductInfo";
    public final static String call_onPaymentResult = "OnPaymentResult";
}
