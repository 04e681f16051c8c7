/*
 * Backs a payment web page and links that page to native code through JsBridge. readIntent must
 * run first: it builds the page URL with a language parameter, sets the title and keeps the
 * PaymentData. Later, page script calls onJSCall, either to read that PaymentData as JSON or to
 * report an outcome. The outcome is stored in resultBundle for the host screen to read.
 */
package app.jsbridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import app.locale.LocaleUtil;

import com.global.zawa.payment.request.PaymentData;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentViewModel2 extends ViewModel implements JsBridge {
    
    public ObservableField<String> urlField = new ObservableField<>("");
    
    public ObservableField<String> titleField = new ObservableField<>("");
    
    public PaymentData paymentData;
    public Bundle resultBundle;

    /**
     * Maps the current language to a locale tag and appends it as a query parameter; any language
     * other than "ar" gets "en-US".
     */
    public final String appendLanguage(String url) {
        String lang = LocaleUtil.getLanguage();
        String countryCode = "en-US";
        if (lang != null) {
            // The hash only picks a branch and equals confirms the match, so a colliding string
            // still falls back to "en-US".
            switch (lang.hashCode()) {
                case 3121:
                    if (lang.equals("ar")) {
                        countryCode = "ar-SA";
                    }
                    break;
                case 3241:
                    if (lang.equals("en")) {
                        countryCode = "en-US";
                    }
                    break;
                default:
                    break;
            }
        }
        // Picks the separator from whether a query already exists: "pay" becomes "pay?lang=en-US"
        // and "pay?a=1" becomes "pay?a=1&lang=ar-SA".
        return StringsKt.contains(url, "?", false) ? url + "&lang=" + countryCode : url + "?lang=" + countryCode;
    }

    /**
     * Returns null for empty input and for malformed JSON, whose exception is only printed;
     * callers must check for null.
     */
    public final JSONObject parseJson(String dataStr) {
        JSONObject json = null;
        if (!TextUtils.isEmpty(dataStr)) {
            Intrinsics.checkNotNull(dataStr);
            try {
                json = new JSONObject(dataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    
    public final Bundle getResultBundle() {
        return this.resultBundle;
    }

    
    public final ObservableField<String> getUrlField() {
        return this.urlField;
    }

    
    public final ObservableField<String> getTitleField() {
        return this.titleField;
    }

    /**
     * A null intent changes nothing, and a missing or empty "url" extra leaves urlField as it was.
     */
    public final void readIntent(Intent intent) {
        if (intent != null) {
            String uri = intent.getStringExtra("url");
            if (uri != null) {
                if (!(uri.length() == 0)) {
                    uri = appendLanguage(uri);
                    urlField.set(uri);
                }
            }
            ObservableField<String> observableField = this.titleField;
            String stringExtra = intent.getStringExtra("title");
            // The title is set even when the extra is absent, so a missing "title" clears the
            // field to null.
            observableField.set(stringExtra);
            this.paymentData = (PaymentData) intent.getParcelableExtra("key_bundle");
        }
    }

    /**
     * Always returns a string: the serialized PaymentData for "GetProductInfo" when data is
     * present, otherwise an empty string.
     */
    @Override
    public String onJSCall(String function, String dataStr) {
        Intrinsics.checkNotNullParameter(function, "function");
        String sign = "";
        switch (function.hashCode()) {
            case 1160751399:
                if (function.equals("GetProductInfo") && this.paymentData != null) {
                    sign = new Gson().toJson(this.paymentData);
                    Intrinsics.checkNotNullExpressionValue(sign, "Gson().toJson(paymentData)");
                    break;
                }
                break;
            case 1248355844:
                if (function.equals("OnPaymentResult")) {
                    JSONObject json = parseJson(dataStr);
                    if (json != null) {
                        // optString yields an empty string for missing keys, so the emptiness
                        // check below also covers absent fields.
                        String result = json.optString("result");
                        String id = json.optString("productId");
                        String from = json.optString("errorcode");
                        // A report without both a result and a productId is ignored, and any
                        // earlier resultBundle is kept.
                        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(id)) {
                            Bundle arg = new Bundle();
                            // Only the exact text "successful" counts as success; any other value,
                            // such as "failed", is stored as false.
                            arg.putBoolean("result", result.equals("successful"));
                            arg.putString("id", id);
                            arg.putString("from", from);
                            // Each valid report replaces the previous bundle, so only the latest
                            // outcome is kept.
                            this.resultBundle = arg;
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    break;
                }
                break;
        }
        return sign;
    }
}
