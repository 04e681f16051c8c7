/*
 * Lets a ViewModelProvider build a ProfilePhotoViewModel that shares the LoginViewModel and
 * RegisterViewModel given at construction. create ignores which class is requested and always
 * returns a new ProfilePhotoViewModel cast to T. It therefore fits only requests for that class.
 */
package app.login.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.zawa.user.login.LoginViewModel;
import com.global.zawa.user.login.profile.ProfilePhotoViewModel;

import app.login.register.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePhotoViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LoginViewModel loginViewModel;
    public final RegisterViewModel registerViewModel;

    public ProfilePhotoViewModelFactory(LoginViewModel loginViewModel, RegisterViewModel registerViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        Intrinsics.checkNotNullParameter(registerViewModel, "registerViewModel");
        this.loginViewModel = loginViewModel;
        this.registerViewModel = registerViewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) (new ProfilePhotoViewModel(this.loginViewModel, this.registerViewModel));
    }
}
