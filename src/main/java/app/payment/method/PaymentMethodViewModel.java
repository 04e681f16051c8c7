/*
 * Holds the payment-method choice for the product selected in a shared PaymentViewModel and logs
 * analytics for this screen. The constructor records whether the selected product is a
 * subscription and which source opened the screen; this class never changes either value
 * afterwards. These two values set the event name and source that the tracking methods log.
 * selectMethod keeps at most one method flagged as selected by clearing the previous one, and
 * selectDefaultMethod uses it to preselect a default.
 */
package app.payment.method;

import com.global.stat.StatEntity;
import com.global.zawa.payment.PaymentViewModel;
import com.global.zawa.payment.request.PaymentData;
import com.global.zawa.payment.request.PaymentMethodData;

import androidx.lifecycle.ViewModel;

import app.adjust.StatManager;

import java.util.Iterator;
import java.util.List;

public final class PaymentMethodViewModel extends ViewModel {

  public final PaymentViewModel paymentViewModel;
  public PaymentMethodData selectedMethod;
  public boolean subscribed;
  public String entrySource;

  public PaymentMethodViewModel(PaymentViewModel paymentViewModel) {
    super();
    this.paymentViewModel = paymentViewModel;
    PaymentData selectedPayment = this.paymentViewModel.getSelectedPayment();
    this.subscribed = selectedPayment != null && selectedPayment.isSub();
    entrySource = paymentViewModel.getSource();
  }

  public final void selectDefaultMethod(List<PaymentMethodData> paymentMethods) {
    Iterator<PaymentMethodData> it = paymentMethods.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      } else {
        PaymentMethodData paymentMethodData = it.next();
        // Only the first item whose isDefault equals 1 is chosen. If no item matches, nothing is
        // selected and selectedMethod stays as it was.
        if (paymentMethodData.isDefault() == 1) {
          paymentMethodData.setSelected(true);
          // indexOf returns the first equal element, which is this item's own position as long as
          // the list holds no duplicates.
          selectMethod(paymentMethodData, paymentMethods.indexOf(paymentMethodData));
          break;
        }
      }
    }
  }

  public final PaymentMethodData getSelectedMethod() {
    return this.selectedMethod;
  }

  public final boolean isSubscribed() {
    return this.subscribed;
  }

  public final void selectMethod(PaymentMethodData paymentMethodData, int index) {
    PaymentMethodData selectedMethod = this.selectedMethod;
    if (selectedMethod != null) {
      // Clearing the previous method first keeps single selection. Reselecting the same method
      // clears it and then sets it again, so it stays selected.
      selectedMethod.setSelected(false);
    }
    paymentMethodData.setSelected(true);
    paymentMethodData.setPosition(index);
    this.selectedMethod = paymentMethodData;
  }

  public final void trackPaymentClick() {
    PaymentData payment;
    PaymentMethodData method;
    PaymentData pricedPayment;
    // Product, method description and price are read at call time. With no selected product,
    // String.valueOf receives a null Double and logs the text "null" as the price.
    StatManager.INSTANCE.logEvent(subscribed ? "vip" : "coins", new StatEntity("click", entrySource, null,
        (payment = paymentViewModel.getSelectedPayment()) != null ? payment.getProductId() : null,
        (method = this.selectedMethod) != null ? method.getDescription() : null,
        String.valueOf((pricedPayment = paymentViewModel.getSelectedPayment()) != null ? Double.valueOf(pricedPayment.getPrice()) : null),
        4, null));
  }

  public final void trackThirdPartyShow() {
    PaymentData payment;
    StatManager.INSTANCE.logEvent(subscribed ? "vip" : "coins", new StatEntity("thirdparty_show", null, null,
        (payment = paymentViewModel.getSelectedPayment()) != null ? payment.getProductId() : null,
        null, null, 54, null));
  }
}
