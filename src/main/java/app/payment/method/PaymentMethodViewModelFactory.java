package app.payment.method;

import com.global.zawa.payment.PaymentViewModel;

import g.p.c0;
import g.p.e0;

/**
 * Ignores modelClass and always builds a new PaymentMethodViewModel over the same
 * paymentViewModel.
 */
public final class PaymentMethodViewModelFactory extends e0.d {
    public final PaymentViewModel paymentViewModel;

    public PaymentMethodViewModelFactory(PaymentViewModel paymentViewModel) {
        super();
        this.paymentViewModel = paymentViewModel;
    }

    @Override // g.p.e0.d
    public <T extends c0> T a(Class<T> modelClass) {
        return (T) new PaymentMethodViewModel(this.paymentViewModel);
    }
}
