/*
 * Binds the greetings dialog: once a GreetingsItem is set through setItem, clicks on content_frame
 * call onSendClick and clicks on badge call onCloseClick. setItem and invalidateAll share bit 0x1,
 * so either reruns the whole pass. The text views, list and recharge button are exposed through
 * the base class but not bound here. setVariable refuses every id, so the item reaches this
 * binding only through the typed setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.greeting.ui.GreetingDialog.GreetingsItem;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout layout_im_greetings_dialog as the binding compiler generates it for ImGreetingsDialogBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutImGreetingsDialogBinding extends ImGreetingsDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is content_frame and slot 5 is badge, the two views executeBindings wires.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.text_view1, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
        sViewsWithIds.put(R.id.badge, 5);
        sViewsWithIds.put(R.id.greetings_list, 6);
        sViewsWithIds.put(R.id.recharge_btn, 7);
    }

    public long mDirtyFlags = -1;

    public LayoutImGreetingsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutImGreetingsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for both the item and a full refresh.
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
    public void setItem(GreetingsItem item) {
        // No property-change notification is sent, only the bit and a scheduled rebind.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is refused, including any id for the item.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setItem during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A final local, so both lambdas call this pass's item even if setItem later replaces it.
        // A null item binds nothing.
        final GreetingsItem item = mItem;
        // The send frame and the close badge call the dialog's handler.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            this.contentFrame.setOnClickListener(v -> item.onSendClick());
            this.badge.setOnClickListener(v -> item.onCloseClick());
        }
    }
}
