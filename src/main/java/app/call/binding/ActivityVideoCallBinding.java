/*
 * Binds the video call screen's layout by finding its root and four id-mapped views once and
 * passing them to the base class. It binds no variables or observables, so mDirtyFlags only
 * records whether the first bind is still pending, and executeBindings just clears it.
 */
package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public class ActivityVideoCallBinding extends CallVideoAltBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // View ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.remote_video_container, 1);
        sViewsWithIds.put(R.id.local_video_container, 2);
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.call_nav_fragment, 4);
    }

    public ActivityVideoCallBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root at index 0 and the four id-mapped views at indexes 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityVideoCallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the base class in reverse order of the id table: 4 is the fragment
        // container, 3 the background image, 2 the local video frame and 1 the remote video frame.
        super(bindingComponent, view, 0, (FragmentContainerView) bindings[4], (SimpleDraweeView) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The -1 set above is overwritten here with 1, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, but stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so a pass only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }
}
