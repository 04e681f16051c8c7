/*
 * Binds the payment method screen: a recycler found by id in slot 1 and a tagged pay view in slot
 * 2 that sViewsWithIds does not list. One BindingClickListener, mCallback1, is created in the
 * constructor and attached to the pay view when executeBindings sees bit 0x2, which invalidateAll
 * sets. A presenter arrives through setVariable, which delegates to setPresenter. That stores it,
 * sets bit 0x1, notifies BR.callback and requests a rebind. A tap reaches onClick, which calls
 * onPayClick on whatever presenter is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import com.global.zawa.payment.method.PaymentMethodFragment;

import app.binding.callback.BindingClickListener;

/**
 * The binding of layout fragment_payment_method as the binding compiler generates it for PaymentMethodsBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentPaymentMethodBinding extends PaymentMethodsBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler has an id mapping; slot 2 is filled by mapBindings from the layout's
        // binding tag instead.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    // The pay button (tag binding_2) and its listener, which calls the presenter's onPayClick.
    public final View mboundView2;
    public final View.OnClickListener mCallback1;
    // 0x1: presenter, 0x2: everything invalidated
    public long mDirtyFlags = -1;

    public FragmentPaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the recycler and the tagged pay view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (View) bindings[2];
        // The tag is cleared once mapBindings has found the view, as is done for the root.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the first
        // executeBindings attaches it.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 only, the bit executeBindings tests, so the pay listener is attached on the
            // first pass.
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
    public void setPresenter(PaymentMethodFragment.PayClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 marks the presenter as changed. executeBindings attaches nothing for it,
            // because onClick reads mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the callback property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.callback == variableId) {
            // The cast fails for a value that is not a PayClickHandler. A null is stored and makes
            // later taps do nothing.
            setPresenter((PaymentMethodFragment.PayClickHandler) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads the presenter when clicked, so it is set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Only source id 1 is in use, so sourceId is not checked. With no presenter the tap is
        // dropped.
        PaymentMethodFragment.PayClickHandler presenter = mPresenter;
        if (presenter != null) {
            presenter.onPayClick();
        }
    }
}
