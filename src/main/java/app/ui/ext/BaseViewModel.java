package app.ui.ext;

import androidx.lifecycle.ViewModel;

import app.base.lib.event.LiveEvent;

/**
 * Shared screen state flags that views observe: loading, refreshing, empty, error and finished.
 * Each one is a separate LiveEvent, so the states change independently.
 */
public class BaseViewModel extends ViewModel {
    /**
     * 加载/刷新状态
     */
    public final LiveEvent<Boolean> loading = new LiveEvent<>();
    public final LiveEvent<Boolean> refreshing = new LiveEvent<>();
    public final LiveEvent<Boolean> empty = new LiveEvent<>();
    public final LiveEvent<Boolean> error = new LiveEvent<>();
    public final LiveEvent<Boolean> finished = new LiveEvent<>();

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
