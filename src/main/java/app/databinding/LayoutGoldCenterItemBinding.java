/*
 * Binds the layout_gold_center_item layout to GoldCenterItemBinding from one PaymentData variable.
 * setPayment, or setVariable with BR.payment, stores it, sets the dirty bit, and schedules a
 * rebind. executeBindings then writes the payment's name, exchange price, and description into the
 * amount, price, and bonus texts. The image view at slot 1 is mapped but gets no bound value.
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
import com.global.zawa.payment.request.PaymentData;

/**
 * The binding of layout layout_gold_center_item as the binding compiler generates it for GoldCenterItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutGoldCenterItemBinding extends GoldCenterItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the ImageView and slots 2 to 4 hold the three TextViews written during
        // binding.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.gold_amount_text, 2);
        sViewsWithIds.put(R.id.gold_price_text, 3);
        sViewsWithIds.put(R.id.gold_bonus_text, 4);
    }

    /**
     * Uses a single bit, 0x1, for both invalidateAll and setPayment.
     */
    public long mDirtyFlags = -1;

    public LayoutGoldCenterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutGoldCenterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same 0x1 bit that setPayment sets, so the two cannot be told apart.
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
    public void setPayment(PaymentData payment) {
        // Assigned before the flag so that the bind reads this payment.
        this.mPayment = payment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers BR.payment changed before scheduling the rebind.
        notifyPropertyChanged(BR.payment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.payment == variableId) {
            // A non-PaymentData object throws ClassCastException; null is accepted and later
            // blanks all three texts.
            setPayment((PaymentData) variable);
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
            // The flags are cleared without being checked, so every bind rewrites all three texts
            // whatever triggered it.
            mDirtyFlags = 0;
        }
        PaymentData payment = mPayment;
        // A null payment sets all three texts to null instead of skipping them.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldAmountText, payment != null ? payment.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldPriceText, payment != null ? payment.getExchangePrice() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goldBonusText, payment != null ? payment.getDesc() : null);
    }
}
