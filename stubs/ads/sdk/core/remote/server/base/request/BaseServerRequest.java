// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package ads.sdk.core.remote.server.base.request;

import android.content.Context;

import com.zeus.gmc.sdk.mobileads.columbus.remote.module.HttpRequest;

import org.json.JSONObject;

/** Nothing is fetched: request() builds the request and answers with no result. */
public abstract class BaseServerRequest<T> {
    protected final String url;

    public BaseServerRequest(String url) {
        this.url = url;
    }

    public abstract HttpRequest buildHttpRequest();

    public abstract T parseResponse(String content);

    public abstract String getServerName();

    public ServerResult<T> request(Context context, String appKey, String appSecret) {
        // Built but never sent, and parseResponse never runs, so result is always null; the SDK's
        // request performs the call.
        buildHttpRequest();
        return new ServerResult<>(null, getServerName() + ": no ad server");
    }

    protected JSONObject buildDeviceInfo() {
        return new JSONObject();
    }

    protected JSONObject buildUserInfo(Context context) {
        return new JSONObject();
    }

    protected JSONObject buildAppInfo() {
        return new JSONObject();
    }

    protected JSONObject buildAppsVersionInfo() {
        return new JSONObject();
    }

    protected JSONObject buildAdSdkInfo() {
        return new JSONObject();
    }
}
