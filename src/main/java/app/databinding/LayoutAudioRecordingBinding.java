/*
 * Binds the layout_audio_recording layout to AudioRecordingBinding. One scan of the tree fills 13
 * slots: the root, the cancel and record icons, three text views, the ConstraintLayout, and six
 * wave icons. The constructor casts these in slot order for the base class. No variables are
 * declared, so binding consists only of setting and clearing one dirty bit.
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
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding of layout layout_audio_recording as the binding compiler generates it for AudioRecordingBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutAudioRecordingBinding extends AudioRecordingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The twelve ids take slots 1 to 12 in the order shown here. The constructor relies on
        // that order; for example, root_layout at slot 6 is the one ConstraintLayout cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_icon, 1);
        sViewsWithIds.put(R.id.record_icon, 2);
        sViewsWithIds.put(R.id.duration_text, 3);
        sViewsWithIds.put(R.id.hint_text, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.root_layout, 6);
        sViewsWithIds.put(R.id.wave_icon1, 7);
        sViewsWithIds.put(R.id.wave_icon2, 8);
        sViewsWithIds.put(R.id.wave_icon3, 9);
        sViewsWithIds.put(R.id.wave_icon4, 10);
        sViewsWithIds.put(R.id.wave_icon5, 11);
        sViewsWithIds.put(R.id.wave_icon6, 12);
    }

    /**
     * Overwritten to 0x1 by invalidateAll as the constructor finishes.
     */
    public long mDirtyFlags = -1;

    public LayoutAudioRecordingBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the twelve mapped ids, so the highest index read is bindings[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutAudioRecordingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root after its tag is cleared above.
        setRootTag(root);
        // Schedules the initial bind; with no variables it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for everything being invalidated.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is refused.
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
            // Resetting to zero is all this bind does.
            mDirtyFlags = 0;
        }
    }
}
