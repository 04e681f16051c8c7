/*
 * Holds a user's uid, token, status and name, with getters. The main constructor null-checks uid,
 * token and name. The second constructor is the Kotlin default-arguments form and forwards to the
 * first.
 */
package app.user.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class UserInfo2 {
    public String uid;
    public String token;
    public int status;
    public String name;

    public UserInfo2(String uid, String token, int status, String name, int extra1, int extra2) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.token = token;
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return this.status;
    }

    public String getName() {
        return this.name;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    // Bits of defaultsMask select which arguments fall back to their default values
    public UserInfo2(String uid, String token, int status, String name, int extra1, int extra2,
                     int defaultsMask, DefaultConstructorMarker marker) {
        // Flag 2 substitutes the default token, flag 8 the default name, flag 16 sets extra1 to 1
        // and flag 32 sets extra2 to 0. uid and status always pass through unchanged. Example:
        // mask 40 keeps the token, takes the default name and gives extra2 the value 0.
        this(uid, (defaultsMask & 2) != 0 ? "" : token, status, (defaultsMask & 8) != 0 ? "" : name, (defaultsMask & 16) != 0 ? 1 : extra1,
                (defaultsMask & 32) != 0 ? 0 : extra2);
    }
}
