/*
 * Base binding for one membership plan row, holding its price, duration and badge texts and the
 * payment entry a subclass binds through setPayment. It can be inflated only without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.payment.request.PaymentData;
import com.kisskiss.tagged.R;

public abstract class PaymentItemBase extends ViewDataBinding {
    public final TextView badgeText;
    public final TextView durationText;
    public final TextView priceText;
    /**
     * Current plan entry for this row, set by the subclass's setPayment.
     */
    public PaymentData mPayment;
    public final ConstraintLayout rootLayout;

    public abstract void setPayment(PaymentData payment);

    public PaymentItemBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView priceText, TextView durationText, TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.durationText = durationText;
        this.badgeText = badgeText;
    }

    public static PaymentItemBase inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentItemBase inflateWithObject(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent the root's layout_ attributes have nothing to resolve against, so the
        // caller must give the row layout parameters when adding it to a container.
        return (PaymentItemBase) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_single_item, null, false, bindingComponent);
    }
}
