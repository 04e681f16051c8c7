/*
 * Binds the input dialog layout's root view only. No child ids are kept and no variables are
 * accepted. Building it maps one slot, registers the binding on the root and marks it dirty so one
 * pass is scheduled, and that pass only clears the flag. inflate is the entry point that creates
 * it from the layout resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

/**
 * The binding of layout input_dialog_layout as the binding compiler generates it: its views are found by
 * id, slot 0 being the root.
 */
public class InputDialogLayoutBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty, so no child view is looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }


    /**
     * -1 sets every bit, so a fresh binding reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public InputDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array holds just one element, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private InputDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Links the binding to the root view so it can be found again from the view; the root's
        // plain tag was cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    public static InputDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates input_dialog_layout with the default binding component. The cast assumes the
        // library maps that layout to this class, and attachToRoot behaves as in LayoutInflater.
        return (InputDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.input_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The dirty bit is written under the same lock that hasPendingBindings and
            // executeBindings use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or any invalidateAll until a pass resets the flag to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // All variable ids are rejected, so setVariable always returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
