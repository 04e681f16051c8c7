/*
 * Base binding that exposes a RecyclerView and a nullable PayClickHandler presenter, which
 * subclasses store by implementing setPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.payment.method.PaymentMethodFragment;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    public PaymentMethodFragment.PayClickHandler mPresenter;
    public PaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * This class never assigns mPresenter itself, so it stays null unless a subclass sets it.
     */
    public abstract void setPresenter(@Nullable PaymentMethodFragment.PayClickHandler Presenter);
}
