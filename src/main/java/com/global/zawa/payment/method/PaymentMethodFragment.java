/*
 * Shows the payment-method bottom sheet and starts the payment the user picks. When the view is
 * created it takes the method list from the activity-scoped PaymentViewModel, selects a default
 * and lists the methods; tapping a row changes the selection in PaymentMethodViewModel. The pay
 * button either hands the purchase to PaymentViewModel, asks it for a native order, or opens
 * WebViewActivity with the method's URL. A native order arrives through an observer that opens the
 * same web page. Both web paths use request code 111, and their result returns through
 * onActivityResult to PaymentViewModel.
 */
package com.global.zawa.payment.method;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.global.zawa.payment.PaymentViewModel;
import com.global.zawa.payment.request.PaymentData;
import com.global.zawa.payment.request.PaymentMethodData;
import com.global.zawa.webview.WebViewActivity;
import com.kisskiss.tagged.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.core.ToastUtils;
import app.databinding.PaymentMethodsBinding;
import app.misaren.OnGiftClickListener;
import app.payment.method.PaymentMethodAdapter;
import app.payment.method.PaymentMethodViewModel;
import app.payment.method.PaymentMethodViewModelFactory;

import java.util.HashMap;

public final class PaymentMethodFragment extends BottomSheetDialogFragment {

   private PaymentMethodsBinding binding;
   /**
    * Shared with the host activity, so the methods, the selected payment and the loading events
    * are the same objects the activity sees.
    */
   private PaymentViewModel paymentViewModel;
   /**
    * Scoped to this sheet and built by a factory that receives paymentViewModel, so it is
    * recreated with the sheet.
    */
   private PaymentMethodViewModel paymentMethodViewModel;
   private PaymentMethodAdapter paymentMethodAdapter;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // With no selected method or no description, an empty string is passed instead of null.
      PaymentMethodData selectedMethod = paymentMethodViewModel.getSelectedMethod();
      String description = selectedMethod != null ? selectedMethod.getDescription() : null;
      // PaymentViewModel gets the result first; only a result it does not handle reaches the
      // default handling.
      if (!paymentViewModel.handlePurchaseResult(
            requestCode, resultCode,
            data, description != null ? description : ""
         )
      ) {
         super.onActivityResult(requestCode, resultCode, data);
      }
   }


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setStyle has to run before the dialog is created, so it is done here and not in
      // onCreateView.
      setStyle(0, R.style.CustomBottomSheetDialogTheme);
      paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
      paymentMethodViewModel = new ViewModelProvider(
         this,
         new PaymentMethodViewModelFactory(paymentViewModel)
      ).get(PaymentMethodViewModel.class);
   }

   @Override
   public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
   ) {
      Dialog dialog = getDialog();
      Window window = dialog != null ? dialog.getWindow() : null;
      if (window != null) {
         // FLAG_SECURE stops screenshots and screen recording of the payment sheet's window.
         window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
      }
      binding = DataBindingUtil.inflate(
         inflater,
         R.layout.fragment_payment_method,
         container,
         false
      );
      // Lets LiveData bound in the layout update while the sheet is alive.
      binding.setLifecycleOwner(this);
      // The layout's pay button calls PayClickHandler.onPayClick.
      binding.setPresenter(new PayClickHandler());
      return binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // With no loaded method list there is nothing to show, so the sheet closes at once and no
      // observers or tracking are set up.
      if (paymentViewModel.getPaymentMethodsLiveData().getValue() == null) {
         dismiss();
         return;
      }
      // The default is chosen before the adapter is built, so the first draw already marks it.
      paymentMethodViewModel.selectDefaultMethod(paymentViewModel.getPaymentMethodsLiveData().getValue());
      paymentMethodAdapter = new PaymentMethodAdapter(paymentViewModel.getPaymentMethodsLiveData().getValue());
      binding.recyclerView.setAdapter(paymentMethodAdapter);
      paymentMethodAdapter.setOnItemClickListener(new OnGiftClickListener<PaymentMethodData>() {
         @Override
         public void onResult(PaymentMethodData t, int position) {
            paymentMethodViewModel.selectMethod(t, position);
            // The whole list is redrawn so the row that was selected before loses its mark.
            paymentMethodAdapter.notifyDataSetChanged();
         }
      });
      // A true event on either loading stream means the host has taken over the purchase, so the
      // sheet closes.
      paymentViewModel.getSubsLoading().observeEvent(
         this, it -> { if (it) dismiss(); });
      paymentViewModel.getInAppLoading().observeEvent(
         this, it -> { if (it) dismiss(); });
      paymentViewModel.getNativeOrderLiveData().observeEvent(this, it -> {
         // An empty order string means order creation failed; only a non-empty one is used as the
         // page URL.
         if (TextUtils.isEmpty(it)) {
            ToastUtils.show(requireContext(), R.string.create_order_fail);
         } else {
            PaymentData selectedPayment = paymentViewModel.getSelectedPayment();
            if (selectedPayment != null) {
               PaymentMethodData selectedMethod = paymentMethodViewModel.getSelectedMethod();
               // The description is copied into the selected payment before that payment is put
               // into the intent below, so WebViewActivity receives it.
               selectedPayment.setDesc(selectedMethod != null ? selectedMethod.getDescription() : null);
            }
            Intent intent = new Intent(requireContext(), WebViewActivity.class);
            intent.putExtra("url", it);
            intent.putExtra("key_bundle", paymentViewModel.getSelectedPayment());
            startActivityForResult(intent, 111);
            paymentMethodViewModel.trackPaymentClick();
         }
      });
      paymentMethodViewModel.trackThirdPartyShow();
   }

   /**
    * Inner class, so it reads this fragment's view models directly.
    */
   public final class PayClickHandler {
      public final void onPayClick() {
         PaymentMethodData selectedMethod = paymentMethodViewModel.getSelectedMethod();
         if (selectedMethod == null) {
            ToastUtils.show(requireContext(), R.string.pay_method);
            return;
         }
         // A method with no URL is not web-based; the purchase goes to PaymentViewModel with the
         // host activity.
         if (TextUtils.isEmpty(selectedMethod.getUrl())) {
            paymentViewModel.doPurchase(requireActivity(), true);
            return;
         }
         // Value 2 creates a native order first and continues in the order observer; any other
         // value opens the method's URL directly.
         if (selectedMethod.getH5OrNative() == 2) {
            paymentViewModel.createOrderByNative(selectedMethod);
         } else {
            Intent intent = new Intent(requireContext(), WebViewActivity.class);
            intent.putExtra("url", selectedMethod.getUrl());
            intent.putExtra(
               "title",
               paymentMethodViewModel.isSubscribed() ? getString(R.string.title_subscribe_vip)
               : getString(R.string.title_subscribe_gold)
            );
            intent.putExtra("key_bundle", paymentViewModel.getSelectedPayment());
            startActivityForResult(intent, 111);
            paymentMethodViewModel.trackPaymentClick();
         }
      }
   }



   /**
    * Emptied in onDestroyView, so cached views are not kept past the view's lifetime.
    */
   public HashMap<Integer, View> viewCache;

   /**
    * 清除所有缓存的view
    */
   public void clearViewCache() {
      if (viewCache != null) {
         viewCache.clear();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      clearViewCache();
   }
}
