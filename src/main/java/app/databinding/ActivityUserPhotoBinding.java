/*
 * Binds the photo screen: a RelativeLayout root, the avatar ImageView at slot 1 and a ViewPager2
 * at slot 2. A CloseListener arrives through setVariable or setListener and is kept in
 * userListener. A click on the avatar goes through mCallback117 to onClick, which calls onClose on
 * whatever listener the field holds at that moment. setListener raises flag 0x1, but
 * executeBindings acts only on 0x2, which invalidateAll sets. So the click listener is attached on
 * a full bind, and swapping the listener later touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.detail.UserPhotoActivity;
import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityUserPhotoBinding extends UserPhotoBinding implements BindingClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view pager has no binding expression, so it is found by its id and placed in slot 2,
        // after the root (0) and the avatar (1).
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    public final RelativeLayout mboundView0;
    public final android.view.View.OnClickListener mCallback117;

    public ActivityUserPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, avatar and view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityUserPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.userAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set, and that is the only bit executeBindings tests, so a
                // full invalidate reattaches the avatar's click listener.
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
        // Id 2 is the listener variable; any other id returns false so the caller knows it was not
        // taken.
        if (2 == variableId) {
            setListener((com.global.zawa.user.detail.UserPhotoActivity.CloseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.global.zawa.user.detail.UserPhotoActivity.CloseListener Listener) {
        this.userListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told before a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Copying the field to a local makes the null check and the call use the same reference;
        // with no listener the click does nothing.
        UserPhotoActivity.CloseListener listener = this.userListener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setListener alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so no view
        // changes; after invalidateAll it is 0x2 and the avatar gets mCallback118's counterpart
        // mCallback117.
        if ((dirtyFlags & 0x2L) != 0) {

            this.userAvatar.setOnClickListener(mCallback117);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
