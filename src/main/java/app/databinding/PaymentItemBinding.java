/*
 * Binds a payment option row to a PaymentData. setPayment stores the object, sets bit 0x1 and
 * requests a rebind; executeBindings then copies the name and exchange price into two text views.
 * Nothing is observed, so the views change only when setPayment or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.global.zawa.payment.request.PaymentData;
import com.kisskiss.tagged.R;

public class PaymentItemBinding extends PaymentItemBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 3 and 4 are views with ids but no bound expressions.
        sViewsWithIds.put(R.id.price_layout, 3);
        sViewsWithIds.put(R.id.tv_purchase, 4);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public PaymentItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the mask 0x3 in executeBindings covers it together with
            // the payment bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 matches the id sent by notifyPropertyChanged in setPayment; other ids return false.
        if (9 == variableId) {
            setPayment((PaymentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPayment(PaymentData PaymentData) {
        this.mPayment = PaymentData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentData paymentData = this.mPayment;
        String paymentDataName = null;
        long paymentDataDirty = dirtyFlags & 0x3;
        String paymentDataExchangePrice;
        // With a dirty bit but a null payment, both texts are set to null, which clears the row
        // instead of keeping the old values.
        if (paymentDataDirty != 0 && paymentData != null) {
            paymentDataName = paymentData.getName();
            paymentDataExchangePrice = paymentData.getExchangePrice();
        } else {
            paymentDataExchangePrice = null;
        }

        if (paymentDataDirty != 0) {
            TextViewBindingAdapter.setText(this.durationText, paymentDataName);
            TextViewBindingAdapter.setText(this.priceText, paymentDataExchangePrice);
        }
    }

    public PaymentItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; indices 1 and 2 are the bound text
        // views and 3 and 4 the id-only ones.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        durationText.setTag(null);
        priceText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int mUiLooper) {
        // With no observable slots registered, field callbacks never mark anything dirty.
        return false;
    }
}
