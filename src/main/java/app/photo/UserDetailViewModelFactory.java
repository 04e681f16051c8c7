/*
 * A ViewModel factory that ignores the requested class. It builds a UserDetailViewModel from the
 * Intent passed to its constructor.
 */
package app.photo;

import android.content.Intent;

import com.global.zawa.user.detail.UserDetailViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Intent intent;

    public UserDetailViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The cast is unchecked: every modelClass gets a UserDetailViewModel.
        return (T) new UserDetailViewModel(intent);
    }
}
