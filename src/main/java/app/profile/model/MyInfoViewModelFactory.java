/*
 * Creates MyInfoViewModel instances wired to the user-info LiveData handed to this factory, so the
 * view model shares that user record; create ignores the requested class and casts the result
 * unchecked.
 */
package app.profile.model;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.mine.profile.MyInfoViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

public final class MyInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final MutableLiveData<UserInfo> userInfo;

  public MyInfoViewModelFactory(MutableLiveData<UserInfo> userInfoLiveData) {
    super();
    userInfo = userInfoLiveData;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return (T) new MyInfoViewModel(userInfo);
  }
}
