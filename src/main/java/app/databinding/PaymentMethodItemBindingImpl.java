/*
 * Concrete binding for the payment-method item. It picks the pay image, discount image and
 * selection icon out of the inflated hierarchy, passes them to PaymentMethodItemBinding, and
 * tracks a one-bit dirty state. With no variables or observed fields, a binding pass only resets
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public class PaymentMethodItemBindingImpl extends PaymentMethodItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a fixed slot from 1 to 3, and slot 0 is kept for the root, which is why
     * mapBindings allocates four slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pay, 1);
        sViewsWithIds.put(R.id.iv_discount, 2);
        sViewsWithIds.put(R.id.iv_selected, 3);
    }
    /**
     * -1 counts as pending until the constructor's invalidateAll sets the single bit 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public PaymentMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PaymentMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no observed fields, hence zero local fields. Slot 2 goes to ivDiscount
        // and slot 1 to ivPay, following the parent constructor's order.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Slot 0 is the ConstraintLayout root. Its tag is cleared, and setRootTag links the root
        // view back to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is used because nothing else here can become dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does; hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
