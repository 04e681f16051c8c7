/*
 * Lets a ViewModelProvider build a RegisterViewModel tied to the given LoginViewModel. create
 * returns a new instance whatever class is requested, cast to T.
 */
package app.login.register;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.zawa.user.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LoginViewModel loginViewModel;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) (new RegisterViewModel(this.loginViewModel));
    }

    public RegisterViewModelFactory(LoginViewModel loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        this.loginViewModel = loginViewModel;
    }
}
