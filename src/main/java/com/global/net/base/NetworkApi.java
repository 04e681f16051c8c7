/*
 * Builds Retrofit services through ServiceCreator. On each call, create reads getHost, builds a
 * fresh getOkHttpClient and adds a Gson converter that checks responses with this object. The host
 * follows the environment of the AppInfo in the static requestInfo, which register sets for every
 * subclass at once. register must therefore run before the first create; otherwise the production
 * host is used and the header interceptor is given null. Subclasses override the host getters,
 * getInterceptor, getCertificatePinner and getServerException, and the base returns null for the
 * optional ones.
 */
package com.global.net.base;

import android.text.TextUtils;

import com.global.net.error.ExceptionHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.net.ServiceCreator;
import app.net.convert.GsonConverterFactory;
import app.net.convert.ResponseChecker;
import app.net.intercept.HeaderInterceptor;
import app.net.intercept.LoggingInterceptor;
import app.net.model.AppInfo;

import com.google.gson.Gson;

import kotlin.Unit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Base of the Retrofit request configurations: the host per environment, the interceptors, the
 * certificate pins and the mapping of server error bodies. Subclasses give the hosts; the app
 * registers its AppInfo once at start.
 */
public abstract class NetworkApi implements ResponseChecker {
    /**
     * Setting that names the server this build talks to (the hosts come from the encoded config,
     * which this build does not carry).
     */
    public static final String HOST_PROPERTY = "app.api.host";
    public static final String DEFAULT_HOST = "http://127.0.0.1:8080/";
    /**
     * Setting that names the web host (web pages); unset, it is the API host's "web/" path.
     */
    public static final String WEB_HOST_PROPERTY = "app.web.host";

    public static String getWebHostSetting() {
        // With neither setting present this is the default host plus web/. With only the host
        // setting present it is that host plus web/.
        return System.getProperty(WEB_HOST_PROPERTY, System.getProperty(HOST_PROPERTY, DEFAULT_HOST) + "web/");
    }

    public static AppInfo requestInfo;

    public static final void register(AppInfo appInfo) {
        requestInfo = appInfo;
    }

    public abstract String getFormalHost();

    public abstract String getProductionHost();

    public abstract String getPreviewHost();

    public CertificatePinner getCertificatePinner() {
        return null;
    }

    public Interceptor getInterceptor() {
        return null;
    }

    public HeaderInterceptor getHeaderInterceptor(AppInfo requestInfo) {
        return new HeaderInterceptor(requestInfo);
    }

    public LoggingInterceptor getLoggingInterceptor() {
        return new LoggingInterceptor();
    }

    /**
     * Maps a parsed response to a server error; null means the response is good.
     */
    public <T> ExceptionHandler.ServerException getServerException(T errorResp) {
        // The base treats every response as good; a subclass returns a ServerException for its own
        // error format.
        return null;
    }

    @Override
    public <T> IOException check(T result) {
        // ResponseChecker hook for the converter. The ServerException is returned as the
        // IOException, or null when the response passes.
        return getServerException(result);
    }

    /**
     * The host of the registered environment ("formal", "preview", else production). When that
     * host is not configured, the host setting is used.
     */
    public String getHost() {
        // Environments other than formal and preview, and a null requestInfo, fall through to
        // production.
        String env = requestInfo == null ? null : requestInfo.getEnvironment();
        String host;
        if ("formal".equals(env)) {
            host = getFormalHost();
        } else if ("preview".equals(env)) {
            host = getPreviewHost();
        } else {
            host = getProductionHost();
        }
        // For example, environment preview with an empty getPreviewHost falls back to the host
        // setting, and then to DEFAULT_HOST.
        if (TextUtils.isEmpty(host)) {
            host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        }
        return host;
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        // The subclass interceptor is added first, then headers, then logging. Logging therefore
        // sees the request as the earlier interceptors pass it on.
        Interceptor interceptor = getInterceptor();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(getHeaderInterceptor(requestInfo));
        builder.addInterceptor(getLoggingInterceptor());
        // Pins only when the config gives them.
        CertificatePinner pinner = getCertificatePinner();
        if (pinner != null) {
            builder.certificatePinner(pinner);
        }
        return builder.build();
    }

    public final <T> T create(Class<T> service) {
        return ServiceCreator.INSTANCE.createService(service, config -> {
            config.setBaseUrl(getHost());
            config.setClient(getOkHttpClient());
            config.getConverterFactories().add(GsonConverterFactory.creator.create(this, new Gson()));
            return Unit.INSTANCE;
        });
    }
}
