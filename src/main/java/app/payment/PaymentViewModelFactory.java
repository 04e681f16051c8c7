/*
 * Builds PaymentViewModel instances around the user-info LiveData given to this factory, so the
 * view model observes the same user record; create ignores the requested class.
 */
package app.payment;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.payment.PaymentViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

public final class PaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  public final MutableLiveData<UserInfo> userInfoLiveData;

  public PaymentViewModelFactory(MutableLiveData<UserInfo> userInfoLiveData) {
    super();
    this.userInfoLiveData = userInfoLiveData;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return (T) new PaymentViewModel(userInfoLiveData);
  }
}
