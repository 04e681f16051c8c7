/*
 * create ignores which class is asked for and always returns a new IMContactsViewModel, built from
 * the lifecycle and the level LiveData held since construction.
 */
package app.contacts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.global.nimlib.contacts.IMContactsViewModel

/**
 * Builds the IMContactsViewModel over the owner's lifecycle.
 */
class ContactsViewModelFactory(
    private val lifecycle: Lifecycle,
    private val userLevelLiveData: MutableLiveData<Int>
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IMContactsViewModel(lifecycle, userLevelLiveData) as T
    }
}
