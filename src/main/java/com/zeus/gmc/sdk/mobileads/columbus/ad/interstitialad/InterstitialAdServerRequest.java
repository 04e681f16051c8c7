/*
 * Builds and sends the POST request that asks the server for interstitial ads, then parses the
 * reply into an InterstitialAdResponse. requestAd stores the context and AdRequest, then calls
 * requestWithConfig, which sends the request with the SDK app key and secret. The base class then
 * calls buildHttpRequest, which reads those stored fields, and parseResponse turns the body into
 * the response.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.ad.enity.AdRequest;
import com.zeus.gmc.sdk.mobileads.columbus.common.SdkConfig;
import com.zeus.gmc.sdk.mobileads.columbus.remote.module.HttpRequest;
import com.zeus.gmc.sdk.mobileads.columbus.util.MLog;

import ads.sdk.core.remote.server.base.request.BaseServerRequest;
import ads.sdk.core.remote.server.base.request.ServerResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialAdServerRequest extends BaseServerRequest<InterstitialAdResponse> {
    private static final String TAG = "InterstitialAdServer";
    /**
     * Set only by requestAd; read by buildImpRequests when the request body is built.
     */
    private AdRequest adRequest;
    private Context context;

    private static final String deviceInfoKey = "deviceInfo";
    private static final String impRequestsKey = "impRequests";
    private static final String userInfoKey = "userInfo";
    private static final String appInfoKey = "appInfo";
    private static final String appsVersionInfoKey = "appsVersionInfo";
    private static final String adSdkInfoKey = "adSdkInfo";

    private static final String clientInfoKey = "clientInfo";
    private static final String versionKey = "v";
    private static final String sdkVersion = "3.1";
    private static final String contentType = "application/x-www-form-urlencoded;charset=UTF-8";

    public InterstitialAdServerRequest(String url) {
        super(url);
    }

    /**
     * Always returns an array; it holds one object with the tag id, ad count and an empty context
     * object, or nothing if a put throws.
     */
    private JSONArray buildImpRequests() {
        JSONArray impRequests = new JSONArray();

        try {
            JSONObject impRequest = new JSONObject();
            impRequest.put("tagId", adRequest.tagId);
            impRequest.put("adsCount", adRequest.adCount);
            impRequest.put("context", new JSONObject());
            impRequests.put(impRequest);
        } catch (Exception e) {
            MLog.e(TAG, "buildImpRequest exception:", e);
        }

        return impRequests;
    }

    @Override
    public HttpRequest buildHttpRequest() {
        HttpRequest ret = new HttpRequest(url);
        ret.setMethod(HttpRequest.Method.POST);

        // If any info builder throws, the lines that add clientInfo, the version and the
        // Content-Type header are skipped, so the request goes out with only the URL and POST
        // method.
        try {
            JSONObject clientInfo = new JSONObject();
            clientInfo.put(deviceInfoKey, buildDeviceInfo());
            clientInfo.put(impRequestsKey, buildImpRequests());
            clientInfo.put(userInfoKey, buildUserInfo(context));
            clientInfo.put(appInfoKey, buildAppInfo());
            clientInfo.put(appsVersionInfoKey, buildAppsVersionInfo());
            clientInfo.put(adSdkInfoKey, buildAdSdkInfo());

            // All client info is sent as one form parameter holding the JSON text, next to the
            // fixed version "3.1".
            ret.addParam(clientInfoKey, clientInfo.toString());
            ret.addParam(versionKey, sdkVersion);
            ret.addHeader("Content-Type", contentType);
        } catch (Exception e) {
            MLog.e(TAG, "buildHttpRequest exception:", e);
        }

        return ret;
    }

    /**
     * Uses whatever context was stored last, so calling it before requestAd sends a null context.
     */
    public ServerResult<InterstitialAdResponse> requestWithConfig()
	{
       return request(context, SdkConfig.APP_KEY,
                SdkConfig.APP_SECRET);
    }

    /**
     * Both fields must be stored before requestWithConfig runs, because the request body is built
     * from them during that call.
     */
    public ServerResult<InterstitialAdResponse> requestAd(Context context, AdRequest adRequest) {
        MLog.i(TAG, " request interstitial ad");
        this.context = context;
        this.adRequest = adRequest;
        return requestWithConfig();
    }

    @Override
    public InterstitialAdResponse parseResponse(String content) {
        // Parsing is delegated entirely to InterstitialAdResponse.parse.
        return InterstitialAdResponse.parse(content);
    }

    @Override
    public String getServerName() {
        return TAG;
    }


}
