/*
 * Holds the views of a message contact row: avatar, container, status and time texts, a
 * swipe-reveal layout, and block, delete and read action texts. No variables are declared, so it
 * binds no data. Its flag only records the initial pass, which executeBindings clears without
 * touching views. Row content and action handlers are set by callers through the base-class view
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.ui.widget.SwipeRevealLayout;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout layout_msg_contacts_item as the binding compiler generates it for MsgContactsBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutMsgContactsItemBinding extends MsgContactsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's cast order; for example, render at 5 is cast
        // to SwipeRevealLayout.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.stat_description, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.render, 5);
        sViewsWithIds.put(R.id.tv_block, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
        sViewsWithIds.put(R.id.tv_read, 8);
    }

    public long mDirtyFlags = -1;

    public LayoutMsgContactsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutMsgContactsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.global.baselib.ui.widget.SwipeRevealLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view and marks the first pass pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every id is refused, so setVariable always returns false.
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
            // Clears the pending flag without changing any view.
            mDirtyFlags = 0;
        }
    }
}
