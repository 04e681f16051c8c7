/*
 * The read starts in init on Dispatchers.IO under viewModelScope, so it is cancelled if the model
 * is cleared before it finishes.
 */
package app.core.main.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.SpHelper
import app.ui.ext.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of the splash activity: loads the stored theme flag ("light_theme" in
 * "zawa_config", unset when the user never chose one) and then reports that the theme is loaded.
 */
class SplashViewModel : BaseViewModel() {

    /**
     * Only ever set to true, once the read finishes.
     */
    val themeLoaded = MutableLiveData<Boolean>()

    /**
     * null means no choice is stored; otherwise it holds the stored flag.
     */
    val lightTheme = MutableLiveData<Boolean?>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Getting the helper opens the preferences file, which may touch disk, hence the IO
            // dispatcher.
            val sp = SpHelper.getInstance("zawa_config")
            // Posted before themeLoaded, so the flag is in place when the loaded event arrives.
            lightTheme.postValue(if (sp.contains("light_theme")) sp.getBoolean("light_theme", false) else null)
            themeLoaded.postValue(true)
        }
    }
}
