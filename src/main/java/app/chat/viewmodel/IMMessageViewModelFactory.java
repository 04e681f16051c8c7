/*
 * ViewModelProvider calls create with the requested class. The factory ignores which class is
 * asked for and builds an IMMessageViewModel for the session id and type it was given.
 */
package app.chat.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.nimlib.chat.IMMessageViewModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the IMMessageViewModel of one session.
 */
public final class IMMessageViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final String sessionId;
    public final SessionTypeEnum sessionType;

    public IMMessageViewModelFactory(String sessionId, SessionTypeEnum sessionType) {
        // Both arguments are checked for null at once, so a missing session fails here and not
        // inside the view model.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionType, "sessionType");
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new IMMessageViewModel(sessionId, sessionType);
    }
}
