package app.profile.model;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.mine.profile.MyInfoViewModel;

import g.p.c0;
import g.p.e0;
import g.p.u;

/**
 * Whatever class is requested, this always builds a new MyInfoViewModel sharing the same userInfo.
 */
public final class MyInfoViewModelFactory extends e0.d {

  public final u<UserInfo> userInfo;

  public MyInfoViewModelFactory(u<UserInfo> userInfoLiveData) {
    super();
    userInfo = userInfoLiveData;
  }

  @Override
  public <T extends c0> T a(Class<T> modelClass) {
    // Unchecked cast: requesting any other model class fails when the result is used.
    return (T) new MyInfoViewModel(userInfo);
  }
}
