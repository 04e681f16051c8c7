/*
 * Supplies a paged list of popular users and attaches a native ad to one user in each loaded page.
 * The constructor builds a pager whose load creates a new PopUserDataSource for every request.
 * That source's list callback stores the result of adLoader.pollCAD on the second user. The
 * resulting flow is bound to the view model's scope, while onStateChanged separately tracks an
 * integer state and reports one transition.
 */
package home.popup;

import com.global.refresh.adapter.SimplePager;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.ad.NativeAdConfigInfo;
import com.global.zawa.home.popular.data.PopUserDataSource;

import app.main.ad.NativeAdCacheViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingSource;
import androidx.paging.PagingData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopularViewModel extends ViewModel {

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

    public PopularViewModel(int pageSize, int prefetchDistance, int maxSize, NativeAdCacheViewModel adLoader) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;
        this.maxSize = maxSize;
        this.adLoader = adLoader;
        pager = new SimplePager<Integer, UserInfo>(pageSize, prefetchDistance, maxSize, null) {

            @Override
            public Object load(PagingSource.LoadParams<Integer> param, kotlin.coroutines.Continuation<? super PagingSource.LoadResult<Integer, UserInfo>> cont) {
                // Passes true when maxSize holds exactly two pages by integer division: with
                // pageSize 10, a maxSize of 20 or 29 gives 2, while 30 gives 3.
                return new PopUserDataSource(maxSize / pageSize == 2) {
                    @Override
                    public void onUserListLoaded(List<UserInfo> userList, int pos) {
                        Intrinsics.checkNotNullParameter(userList, "userList");
                        // Only lists with at least two users get an ad, stored on the user at
                        // index 1; with no adLoader that user's extra data is set to null.
                        if(userList.size() > 1) {
                            UserInfo userInfo = userList.get(1);
                            userInfo.setExtData(adLoader == null ? null : adLoader.pollCAD(NativeAdConfigInfo.NATIVE_FORYOU));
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
