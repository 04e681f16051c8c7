/*
 * Binds the item_chat_other_image layout to ChatOtherImageBinding. One pass over the inflated tree
 * fills a 10-slot array: slot 0 is the root and slots 1 to 9 hold the views listed in
 * sViewsWithIds. The private constructor then hands those views to the base class in slot order.
 * The layout declares no variables, so the single dirty bit only records that a rebind is owed,
 * and executeBindings clears it without touching any view.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.view.CircleProgressView;

/**
 * The binding of layout item_chat_other_image as the binding compiler generates it for ChatOtherImageBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class ItemChatOtherImageBinding extends ChatOtherImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and the slot numbers must match the
        // cast order in the private constructor. For example, R.id.avatar goes to slot 1 and is
        // read back as bindings[1], a SimpleDraweeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.iv_alert, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.msg_time, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.send_progress, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
    }

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 0x1
     * before any bind runs.
     */
    public long mDirtyFlags = -1;

    public ItemChatOtherImageBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemChatOtherImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.global.baselib.view.CircleProgressView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared just above; this stores the binding on the root so it can be
        // found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which a rebind may read and clear at the same time.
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
        // The layout has no variables, so every id is rejected with false.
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
            // Clearing the flag is the whole bind, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
