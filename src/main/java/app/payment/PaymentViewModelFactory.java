package app.payment;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.payment.PaymentViewModel;

import g.p.c0;
import g.p.e0;
import g.p.u;

/**
 * Ignores modelClass and always builds a new PaymentViewModel over the same user data.
 */
public final class PaymentViewModelFactory extends e0.d {

  public final u<UserInfo> userInfoLiveData;

  public PaymentViewModelFactory(u<UserInfo> userInfoLiveData) {
    super();
    this.userInfoLiveData = userInfoLiveData;
  }

  @Override
  public <T extends c0> T a(Class<T> modelClass) {
    // Unchecked cast: requesting another model class fails when the result is used.
    return (T) new PaymentViewModel(userInfoLiveData);
  }
}
