/*
 * Binds the item_chat_other_text layout to ItemChatOtherTextBinding. It finds the root and five
 * views by id in one pass and passes them to the base class in the order of their slots. No
 * variables are declared, so the dirty flag only records that invalidateAll asked for a rebind,
 * and executeBindings clears it without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout item_chat_other_text as the binding compiler generates it for ItemChatOtherTextBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class ItemChatOtherTextBinding2 extends ItemChatOtherTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's slot decides which constructor argument receives it. For example,
        // R.id.send_progress goes to slot 5 and ends up as the ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.iv_alert, 3);
        sViewsWithIds.put(R.id.msg_time, 4);
        sViewsWithIds.put(R.id.send_progress, 5);
    }

    public long mDirtyFlags = -1;

    public ItemChatOtherTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChatOtherTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first invalidateAll sets the flag to 0x1 and schedules a bind.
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
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables exist, so the result is always false.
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
            // The lock keeps this reset from racing with invalidateAll on another thread.
            mDirtyFlags = 0;
        }
    }
}
