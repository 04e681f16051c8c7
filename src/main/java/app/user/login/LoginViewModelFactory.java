package app.user.login;

import com.global.repository.ShareViewModel;
import com.global.zawa.user.login.LoginViewModel;

import g.p.c0;
import g.p.e0;

import l.x.c.s;

public final class LoginViewModelFactory extends e0.d {
    public final ShareViewModel shareViewModel;

    public LoginViewModelFactory(ShareViewModel vm) {
        s.e(vm, "shareViewModel");
        this.shareViewModel = vm;
    }

    @Override
    public <T extends c0> T a(Class<T> modelClass) {
        s.e(modelClass, "modelClass");
        // Whatever class is requested, this returns a new LoginViewModel. Every model it builds
        // shares the one ShareViewModel given here.
        return (T) new LoginViewModel(this.shareViewModel);
    }
}
