/*
 * Base fragment that loads data lazily and relays pause and resume to subclass hooks. It shows
 * toasts only while AndroidUtilsCompat reports the activity as usable. It also routes the system
 * back key to onBackPressed through an OnBackPressedCallback tied to the view lifecycle.
 */
package app.ui.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.global.baselib.utils.AndroidUtilsCompat;

import app.core.AppContextHolder;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
    /**
     * initialized and firstResume together hold back the first fetchData until the first onResume.
     */
    public boolean initialized;

    public boolean firstResume = true;

    public final void setBackPressEnabled(final boolean enabled) {
        // Has no effect before registerBackPressCallback has created the callback.
        if (backPressCallback != null) backPressCallback.setEnabled(enabled);
    }

    public abstract void fetchData();
    public abstract void pauseTasks();
    public abstract void resumeTasks();

    public final synchronized void loadDataOnce() {
        // The first call only marks the fragment as ready; fetchData runs from the second call on.
        // Trace: onActivityCreated sets initialized, then the first onResume fetches. If the view
        // is recreated, onActivityCreated calls this again and fetches again.
        if (initialized) fetchData();
        else initialized = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDataOnce();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            loadDataOnce();
            firstResume = false;
        } else {
            // Later resumes call resumeTasks instead of loading again.
            resumeTasks();
        }
    }

    public void showStringResToast(int resId) {
        if (!AndroidUtilsCompat.isActivityInvalid(getActivity())) showToast(AppContextHolder.INSTANCE.getContext().getString(resId));
    }

    public void showToast(String text) {
        if (!AndroidUtilsCompat.isActivityInvalid(getActivity())) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 返回物理键时处理, 需配合{@link #registerBackPressCallback}一起使用
     */
    public void onBackPressed() {
    }

    public BackPressCallback backPressCallback;

    /**
     * 注册物理键返回的回调
     *
     * @param enabled 是否默认开启
     */
    public final void registerBackPressCallback(final boolean enabled) {
        if (backPressCallback == null) {
            // The callback is created once and reused, so the enabled flag only counts on that
            // first call.
            backPressCallback = new BackPressCallback(enabled);
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Tied to the view lifecycle owner, the callback is removed when the view is
                // destroyed. getViewLifecycleOwner throws when no view exists, so this must run
                // between onCreateView and onDestroyView.
                dispatcher.addCallback(getViewLifecycleOwner(), backPressCallback);
            }
        }
    }

    public final class BackPressCallback extends OnBackPressedCallback {
        public BackPressCallback(final boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // While enabled, this callback consumes the back press. With the empty default
            // onBackPressed, the key then does nothing unless a subclass overrides it.
            onBackPressed();
        }
    }

    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so they do not outlive the destroyed view.
        clearCachedViews();
    }

    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }
}
