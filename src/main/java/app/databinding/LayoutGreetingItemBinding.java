/*
 * Binds the greeting item layout, which has no variables or expressions. The avatar, selection
 * icon and name text are found by id into slots 1 to 3, and the ConstraintLayout root goes into
 * slot 0. The constructor passes the three views to GreetingItemBinding, clears the root's tag and
 * schedules a first bind. The dirty-flag cycle then only sets and clears one bit, and no view is
 * changed by a bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingComponent;

public class LayoutGreetingItemBinding extends GreetingItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix where each view lands in the bindings array that the constructor reads;
        // the root always takes 0.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        // tv_name is slot 3, which becomes nameText in GreetingItemBinding.
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public LayoutGreetingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutGreetingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has a registration to act on.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to 0x1 and requests a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Nothing is stored here, and any id reports as set.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared and no view is touched, since the layout binds no data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
