/*
 * Holds a mutable isFromMe flag with its getter and setter, plus two integer type codes, TYPE_GIFT
 * as 1 and TYPE_TEXT as 2; the nested Companion has no members.
 */
package com.global.zawa.call.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RTMMsg {


    public static final Companion Companion = new Companion(null);
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_TEXT = 2;

    private boolean isFromMe;

    public final boolean isFromMe() {
        return isFromMe;
    }

    public final void setFromMe(boolean isFromMe) {
        this.isFromMe = isFromMe;
    }

    public static final class Companion {
        public Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
