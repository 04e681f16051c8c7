/*
 * Binds the layout_gold_guide_dialog layout to GoldGuideDialogBinding. Two variables are accepted:
 * BR.clickListener, a GoldGuideDialog, and BR.builder. Only the listener is stored and tracked, as
 * bit 0x1, while invalidateAll sets 0x2. On either bit, executeBindings attaches the listener to
 * go and to ivExit, so GoldGuideDialog must be a View.OnClickListener. ivExit is the iv_exit view
 * from slot 3, which the constructor passes to the base class and also keeps here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.ImageView;
import android.widget.TextView;
import app.payment.gold.GoldGuideDialog;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout layout_gold_guide_dialog as the binding compiler generates it for GoldGuideDialogBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutGoldGuideDialogBinding extends GoldGuideDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6; iv_exit at slot 3 is read twice in the constructor.
        sViewsWithIds.put(R.id.gold_icon, 1);
        sViewsWithIds.put(R.id.gold_icon2, 2);
        sViewsWithIds.put(R.id.iv_exit, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    // The close button, which the base class does not keep.
    public final ImageView ivExit;
    // 0x1: clickListener, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    public LayoutGoldGuideDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutGoldGuideDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        // The same ImageView object that was passed to super as the third view.
        this.ivExit = (android.widget.ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first bind attach the current listener even if none was set.
            mDirtyFlags = 0x2L;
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
    public void setClickListener(GoldGuideDialog clickListener) {
        // Stored before the flag, so the next executeBindings reads it.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setBuilder(GoldGuideDialog.GoldGuideDialogBuilder builder) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for either BR.builder or BR.clickListener, and false for any other id.
        if (BR.builder == variableId) {
            setBuilder((GoldGuideDialog.GoldGuideDialogBuilder) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((GoldGuideDialog) variable);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so later setClickListener calls
            // still raise a bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoldGuideDialog clickListener = mClickListener;
        // The dialog confirms on tv_confirm; the close button only dismisses it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null clickListener removes click handling from both views.
            this.go.setOnClickListener(clickListener);
            this.ivExit.setOnClickListener(clickListener);
        }
    }
}
