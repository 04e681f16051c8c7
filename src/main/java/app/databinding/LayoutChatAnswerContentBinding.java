/*
 * Binds the layout_chat_answer_content layout to ChatAnswerContentBinding. It maps a single
 * TextView, answer_content, to slot 1 beside the root and passes it to the base class. No
 * variables are declared, so the dirty bit only tracks whether a rebind is queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;

/**
 * The binding of layout layout_chat_answer_content as the binding compiler generates it for ChatAnswerContentBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutChatAnswerContentBinding extends ChatAnswerContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only mapped view, so the bindings array needs two slots.
        sViewsWithIds.put(R.id.answer_content, 1);
    }

    public long mDirtyFlags = -1;

    public LayoutChatAnswerContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutChatAnswerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for every id, since nothing is bindable.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
}
