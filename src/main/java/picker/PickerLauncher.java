package picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Utilities for using Matisse in {@link android.app.Activity} or {@link androidx.fragment.app.Fragment}.
 */
public final class PickerLauncher {

    /**
     * Weak references keep the launcher from holding a finished activity or fragment in memory.
     * Both getters may return null once it is collected.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;


    public PickerLauncher(Fragment fragment) {
        // getActivity() is null while the fragment is not attached, so the activity reference can
        // hold null from the start.
        this(fragment.getActivity(), fragment);
    }

    public PickerLauncher(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Start matisse from a Fragment, for returning result in onActivityResult.
     *
     * @param fragment general fragment
     * @return launcher bound to the fragment
     */
    public static PickerLauncher from(Fragment fragment) {
        return new PickerLauncher(fragment);
    }

    /**
     * Start to select media and wait for result.
     *
     * @param mimeTypes         MimeType set to select.
     * @return Builder to config picker, created with the flag set to true.
     */
    public PickerBuilder choose(Set<MimeType> mimeTypes) {
        // Shortcut for newBuilder with the exclusive flag set to true.
        return newBuilder(mimeTypes, true);
    }

    /**
     * Start to select media and wait for result.
     *
     * @param mimeTypes         MimeType set to select.
     * @param mediaTypeExclusive flag passed on to the builder.
     * @return Builder to config picker.
     */
    public PickerBuilder newBuilder(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new PickerBuilder(this, mimeTypes, mediaTypeExclusive);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * Null when the intent has no selection-path extra.
     */
    public static List<String> getSelectedPaths(Intent data) {
        return data.getStringArrayListExtra("extra_result_selection_path");
    }
}
