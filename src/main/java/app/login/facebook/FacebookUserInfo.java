/*
 * Holds the profile data from one Facebook login. Uid, token, name, gender and age go to the
 * LoginUserInfo constructor, and this class also keeps its own copies of them along with email,
 * avatar and locale. The overridden getters read these local copies. equals, hashCode and toString
 * all cover the same eight fields.
 */
package app.login.facebook;

import app.login.LoginUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookUserInfo extends LoginUserInfo {
    public String uid;
    public String token;
    public String name;
    public int gender;
    public int age;
    public String email;
    public String avatar;
    public String local;

    public FacebookUserInfo(String uid, String token, String name, int gender, int age, String email, String avatar, String local) {
        // Java requires super to run first, so a null argument reaches the base constructor before
        // any of the checks below can throw.
        super(uid, token, 2, name, gender, age);
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(local, "local");
        // The getters below return these fields, not whatever the base class stored.
        this.uid = uid;
        this.token = token;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.email = email;
        this.avatar = avatar;
        this.local = local;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public String getUserId() {
        return this.uid;
    }

    public int getUserAge() {
        return this.age;
    }

    public int getGender() {
        return this.gender;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FacebookUserInfo) {
                FacebookUserInfo other = (FacebookUserInfo) o;
                // All eight fields must match, with the base-class fields read through the
                // getters; Intrinsics.areEqual treats two nulls as equal.
                if (Intrinsics.areEqual(getUserId(), other.getUserId()) && Intrinsics.areEqual(getToken(), other.getToken())
                        && Intrinsics.areEqual(getName(), other.getName()) && getGender() == other.getGender()
                        && getUserAge() == other.getUserAge() && Intrinsics.areEqual(this.email, other.email)
                        && Intrinsics.areEqual(this.avatar, other.avatar) && Intrinsics.areEqual(this.local, other.local)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String userId = getUserId();
        // Fields are folded in the same order equals checks them, each step multiplying by 31 and
        // counting a null as 0; for example, a null uid and token give (0 * 31 + 0) * 31 = 0
        // before the name is added.
        int result = (userId != null ? userId.hashCode() : 0) * 31;
        String userToken = getToken();
        result = (result + (userToken != null ? userToken.hashCode() : 0)) * 31;
        String userName = getName();
        result = (((result + (userName != null ? userName.hashCode() : 0)) * 31 + getGender()) * 31 + getUserAge()) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        result = (result + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31;
        return result + (this.local != null ? this.local.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints under the prefix "FBUserInfo", reading the base-class fields through the getters.
        return "FBUserInfo(uid=" + getUserId() + ", token=" + getToken() + ", name=" + getName() + ", gender=" + getGender()
                + ", age=" + getUserAge() + ", email=" + this.email + ", avatar=" + this.avatar + ", local=" + this.local + ")";
    }
}
