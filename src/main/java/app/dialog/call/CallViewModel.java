/*
 * Holds what the video-call invite shows and how confirming is handled: an avatar URL, a nickname
 * and the inherited ConfirmListener. Chainable setters fill it, and build creates a ProfileDialog
 * around it. The dialog also sets this object as its binding's viewModel. Of the two values,
 * ProfileDialog puts only the nickname on screen.
 */
package app.dialog.call;

import android.content.Context;

import app.datepicker.ProfileDialog;
import app.dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * The video-chat invite: whom it shows (avatar, nickname) and what confirming does. It builds the
 * ProfileDialog and is that dialog's binding variable.
 */
public class CallViewModel extends BaseDialog.DialogBuilder<CallViewModel> {

    public String avatarUrl;

    public String nickname;

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final CallViewModel setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final String getNickname() {
        // May be null; ProfileDialog passes it to the text view as it is.
        return nickname;
    }

    public final CallViewModel setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public final ProfileDialog build(Context context) {
        // A null context throws a NullPointerException before the dialog is created.
        Intrinsics.checkNotNullParameter(context, "context");
        return new ProfileDialog(context, this);
    }
}
