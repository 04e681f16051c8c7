/*
 * Base binding for one gold-purchase option row. It keeps the amount, price and bonus texts, and
 * holds the payment entry that a concrete subclass binds through setPayment. Static helpers
 * inflate the row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.payment.request.PaymentData;
import com.kisskiss.tagged.R;

public abstract class GoldCenterItemBinding extends ViewDataBinding {
    public final TextView goldAmountText;
    public final TextView goldBonusText;
    public final TextView goldPriceText;
    /**
     * Current payment entry for this row, set by the subclass's setPayment.
     */
    public PaymentData mPayment;

    public abstract void setPayment(PaymentData payment);

    /**
     * The argument order differs from the field order: amount, then price, then bonus, and the
     * leading image view is not stored.
     */
    public GoldCenterItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView goldAmountText, TextView goldPriceText, TextView goldBonusText) {
        super(bindingComponent, root, localFieldCount);
        this.goldAmountText = goldAmountText;
        this.goldPriceText = goldPriceText;
        this.goldBonusText = goldBonusText;
    }

    public static GoldCenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflateWithObject(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoldCenterItemBinding inflateWithObject(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // With attachToParent false the row is not added to parent, which only supplies layout
        // parameters, the usual case for list rows handed to an adapter.
        return (GoldCenterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_gold_center_item, parent, attachToParent, bindingComponent);
    }
}
