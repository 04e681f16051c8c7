/*
 * ViewModel base that gives every screen the same set of boolean LiveEvent channels, covering list
 * state and status bar, navigation bar and keyboard requests.
 */
package app.ui.ext;

import androidx.lifecycle.ViewModel;

import app.core.base.event.LiveEvent;

public class BaseViewModel extends ViewModel {
    /**
     * 加载/刷新状态
     */
    public final LiveEvent<Boolean> loading = new LiveEvent<>();
    /**
     * Each field is public and final, and its getter returns that same instance, so observers
     * attached through either path share one stream.
     */
    public final LiveEvent<Boolean> refreshing = new LiveEvent<>();
    public final LiveEvent<Boolean> empty = new LiveEvent<>();
    public final LiveEvent<Boolean> error = new LiveEvent<>();
    public final LiveEvent<Boolean> finished = new LiveEvent<>();
    /**
     * 状态栏/导航栏/键盘事件
     */
    public final LiveEvent<Boolean> statusBarEvent = new LiveEvent<>();
    public final LiveEvent<Boolean> navigationEvent = new LiveEvent<>();
    public final LiveEvent<Boolean> keyboardEvent = new LiveEvent<>();

    public final LiveEvent<Boolean> getStatusBarEvent() {
        return statusBarEvent;
    }

    public final LiveEvent<Boolean> getNavigationEvent() {
        return navigationEvent;
    }

    public final LiveEvent<Boolean> getKeyboardEvent() {
        return keyboardEvent;
    }

    public final LiveEvent<Boolean> getRefreshing() {
        return refreshing;
    }

    public final LiveEvent<Boolean> getFinished() {
        return finished;
    }

    public final LiveEvent<Boolean> getError() {
        return error;
    }

    public final LiveEvent<Boolean> getLoading() {
        return loading;
    }

    public final LiveEvent<Boolean> getEmpty() {
        return empty;
    }
}
