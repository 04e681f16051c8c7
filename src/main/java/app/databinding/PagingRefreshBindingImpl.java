/*
 * Concrete binding whose layout is a single PagingRefreshLayout at the root, with no variables and
 * no expressions. The root is passed up as the refresh layout, its tag is cleared and the binding
 * is invalidated; executeBindings then just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PagingRefreshBindingImpl extends PagingRefreshBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Returns true for every id even though there is no variable to store.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public PagingRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the refresh layout, which is also the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public PagingRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.global.refresh.view.PagingRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so one pass runs and clears the flags back to
        // 0.
        invalidateAll();
    }
}
