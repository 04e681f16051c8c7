/*
 * Binds a layout that has no variables or observed fields. The constructor maps the root and the
 * add icon view, then calls invalidateAll to schedule one rebind. executeBindings only clears the
 * dirty flag, since there is nothing to push to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public class AddItemBinding extends AddItemBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 in the mapped bindings array is the add icon view, which the constructor passes
        // to the base class.
        sViewsWithIds.put(R.id.iv_add, 1);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public AddItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Count 2 sizes the bindings array for indices 0 (root) and 1 (icon).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public AddItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int mUiLooper) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
