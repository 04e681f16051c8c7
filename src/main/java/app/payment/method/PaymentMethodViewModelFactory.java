/*
 * Creates PaymentMethodViewModel instances around the PaymentViewModel given to this factory, so
 * the method screen reads the same selected product; create ignores the requested class.
 */
package app.payment.method;

import com.global.zawa.payment.PaymentViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PaymentMethodViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PaymentViewModel paymentViewModel;

    public PaymentMethodViewModelFactory(PaymentViewModel paymentViewModel) {
        super();
        this.paymentViewModel = paymentViewModel;
    }

    @Override // g.p.e0.d
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PaymentMethodViewModel(this.paymentViewModel);
    }
}
