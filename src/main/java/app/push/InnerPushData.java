/*
 * Holds the view a push banner displays plus an optional resource id, and compares instances by
 * both values.
 */
package app.push;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class InnerPushData {
    /**
     * resId may be null and, unlike view, can be reassigned. Changing it after the object is used
     * as a hash key changes its hashCode.
     */
    public Integer resId;

    public final Integer getResId() {
        return this.resId;
    }

    public final View view;

    public final View getView() {
        return this.view;
    }

    public InnerPushData(View view, Integer resId) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.resId = resId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InnerPushData)) return false;
        InnerPushData other = (InnerPushData) o;
        return Objects.equals(view, other.view) && Objects.equals(resId, other.resId);
    }

    @Override
    public int hashCode() {
        // A null resId adds 0, so the hash is then the view's hashCode times 31.
        return Objects.hashCode(view) * 31 + Objects.hashCode(resId);
    }

    @Override
    public String toString() {
        return "InnerPushData(view=" + view + ", resId=" + resId + ")";
    }
}
