/*
 * Binds a layout whose only tracked view is the root ConstraintLayout and which has no variables.
 * Construction maps the root into the bindings array, clears its tag, tags the root and marks
 * everything dirty. When the framework later calls executeBindings, it only clears the dirty flags
 * because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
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
        // Accepts any variable id and reports it as set, though nothing is stored.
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

    public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 1: index 0 holds the root layout, and with null includes and view ids no
        // other views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
