/*
 * OkHttp interceptor that rebuilds each outgoing request with common headers. "os" is always
 * added. When AppInfo is present, it also adds version, package, language, time zone, optional
 * device id, a fresh trace id, channel and optional source. It then calls the addHeaders hook so
 * subclasses can append their own headers before the request proceeds.
 */
package app.net.intercept;

import android.text.TextUtils;

import app.net.model.AppInfo;

import java.io.IOException;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 需要添加某些公共请求头的时候，在重写的addHeaders方法中，进行header的添加
public class HeaderInterceptor implements Interceptor/* 拦截器 */ {
    public final AppInfo appInfo;

    public HeaderInterceptor(AppInfo appInfo){
        this.appInfo = appInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder newBuilder = chain.request().newBuilder();
        // Added even when appInfo is null, so every request carries at least this header.
        newBuilder.addHeader("os", "android");
        AppInfo appInfo = this.appInfo;
        if (appInfo != null) {
            // getVersionName, getPackageName, getLanguage and getChannel are added without an
            // emptiness check; OkHttp's addHeader rejects null values, so these must not return
            // null.
            newBuilder.addHeader("vc", String.valueOf(appInfo.getVersionCode()));
            newBuilder.addHeader("vn", appInfo.getVersionName());
            newBuilder.addHeader("pkg", appInfo.getPackageName());
            newBuilder.addHeader("lang", appInfo.getLanguage());
            TimeZone timeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
            String id = timeZone.getID();
            Intrinsics.checkNotNullExpressionValue(id, "TimeZone.getDefault().id");
            newBuilder.addHeader("tzone", id);
            // Device id and source are added only when non-empty; a null or "" value means the
            // header is simply absent.
            if (!TextUtils.isEmpty(appInfo.getDeviceID())) {
                newBuilder.addHeader("m2", appInfo.getDeviceID());
            }
            // A new random UUID is generated for each intercepted request, so no two calls share a
            // traceId.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            newBuilder.addHeader("traceId", uuid);
            newBuilder.addHeader("channel", appInfo.getChannel());
            if (!TextUtils.isEmpty(appInfo.getSource())) {
                newBuilder.addHeader("source", appInfo.getSource());
            }
        }
        // Runs after the built-in headers. addHeader appends rather than replaces, so a subclass
        // adding an existing name produces a second header with that name.
        addHeaders(newBuilder);
        return chain.proceed(newBuilder.build());
    }

    /**
     * Default hook adds nothing; subclasses override it to add more headers.
     */
    public void addHeaders(Request.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
    }
}
