/*
 * Wraps one server response as a numeric code, a message and an optional payload; the message must
 * be non-null, while the payload may be null and is the only field that can be replaced
 * afterwards.
 */
package com.global.net.base;

import kotlin.jvm.internal.Intrinsics;

public class BaseRemoteData<T> {

    private final int code;

    private final String msg;

    private T data;

    public BaseRemoteData(int code, String msg, T data) {
        // Throws at construction when msg is null, so getMsg never returns null.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
