/*
 * Connects the VIP dialog layout to VipDialogBinding. The constructor takes six views from
 * mapBindings: two SimpleDraweeViews, a FrameLayout and three TextViews. It passes them to the
 * superclass in index order. There are two variables, the PaymentDialog as viewModel and its
 * Builder as callback; both are only stored. Because no view is computed from them,
 * executeBindings does nothing but clear the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.FrameLayout;
import android.widget.TextView;
import app.payment.dialog.PaymentDialog;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The binding of layout layout_vip_dialog as the binding compiler generates it for VipDialogBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutVipDialogBinding extends VipDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index order decides the superclass argument order below; reordering these entries
        // without changing the casts would hand views to the wrong parameters.
        sViewsWithIds.put(R.id.avatar_bg, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.fl_vip_item, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_des, 5);
        sViewsWithIds.put(R.id.tv_privilege, 6);
    }

    /**
     * All bits start set, so the binding counts as pending until invalidateAll in the constructor
     * sets it to 0x1.
     */
    public long mDirtyFlags = -1;

    public LayoutVipDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutVipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; each cast has to match the view type the
        // layout declares at that index.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first rebind.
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
            // Stays true until executeBindings runs after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentDialog viewModel) {
        // Only stores the dialog; no dirty bit or rebind follows, since no view depends on it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setListener(PaymentDialog.Builder listener) {
        // Holds the Builder that arrives through the callback variable id.
        this.mListener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each known variable id through its setter; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentDialog) variable);
        }
        else if (BR.callback == variableId) {
            // The variable id is BR.callback, but the value ends up in mListener; a value that is
            // not a PaymentDialog.Builder fails the cast.
            setListener((PaymentDialog.Builder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
}
