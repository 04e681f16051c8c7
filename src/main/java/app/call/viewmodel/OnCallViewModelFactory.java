/*
 * Supplies the in-call view model with its constructor inputs, because the default factory can
 * only call a no-argument constructor. The two user records and the token event must be non-null,
 * while the call id and answerer info may be null.
 */
package app.call.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.call.state.OnCallViewModel;

import app.core.base.event.LiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnCallViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final String callId;
    public final UserInfo callUserInfo;
    public final UserInfo answerUserInfo;
    public final LiveEvent<String> rtcToken;

    public OnCallViewModelFactory(String callId, UserInfo callUserInfo, UserInfo answerUserInfo, LiveEvent<String> rtcToken) {
        // These checks throw at construction, so a null reaches no view model.
        Intrinsics.checkNotNullParameter(callUserInfo, "callUserInfo");
        Intrinsics.checkNotNullParameter(rtcToken, "rtcToken");
        this.callId = callId;
        this.callUserInfo = callUserInfo;
        this.answerUserInfo = answerUserInfo;
        this.rtcToken = rtcToken;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Every request builds an OnCallViewModel, whatever modelClass is; the unchecked cast
        // means asking for any other class fails only where the caller uses the result.
        return (T) new OnCallViewModel(callId, callUserInfo, answerUserInfo, rtcToken);
    }
}
