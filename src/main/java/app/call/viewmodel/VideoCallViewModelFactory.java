/*
 * Builds the video call view model from screen arguments, a channel name and a call type, which
 * the default factory cannot supply.
 */
package app.call.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.zawa.call.state.VideoCallViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Bundle arguments;
    public final String channelName;
    public final Integer callType;

    /**
     * No null checks: any argument may be null, and callType is boxed so it can be absent.
     */
    public VideoCallViewModelFactory(Bundle arguments, String channelName, Integer callType) {
        this.arguments = arguments;
        this.channelName = channelName;
        this.callType = callType;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Always returns a VideoCallViewModel, whatever class is requested.
        return (T) new VideoCallViewModel(arguments, channelName, callType);
    }
}
