package app.home.matching;

import android.os.Bundle;

import com.global.zawa.home.match.HomeMatchingViewModel;

import g.p.c0;
import g.p.e0;

import l.x.c.s;

public final class HomeMatchingViewModelFactory extends e0.d {

    public final Bundle bundle;


    public HomeMatchingViewModelFactory(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public <T extends c0> T a(Class<T> modelClass) {
        s.e(modelClass, "modelClass");
        // The result is always a HomeMatchingViewModel given this bundle. Requesting another class
        // fails at the unchecked cast.
        return (T) new HomeMatchingViewModel(this.bundle);
    }
}
