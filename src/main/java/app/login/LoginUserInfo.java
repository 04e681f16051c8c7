/*
 * Subclass of UserInfo2 whose constructor passes all six login fields straight to the parent.
 */
package app.login;

import app.user.login.UserInfo2;

/**
 * A third-party login's user: the login result's fields with the user id under its own getter.
 */
public class LoginUserInfo extends UserInfo2 {

    public LoginUserInfo(String uid, String token, int status, String name, int gender, int age) {
        super(uid, token, status, name, gender, age);
    }

    public String getUserId() {
        // Returns the inherited uid field unchanged.
        return this.uid;
    }
}
