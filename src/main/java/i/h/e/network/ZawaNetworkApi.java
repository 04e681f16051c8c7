/*
 * Network configuration for the main API host. It picks hosts by environment from AppConfigManager
 * and pins the host root's certificate when pins are configured. It attaches the current user's id
 * and token as headers and turns error responses into server exceptions. One instance is created
 * lazily and shared; it reads the stored user id and token once when built, and setUser replaces
 * them afterwards. Response timing goes to ZawaResponseCallback through the logging interceptor.
 */
package i.h.e.network;

import android.text.TextUtils;

import com.global.net.base.NetworkApi;
import com.global.net.error.ExceptionHandler;
import com.global.repository.net.dada.ZawaRemoteData;

import app.core.SpHelper;
import app.net.intercept.HeaderInterceptor;
import app.net.intercept.LoggingInterceptor;
import app.net.model.AppInfo;
import app.repo.config.AppConfigManager;
import i.h.e.user.session.UserSessionHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class ZawaNetworkApi extends NetworkApi {
    /**
     * Volatile, so the companion's double-checked creation publishes a fully built instance.
     */
    public static volatile ZawaNetworkApi instance;

    /**
     * Each server request contains the header to be carried with the user information
     */
    public String userId;
    /**
     * Held in memory; stored preference changes made after construction are not seen until setUser
     * is called.
     */
    public String userToken;

    public final static Companion Companion = new Companion(null);

    public ZawaNetworkApi() {
        // Read from the "zawa_config" store that UserSessionHelper.saveUser writes; getUserToken
        // returns the token decrypted.
        this.userId = SpHelper.Companion.getInstance("zawa_config").getString("user_id");
        userToken = UserSessionHelper.getUserToken();
    }

    public ZawaNetworkApi(DefaultConstructorMarker marker) {
        this();
    }

    public static final ZawaNetworkApi getInstance() {
        return Companion.getInstance();
    }

    /**
     * Static accessors the anonymous header interceptor uses.
     */
    public static final String getUserId(ZawaNetworkApi api) {
        return api.userId;
    }

    public static final String getUserToken(ZawaNetworkApi api) {
        return api.userToken;
    }

    public static final void setInstance(ZawaNetworkApi api) {
        ZawaNetworkApi.instance = api;
    }

    @Override
    public String getFormalHost() {
        return AppConfigManager.Companion.getInstance().getHostByEnv("formal");
    }

    @Override
    public String getProductionHost() {
        return AppConfigManager.Companion.getInstance().getHostByEnv("production");
    }

    @Override
    public String getPreviewHost() {
        return AppConfigManager.Companion.getInstance().getHostByEnv("preview");
    }

    @Override
    public CertificatePinner getCertificatePinner() {
        AppConfigManager.Companion companion = AppConfigManager.Companion;
        String hostRoot = companion.getInstance().getHostRoot();
        String pin1 = companion.getInstance().getPin1();
        String pin2 = companion.getInstance().getPin2();
        // Pinning needs the host root and both pins; if any is empty, no pinner is returned. With
        // two pins, either certificate can match.
        if (!TextUtils.isEmpty(hostRoot) && !TextUtils.isEmpty(pin1) && !TextUtils.isEmpty(pin2)) {
            return new CertificatePinner.Builder().add(hostRoot, pin1).add(hostRoot, pin2).build();
        }
        return null;
    }

    @Override
    public Interceptor getInterceptor() {
        // No extra general interceptor is supplied.
        return null;
    }

    @Override
    public HeaderInterceptor getHeaderInterceptor(final AppInfo requestInfo) {
        return new HeaderInterceptor(requestInfo){

            @Override
            public void addHeaders(Request.Builder builder) {
                Intrinsics.checkNotNullParameter(builder, "builder");
                // The fields are read each time a request is built, so a setUser call applies to
                // later requests. A null id or token leaves out only that header; the other is
                // still sent.
                String currentUserId = ZawaNetworkApi.getUserId(ZawaNetworkApi.this);
                if (currentUserId != null) {
                    String headerUserId = ZawaNetworkApi.getUserId(ZawaNetworkApi.this);
                    Intrinsics.checkNotNull(headerUserId);
                    builder.addHeader("userId", headerUserId);
                }
                String currentUserToken = ZawaNetworkApi.getUserToken(ZawaNetworkApi.this);
                if (currentUserToken == null) {
                    return;
                }
                String headerUserToken = ZawaNetworkApi.getUserToken(ZawaNetworkApi.this);
                Intrinsics.checkNotNull(headerUserToken);
                builder.addHeader("userToken", headerUserToken);
            }
        };
    }

    @Override
    public LoggingInterceptor getLoggingInterceptor() {
        return new ZawaResponseCallback();
    }

    @Override
    public <T> ExceptionHandler.ServerException getServerException(T errorResp) {
        // Only a ZawaRemoteData whose head status is non-zero becomes a server exception carrying
        // the head's code and message. Any other value, including a zero status, goes to the
        // default handling.
        if (errorResp instanceof ZawaRemoteData && ((ZawaRemoteData) errorResp).getHead().getStatus() != 0) {
            return new ExceptionHandler.ServerException(((ZawaRemoteData) errorResp).getHead().getCode(), ((ZawaRemoteData) errorResp).getHead().getMsg());
        }
        return super.getServerException(errorResp);
    }

    /**
     * Changes the headers for later requests; it does not write to stored preferences.
     */
    public final void setUser(String userId, String userToken) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userToken, "userToken");
        this.userId = userId;
        this.userToken = userToken;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ZawaNetworkApi getInstance() {
            ZawaNetworkApi api = ZawaNetworkApi.instance;
            if (api == null) {
                synchronized (this) {
                    api = ZawaNetworkApi.instance;
                    // The second check under the lock keeps concurrent first callers from building
                    // two instances.
                    if (api == null) {
                        api = new ZawaNetworkApi(null);
                        ZawaNetworkApi.setInstance(api);
                    }
                }
            }
            return api;
        }

    }
}
