/*
 * Binds the layout_datepicker layout to DatePickerBinding from one int variable, dayValue.
 * setDayValue stores the value and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings,
 * on either bit, applies dayValue to yearText as its text colour. The DatePicker and its cancel
 * and OK views are mapped by id but receive no bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.DatePicker;
import android.widget.TextView;

/**
 * The binding of layout layout_datepicker as the binding compiler generates it for DatePickerBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutDatepickerBinding extends DatePickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids take slots 1 to 3, matching the constructor's three casts.
        sViewsWithIds.put(R.id.date_picker, 1);
        sViewsWithIds.put(R.id.date_picker_cancel, 2);
        sViewsWithIds.put(R.id.date_picker_ok, 3);
    }

    // 0x1: dayValue, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    public LayoutDatepickerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDatepickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first bind apply the current mDayValue even if setDayValue never
            // ran.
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
    public void setDayValue(int dayValue) {
        // Stored before the flag, so the next bind reads the new value.
        this.mDayValue = dayValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dayValue);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dayValue == variableId) {
            // The Integer is unboxed, so passing null here throws NullPointerException.
            setDayValue((Integer) variable);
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
            // The flags are read and cleared in one locked step, so a concurrent setDayValue is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dayValue = mDayValue;
        // The OK button in the dialog's colour (DatePickerDialog.Builder.setColor).
        if ((dirtyFlags & 0x3L) != 0) {
            // The int is passed as a colour value; for example, 0xFFFF0000 would colour the text
            // red.
            this.yearText.setTextColor(dayValue);
        }
    }
}
