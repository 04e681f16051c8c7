/*
 * Holds the views of the push layout (a content container, an avatar, and name and content texts)
 * without any data variables. It extends ViewDataBinding directly and has its own static inflate
 * that uses the default binding component. The flag only marks the initial pass, which clears it
 * and sets no view, so callers fill the views through the public fields.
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
 * The binding of layout layout_im_push as the binding compiler generates it: its views are found by
 * id, slot 0 being the root.
 */
public class LayoutImPushBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 feed the four final fields in the same order.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvContent;

    public long mDirtyFlags = -1;

    public LayoutImPushBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutImPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts fix the expected view types. A view of another type under that id fails here
        // with ClassCastException.
        this.contentView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutImPushBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding built for R.layout.layout_im_push, cast to this class.
        return (LayoutImPushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_im_push, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // No variables exist, so every id is refused.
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
            // Clearing the flag is all the pass does; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
