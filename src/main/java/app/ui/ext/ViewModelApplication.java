/*
 * Application that acts as a ViewModelStoreOwner, so ViewModels requested from it share one store
 * for the whole process.
 */
package app.ui.ext;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelApplication extends Application implements ViewModelStoreOwner {
    /**
     * Nothing here clears the store.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
