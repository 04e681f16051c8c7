/*
 * Network configuration whose base URL is chosen by environment. One lazily created instance is
 * shared. The environment comes from static request info set through the companion, and each host
 * getter asks AppConfigManager for the web host of "formal", "production" or "preview". getBaseUrl
 * falls back to the production host when no request info is set or when its app id names none of
 * the three.
 */
package i.h.e.network;

import com.global.net.base.NetworkApi;

import app.net.model.AppInfo;
import app.repo.config.AppConfigManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentNetworkApi extends NetworkApi {

    /**
     * Volatile, so the companion's double-checked lazy creation publishes a fully constructed
     * instance.
     */
    public static volatile EnvironmentNetworkApi instance;
    /**
     * Static and shared by all instances; null until setRequestInfo is called.
     */
    public static AppInfo requestInfo;

    public static final Companion Companion = new Companion(null);

    public static final void setRequestInfo(AppInfo requestInfo) {
        EnvironmentNetworkApi.requestInfo = requestInfo;
    }

    public static final EnvironmentNetworkApi getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(EnvironmentNetworkApi api) {
        EnvironmentNetworkApi.instance = api;
    }

    @Override
    public String getFormalHost() {
        return AppConfigManager.Companion.getInstance().getWebHostByEnv("formal");
    }

    @Override
    public String getProductionHost() {
        return AppConfigManager.Companion.getInstance().getWebHostByEnv("production");
    }

    @Override
    public String getPreviewHost() {
        return AppConfigManager.Companion.getInstance().getWebHostByEnv("preview");
    }

    public final String getBaseUrl() {
        AppInfo it = requestInfo;
        if (it != null) {
            String appId = it.getAppId();
            // The hash code narrows the case and equals confirms the exact string. Example: app id
            // "preview" returns getPreviewHost(), while "staging" or "Preview" falls through to
            // production.
            switch (appId.hashCode()) {
                case -1268779025:
                    if (appId.equals("formal")) {
                        return getFormalHost();
                    }
                    break;
                case -318184504:
                    if (appId.equals("preview")) {
                        return getPreviewHost();
                    }
                    break;
                case 1753018553:
                    if (appId.equals("production")) {
                        return getProductionHost();
                    }
                    break;
            }
        }
        return getProductionHost();
    }

    public EnvironmentNetworkApi() {
    }

    /**
     * Marker constructor the companion uses to create the singleton.
     */
    public EnvironmentNetworkApi(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setRequestInfo(AppInfo networkRequestInfo) {
            // Unlike the static setter, this entry point rejects null.
            Intrinsics.checkNotNullParameter(networkRequestInfo, "networkRequestInfo");
            EnvironmentNetworkApi.setRequestInfo(networkRequestInfo);
        }

        public final EnvironmentNetworkApi getInstance() {
            EnvironmentNetworkApi getInstance = EnvironmentNetworkApi.instance;
            if (getInstance == null) {
                // The second null check under the lock stops two threads from both creating an
                // instance.
                synchronized (this) {
                    getInstance = EnvironmentNetworkApi.instance;
                    if (getInstance == null) {
                        getInstance = new EnvironmentNetworkApi(null);
                        EnvironmentNetworkApi.setInstance(getInstance);
                    }
                }
            }
            return getInstance;
        }
    }

}
