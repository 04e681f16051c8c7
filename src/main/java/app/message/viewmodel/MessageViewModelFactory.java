/*
 * Lets a ViewModelProvider create a MessageViewModel that shares the given user info LiveData with
 * whoever built this factory.
 */
package app.message.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.message.MessageViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class MessageViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final MutableLiveData<UserInfo> userInfoLiveData;

    public MessageViewModelFactory(MutableLiveData<UserInfo> userInfoLiveData) {
        Intrinsics.checkNotNullParameter(userInfoLiveData, "userInfoLiveData");
        this.userInfoLiveData = userInfoLiveData;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // Beyond the null check, modelClass is ignored: a new MessageViewModel is returned, cast
        // to the requested type.
        return (T)  new MessageViewModel(userInfoLiveData);
    }

}
