/*
 * Connects one VIP goods row layout to VipGoodsItemBinding. It takes five views from mapBindings
 * and passes them to the superclass. Its PaymentData variable drives the row: setPaymentData
 * stores the data, sets the dirty bit, notifies listeners and requests a rebind. executeBindings
 * then writes the name and the exchange price into the two text views. The position variable is
 * stored but triggers no rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.global.zawa.payment.request.PaymentData;

/**
 * The binding of layout layout_vip_goods_item as the binding compiler generates it for VipGoodsItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutVipGoodsItemBinding extends VipGoodsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The first two indexes are the text views that executeBindings fills, tvName and price1.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.price_1, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.vip_goods_item, 4);
        sViewsWithIds.put(R.id.select_container, 5);
    }

    /**
     * Starts with every bit set, so the row is pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public LayoutVipGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutVipGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. Until a PaymentData is set, that pass writes null
        // to both texts.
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
    public void setPaymentData(PaymentData paymentData) {
        // Storing, marking bit 0x1, notifying BR.paymentData and then requesting a rebind lets the
        // next frame show the new name and price. For example, setting a PaymentData named "Gold"
        // redraws tvName as "Gold".
        this.mPaymentData = paymentData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentData);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Stores the position without a dirty bit or rebind, because no view shows it.
        this.mPosition = position;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.paymentData == variableId) {
            setPaymentData((PaymentData) variable);
        }
        else if (BR.position == variableId) {
            // The value is unboxed from Integer, so a null position throws a NullPointerException
            // here.
            setPosition((Integer) variable);
        }
        else {
            // Unknown variable ids return false and change nothing.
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
            // The flags are cleared before the views are written. A setter that runs during this
            // pass sets the bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Copies the field once, so both texts come from the same PaymentData even if a setter
        // replaces it during this pass.
        PaymentData paymentData = mPaymentData;
        // A null PaymentData passes null to both texts, so an empty row shows neither a name nor a
        // price.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, paymentData != null ? paymentData.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price1, paymentData != null ? paymentData.getExchangePrice() : null);
    }
}
