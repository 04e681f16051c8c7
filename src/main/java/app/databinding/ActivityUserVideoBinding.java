/*
 * Binds the video screen: a RelativeLayout root, the cover ImageView at slot 1 and a VideoView at
 * slot 2. A CloseListener arrives through setVariable or setCallbacks and is kept in mCallbacks. A
 * click on the cover image goes through mCallback118 to onClick, which calls onClose on whatever
 * listener the field holds at that moment. setCallbacks raises flag 0x1, but executeBindings acts
 * only on 0x2, which invalidateAll sets. So the click listener is attached on a full bind, and a
 * later change of callbacks touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.detail.UserVideoActivity;
import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityUserVideoBinding extends UserVideoBinding implements BindingClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The video view has no binding expression, so it is found by its id and placed in slot 2,
        // after the root (0) and the cover image (1).
        sViewsWithIds.put(R.id.video_view, 2);
    }
    // views
    public final RelativeLayout mboundView0;
    public final android.view.View.OnClickListener mCallback118;

    public ActivityUserVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, cover image and video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityUserVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set, the one bit executeBindings tests, so a full
                // invalidate reattaches the cover image's click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the callbacks variable; any other id returns false, so the caller knows it was
        // not taken.
        if (2 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setCallbacks((com.global.zawa.user.detail.UserVideoActivity.CloseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(com.global.zawa.user.detail.UserVideoActivity.CloseListener Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told before a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // The field is read into a local once, so the null check and the call see the same
        // listener; with none set the click does nothing.
        UserVideoActivity.CloseListener callbacks = this.mCallbacks;
        if (callbacks != null) {
            callbacks.onClose();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setCallbacks alone leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so no view
        // changes; invalidateAll gives 0x2 and the click listener is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.coverImage.setOnClickListener(mCallback118);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callbacks
        flag 1 (0x2L): null
    flag mapping end*/
}
