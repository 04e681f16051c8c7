/*
 * Immutable value pair of a non-null list of greeting users and a manual flag, with value-based
 * equals, hashCode and toString over both fields.
 */
package app.greeting.data;

import com.global.zawa.home.greeting.data.GreetingUserInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingUserData {

    public final List<GreetingUserInfo> greetingUserInfo;
    public final boolean isManual;

    /**
     * Rejects a null list up front; the list is stored as given, so later changes to it show
     * through this object.
     */
    public GreetingUserData(List<GreetingUserInfo> greetingUserInfo, boolean isManual) {
        Intrinsics.checkNotNullParameter(greetingUserInfo, "greetingUserInfo");
        this.greetingUserInfo = greetingUserInfo;
        this.isManual = isManual;
    }

    public final List<GreetingUserInfo> getGreetingUserInfo() {
        return this.greetingUserInfo;
    }

    public final boolean isManual() {
        return this.isManual;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GreetingUserData) {
                GreetingUserData other = (GreetingUserData) o;
                if (Intrinsics.areEqual(this.greetingUserInfo, other.greetingUserInfo) && this.isManual == other.isManual) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<GreetingUserInfo> info = this.greetingUserInfo;
        // Combines the list hash with the flag as list hash times 31 plus 1 or 0; for example a
        // list hash of 7 with isManual true gives 7 * 31 + 1 = 218.
        int result = (info != null ? info.hashCode() : 0) * 31;
        int manual = this.isManual ? 1 : 0;

        return result + manual;
    }

    public String toString() {
        return "GreetingUserData(greetingUserInfo=" + this.greetingUserInfo + ", isManual=" + this.isManual + ")";
    }
}
