/*
 * Binds the guide popup: once a GuideModel is set, clicks on root_frame and guide_frame are routed
 * to the model's notifyGuideClick with 1 and 2. setModel and invalidateAll both use the single bit
 * 0x1, so any change reruns the whole pass, which re-attaches both listeners. Without a model the
 * pass does nothing and leaves the listeners as they were.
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
import home.popup.GuideModel;

/**
 * The binding of layout layout_home_pop_guide_dialog as the binding compiler generates it for HomePopGuideDialogBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutHomePopGuideDialogBinding extends HomePopGuideDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: root_frame is slot 1 and
        // guide_frame is slot 5.
        sViewsWithIds.put(R.id.root_frame, 1);
        sViewsWithIds.put(R.id.image_a, 2);
        sViewsWithIds.put(R.id.image_b, 3);
        sViewsWithIds.put(R.id.image_c, 4);
        sViewsWithIds.put(R.id.guide_frame, 5);
    }

    public long mDirtyFlags = -1;

    public LayoutHomePopGuideDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutHomePopGuideDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists here, and setModel shares it.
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
    public void setModel(GuideModel model) {
        // No notifyPropertyChanged is sent. The change only marks 0x1 and schedules a rebind.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.model is the only variable, and other ids return false. A value of another type fails
        // the cast.
        if (BR.model == variableId) {
            setModel((GuideModel) variable);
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
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setModel during the pass marks a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captured in a final local so the lambdas keep this pass's model even if setModel later
        // replaces the field.
        final GuideModel model = mModel;
        // The first guide (the greeting bubble) reports 1, the second (the search bubble) 2.
        if ((dirtyFlags & 0x1L) != 0 && model != null) {
            this.rootFrame.setOnClickListener(v -> model.notifyGuideClick(1));
            this.guideFrame.setOnClickListener(v -> model.notifyGuideClick(2));
        }
    }
}
