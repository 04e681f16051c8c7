/*
 * Supplies a paged list of nearby users and attaches a native ad to one user in each loaded page.
 * The constructor builds a pager whose load creates a new NearbyUserDataSource for every request.
 * That source's page callback stores the result of adLoader.pollCAD on the fourth user. The
 * resulting flow is bound to the view model's scope, while onStateChanged separately tracks an
 * integer state and reports one transition.
 */
package home.nearby;

import com.global.refresh.adapter.SimplePager;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.ad.NativeAdConfigInfo;
import com.global.zawa.home.nearby.data.NearbyUserDataSource;

import app.main.ad.NativeAdCacheViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingSource;
import androidx.paging.PagingData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyViewModel extends ViewModel {

    public final NativeAdCacheViewModel adLoader;
    public final int pageSize;
    public final int prefetchDistance;
    public final int maxSize;
    public final kotlinx.coroutines.flow.Flow<PagingData<UserInfo>> pagingFlow;
    public final SimplePager<Integer, UserInfo> pager;
    /**
     * Starts at 0 and holds the state passed to the previous onStateChanged call.
     */
    public int lastState;

    public NearbyViewModel(int pageSize, int prefetchDistance, int maxSize,  NativeAdCacheViewModel adLoader) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.maxSize = maxSize;
        this.adLoader = adLoader;
        pager = new SimplePager<Integer, UserInfo>(pageSize, prefetchDistance, maxSize, null) {

            @Override
            public Object load(PagingSource.LoadParams<Integer> param, kotlin.coroutines.Continuation<? super PagingSource.LoadResult<Integer, UserInfo>> cont) {
                // Passes true when maxSize holds exactly two pages by integer division: with
                // pageSize 20, a maxSize of 40 or 59 gives 2, while 60 gives 3.
                return new NearbyUserDataSource(maxSize / pageSize == 2) {
                    @Override
                    public void onPageLoaded(List<UserInfo> userList, int index) {
                        Intrinsics.checkNotNullParameter(userList, "userList");
                        // Only pages with at least four users get an ad, stored on the user at
                        // index 3; with no adLoader that user's extra data is set to null.
                        if(userList.size() > 3) {
                            UserInfo userInfo = userList.get(3);
                            userInfo.setExtData(adLoader == null ? null : adLoader.pollCAD(NativeAdConfigInfo.NATIVE_NEARBY));
                        }
                    }
                }.load(param, cont);
            }
        };
        // Built once in the constructor and bound to the view model's coroutine scope, so
        // getPagingFlow returns this same flow every time.
        pagingFlow = pager.getData(ViewModelKt.getViewModelScope(this));
    }

    public final boolean onStateChanged(int state) {
        // True only when the previous state was 1 and the new one is 2; the sequence 1, 2 returns
        // true, while 2, 2 or 0, 2 returns false. The new state is stored either way.
        boolean result = lastState == 1 && state == 2;
        lastState = state;
        return result;
    }

    public final kotlinx.coroutines.flow.Flow<PagingData<UserInfo>> getPagingFlow() {
        return pagingFlow;
    }
}
