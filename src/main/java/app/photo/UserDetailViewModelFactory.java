package app.photo;

import android.content.Intent;

import com.global.zawa.user.detail.UserDetailViewModel;

import g.p.c0;
import g.p.e0;

import l.x.c.s;

public final class UserDetailViewModelFactory extends e0.d {
    public final Intent intent;

    public UserDetailViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public <T extends c0> T a(Class<T> modelClass) {
        s.e(modelClass, "modelClass");
        // Apart from the null check, modelClass is ignored. A UserDetailViewModel built from the
        // intent is always returned.
        return (T) new UserDetailViewModel(intent);
    }
}
