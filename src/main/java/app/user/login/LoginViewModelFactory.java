/*
 * A ViewModel factory that always builds a LoginViewModel around the ShareViewModel given at
 * construction, whatever class is requested. A null ShareViewModel is rejected by a Kotlin null
 * check.
 */
package app.user.login;

import com.global.repository.ShareViewModel;
import com.global.zawa.user.login.LoginViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ShareViewModel shareViewModel;

    public LoginViewModelFactory(ShareViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "shareViewModel");
        this.shareViewModel = vm;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Each call creates a new LoginViewModel, and all of them share the same ShareViewModel.
        return (T) new LoginViewModel(this.shareViewModel);
    }
}
