/*
 * Concrete binding that shows a PaymentData's name and exchange price in two TextViews.
 * setPaymentData (variable id 9) stores the data in the parent's mPaymentData, sets flag 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags, and when flag 0 or the
 * full-invalidate flag 1 is set, reads getName and getExchangePrice and writes them with
 * TextViewBindingAdapter.setText. The invalidateAll at construction sets flag 0x2, so the first
 * pass writes the texts even before any data is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public class LayoutVipDialogSingleItemBinding extends VipSingleItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      sViewsWithIds = new SparseIntArray();
      // tv_best is found by id into slot 3; tv_name and tv_price come from tagged slots 2 and 1,
      // whose tags the constructor clears.
      sViewsWithIds.put(R.id.tv_best, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public LayoutVipDialogSingleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutVipDialogSingleItemBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow VipSingleItemBinding's order tv_best, tv_name, tv_price, hence slots 3, 2,
    // 1.
    super(_bindingComponent, _root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tv_name.setTag(null);
    this.tv_price.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String viewModelExchangePrice = null;
    String viewModelName = null;

    // Flags are read and reset under the lock so a setPaymentData during the view update sets a
    // new bit instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.global.zawa.payment.request.PaymentData viewModel = mPaymentData;

    // 0x3 covers both flags; after setPaymentData the flags are 0x1, 0x1 & 0x3 = 0x1, so both
    // texts are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



          // With null data both strings stay null, and null is what is then written to tv_name and
          // tv_price.
          if (viewModel != null) {
            // read viewModel.name
            viewModelName = viewModel.getName();
            // read viewModel.exchangePrice
            viewModelExchangePrice = viewModel.getExchangePrice();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv_name, viewModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv_price, viewModelExchangePrice);
    }
  }
  @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 9 :
                setPaymentData((com.global.zawa.payment.request.PaymentData) variable);
                return true;
        }
        // Any id other than 9 returns false, telling the caller this layout has no such variable.
        return false;
    }

  @Override
  public void setPaymentData(@Nullable com.global.zawa.payment.request.PaymentData PaymentData) {
    this.mPaymentData = PaymentData;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same id 9 that setVariable accepts.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): paymentData
      flag 1 (0x2L): null
    flag mapping end*/
}
