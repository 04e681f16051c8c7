/*
 * Abstract binding for the layout_vip_goods_item layout that holds the item root, name, price,
 * header and selection container views as public final fields. It also carries a PaymentData and a
 * position in plain mutable fields, whose setters are abstract. inflate defaults the
 * DataBindingComponent and inflates without a parent, so the caller attaches the returned view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.payment.request.PaymentData;
import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public abstract class VipGoodsItemBinding extends ViewDataBinding {

  /**
   * getPaymentData returns this field as is, null until something assigns it.
   */
  public PaymentData mPaymentData;
  /**
   * Plain int, 0 until assigned; writing it directly requests no rebind.
   */
  public int mPosition;
  @NonNull
  public final ConstraintLayout vipGoodsItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView price1;

  @NonNull
  public final FrameLayout selectContainer;

  @NonNull
  public final TextView tvHeader;

  public VipGoodsItemBinding(Object component, View view, final int localFieldCount,
      TextView tvName, TextView price1, TextView tvHeader, ConstraintLayout vipGoodsItem,
      FrameLayout selectContainer) {
    super(component, view, localFieldCount);
    this.tvName = tvName;
    this.price1 = price1;
    this.tvHeader = tvHeader;
    this.vipGoodsItem = vipGoodsItem;
    this.selectContainer = selectContainer;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated with a null parent and attachToRoot false, so the returned root view is detached
    // and the caller adds it to a container.
    return inflateInternal(inflater, R.layout.layout_vip_goods_item, null, false, component);
  }

  @Nullable
  public PaymentData getPaymentData() {
    return mPaymentData;
  }

  public abstract void setPaymentData(@Nullable PaymentData paymentData);

  public abstract void setPosition(int position);
}
