// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Proxy;

public final class NIMClient {
    private static Context context;
    private static SDKOptions options;

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
    }

    public static void initSDK() {
    }

    public static void toggleNotification(boolean on) {
    }

    /**
     * Services do nothing here: calls return null, false or 0, and a request future reports that
     * there is no IM server.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == long.class) return 0L;
            if (type == InvocationFuture.class || type == AbortableFuture.class) return new AbortableFuture<Object>() {
                @Override
                public void setCallback(RequestCallback<Object> callback) {
                    if (callback != null) callback.onFailed(ResponseCode.RES_ETIMEOUT);
                }

                @Override
                public boolean abort() {
                    return false;
                }
            };
            return null;
        });
    }
}
