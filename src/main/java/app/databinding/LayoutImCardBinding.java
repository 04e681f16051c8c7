/*
 * Holds view references for the chat card layout (four photo views, the root and tags containers
 * and a flow layout) with no data variables. The dirty flag only records that an initial pass is
 * owed. executeBindings clears it without touching any view, so any content comes from callers
 * using the view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.ui.widget.FlowLayout;
import androidx.databinding.DataBindingUtil;

/**
 * The binding of layout layout_im_card as the binding compiler generates it for IMCardBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutImCardBinding extends IMCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are photo1 to photo4 and must line up with the first four casts in the
        // private constructor.
        sViewsWithIds.put(R.id.photo1, 1);
        sViewsWithIds.put(R.id.photo2, 2);
        sViewsWithIds.put(R.id.photo3, 3);
        sViewsWithIds.put(R.id.photo4, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.tags_layout, 6);
        sViewsWithIds.put(R.id.flow_layout, 7);
    }

    public long mDirtyFlags = -1;

    public LayoutImCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutImCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.global.baselib.ui.widget.FlowLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view; invalidateAll then marks 0x1, so hasPendingBindings
        // reports true until the first pass runs.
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
        // No variables are declared for this layout, so every id is refused.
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
            // Clearing the flag is the whole pass. With the flag at zero, hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
