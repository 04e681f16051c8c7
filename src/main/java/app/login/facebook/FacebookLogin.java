/*
 * Wraps the Facebook SDK login flow and turns a successful login into a FacebookUserInfo for a
 * listener. The constructor creates a CallbackManager and registers a callback with the shared
 * LoginManager, and getCallbackManager exposes it so the host can hand it the login result.
 * login(fragment) starts the flow. On success the access token is passed to fetchUserInfo, which
 * sends an asynchronous Graph "me" request and builds the user info from the JSON reply. Cancel
 * and error outcomes, and a failed Graph request, go to the same listener. If no listener has been
 * set, each of these events is dropped.
 */
package app.login.facebook;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FacebookLogin {
    public CallbackManager callbackManager;
    public LoginManager loginManager;
    /**
     * Read permissions sent with every login; the constructor sets them to an empty list and
     * nothing here changes them.
     */
    public final List<String> permissions;
    /**
     * Stays null until setListener is called; every callback checks it first and does nothing when
     * it is null.
     */
    public FacebookLogin.FacebookListener listener;

    public FacebookLogin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CallbackManager createdManager = CallbackManager.Factory.create();
        Intrinsics.checkNotNullExpressionValue(createdManager, "CallbackManager.Factory.create()");
        this.callbackManager = createdManager;
        LoginManager manager = LoginManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(manager, "LoginManager.getInstance()");
        this.loginManager = manager;
        // The callback is tied to this instance's callbackManager, so only results routed through
        // that manager reach it.
        this.loginManager.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult loginResult) {
                Intrinsics.checkNotNullParameter(loginResult, "loginResult");
                AccessToken accessToken = loginResult.getAccessToken();
                Intrinsics.checkNotNullExpressionValue(accessToken, "accessToken");
                // Success does not reach the listener directly; the listener hears about it only
                // after the Graph request in fetchUserInfo completes.
                FacebookLogin.this.fetchUserInfo(accessToken);
            }

            public void onCancel() {
                if (FacebookLogin.this.listener != null) {
                    FacebookListener currentListener = FacebookLogin.this.listener;
                    Intrinsics.checkNotNull(currentListener);
                    currentListener.onCancel();
                }

            }

            public void onError(FacebookException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                if (FacebookLogin.this.listener != null) {
                    FacebookListener currentListener = FacebookLogin.this.listener;
                    Intrinsics.checkNotNull(currentListener);
                    // The exception message may be null, so listeners must accept a null message.
                    currentListener.onError(error.getMessage());
                }

            }
        });
        this.permissions = CollectionsKt.emptyList();
    }

    public final CallbackManager getCallbackManager() {
        return this.callbackManager;
    }

    public final void login(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Logging out first clears any current session, so each call runs the login flow again
        // instead of reusing the earlier token.
        this.loginManager.logOut();
        this.loginManager.logInWithReadPermissions(fragment, this.permissions);
    }

    public final void fetchUserInfo(AccessToken accessToken) {
        GraphRequest.GraphJSONObjectCallback callback = new GraphRequest.GraphJSONObjectCallback() {
            public final void onCompleted(JSONObject json, GraphResponse graphResponse) {
                // A null JSON result reports the request error to the listener, if one is set.
                if (json == null) {
                    FacebookListener errorListener = FacebookLogin.this.listener;
                    if (errorListener != null) {
                        // The message is null when the response or its error object is missing.
                        errorListener.onError(graphResponse != null && graphResponse.getError() != null ? graphResponse.getError().getErrorMessage() : null);
                    }
                    return;
                }
                if (json != null) {
                    String id = json.optString("id");
                    String name = json.optString("name");
                    int gender = json.optInt("gender");
                    // The request asks for age_range, not age: its lower bound stands for the age.
                    JSONObject ageRange = json.optJSONObject("age_range");
                    // When age_range is absent, age falls back to 0.
                    int age = ageRange != null ? ageRange.optInt("min") : 0;
                    String email = json.optString("email");
                    Profile profile = Profile.getCurrentProfile();
                    // Uses the SDK's current Profile for a 150 by 150 picture URI; with no
                    // profile, String.valueOf turns the null into the text "null", so avatar is
                    // never a null reference.
                    String avator = String.valueOf(profile != null ? profile.getProfilePictureUri(150, 150) : null);
                    String local = json.optString("locale");
                    // optString returns an empty string for a missing key, so the not-null checks
                    // below pass even when fields are absent.
                    FacebookListener currentListener = FacebookLogin.this.listener;
                    if (currentListener != null) {
                        Intrinsics.checkNotNullExpressionValue(id, "id");
                        String token = accessToken.getToken();
                        Intrinsics.checkNotNullExpressionValue(token, "accessToken.token");
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        Intrinsics.checkNotNullExpressionValue(email, "email");
                        Intrinsics.checkNotNullExpressionValue(local, "locale");
                        FacebookUserInfo userInfo = new FacebookUserInfo(id, token, name, gender, age, email, avator, local);
                        currentListener.onUserInfo(userInfo);
                    }
                }

            }
        };
        // The "fields" parameter decides what the reply contains; of the requested fields, the
        // callback reads only id, name, gender, age_range, email and locale.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        Intrinsics.checkNotNullExpressionValue(request, "request");
        request.setParameters(parameters);
        // Runs asynchronously, so fetchUserInfo returns before the listener receives user info or
        // an error.
        request.executeAsync();
    }

    public final void setListener(FacebookLogin.FacebookListener facebookListener) {
        Intrinsics.checkNotNullParameter(facebookListener, "facebookListener");
        this.listener = facebookListener;
    }

    /**
     * onUserInfo follows a successful login and Graph request, onError covers both login and Graph
     * failures, and onCancel covers a cancelled login only.
     */
    public interface FacebookListener {
        void onUserInfo(FacebookUserInfo userInfo);

        void onError(String message);

        void onCancel();
    }
}
