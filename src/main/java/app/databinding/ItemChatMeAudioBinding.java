/*
 * Locates the eight child views of an outgoing audio chat item and passes them to
 * ChatMeAudioItemBinding. Construction maps the ids into a nine-slot array and casts each slot to
 * the type the superclass expects. It then tags the root and marks the binding dirty. No variables
 * are accepted and a binding pass only clears the flag, so any content shown in these views is set
 * by callers through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The binding of layout item_chat_me_audio as the binding compiler generates it for ChatMeAudioItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class ItemChatMeAudioBinding extends ChatMeAudioItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes each id to a slot. For example, R.id.avatar goes to slot 1, R.id.send_progress to slot
     * 6 and R.id.v_unread to slot 8. Renumbering here requires the same change in the
     * constructor's indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.iv_audio, 3);
        sViewsWithIds.put(R.id.iv_alert, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.send_progress, 6);
        sViewsWithIds.put(R.id.msg_time, 7);
        sViewsWithIds.put(R.id.v_unread, 8);
    }

    /**
     * All bits set until the first pass, so hasPendingBindings starts out true.
     */
    public long mDirtyFlags = -1;

    public ItemChatMeAudioBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight mapped views at 1 to 8, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemChatMeAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. If the layout's avatar stops being a
        // SimpleDraweeView, or content stops being a LinearLayout, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root so it can later be retrieved from the item view.
        setRootTag(root);
        // Schedules the initial pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole binding being dirty.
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
        // No variable is accepted, so every call returns false and the value is dropped.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the views are left exactly as callers set them.
            mDirtyFlags = 0;
        }
    }
}
