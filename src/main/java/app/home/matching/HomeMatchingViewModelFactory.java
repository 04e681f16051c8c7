/*
 * ViewModel factory that builds HomeMatchingViewModel from the bundle given at construction.
 */
package app.home.matching;

import android.os.Bundle;

import com.global.zawa.home.match.HomeMatchingViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMatchingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final Bundle bundle;


    public HomeMatchingViewModelFactory(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Ignores modelClass and always builds HomeMatchingViewModel, so it must only be asked for
        // that type or the caller's cast fails.
        return (T) new HomeMatchingViewModel(this.bundle);
    }
}
