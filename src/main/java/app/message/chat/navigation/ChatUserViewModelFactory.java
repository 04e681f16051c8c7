/*
 * Supplies a ChatUserViewModel built from a navigation argument Bundle and a shared user info
 * LiveData, for a ViewModelProvider to call when the model is first needed.
 */
package app.message.chat.navigation;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.message.chat.ChatUserViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ChatUserViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Not null-checked, so a null Bundle is handed to the view model as it is.
     */
    public final Bundle args;
    public final MutableLiveData<UserInfo> userInfoLiveData;

    public ChatUserViewModelFactory(Bundle args, MutableLiveData<UserInfo> userInfoLiveData) {
        Intrinsics.checkNotNullParameter(userInfoLiveData, "userInfoLiveData");
        this.args = args;
        this.userInfoLiveData = userInfoLiveData;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // modelClass is only null-checked; the result is a ChatUserViewModel whatever class was
        // asked for.
        return (T)  new ChatUserViewModel(args,userInfoLiveData);
    }

}
