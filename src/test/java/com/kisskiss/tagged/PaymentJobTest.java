package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.repository.user.request.BaseUserInfoRequest;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.payment.PaymentViewModel;
import com.global.zawa.payment.method.PaymentMethodFragment;
import com.global.zawa.payment.request.PaymentMethodData;
import com.global.zawa.user.request.LoginRequest;
import com.global.zawa.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import i.h.e.network.ZawaNetworkApi;
import i.h.e.user.session.UserSessionHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Issue 12: VIP and gold with Play Billing (unavailable here), the payment methods and the payment page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest extends JobTest {

  private static int users;

  /** Signs in against the stand-in as the login screen does: the session saved, the user shared. */
  private static UserInfo signIn() throws Exception {
    String login = "payer-" + System.nanoTime() + "-" + users++;
    UserInfo user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new LoginRequest().doLoginRequest(login, "token", 1, "Payer", c));
    ZawaNetworkApi.getInstance().setUser(user.getUserId(), user.getUserToken());
    UserSessionHelper.saveUser(user);
    shared().updateUserInfo(user, false);
    return user;
  }

  /** The app-wide ShareViewModel the activities get. */
  private static ShareViewModel shared() {
    Application app = RuntimeEnvironment.getApplication();
    return new ViewModelProvider((ViewModelStoreOwner) app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
        .get(ShareViewModel.class);
  }

  private static PaymentActivity open(String name) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
        .putExtra("name", name).putExtra("from", "me");
    return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
  }

  private static int level(String userId) throws Exception {
    UserInfo user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new BaseUserInfoRequest().getUserInfo(userId, c));
    return user.getUserLevel();
  }

  private static List<String> texts(View view, List<String> into) {
    if (view instanceof TextView) {
      into.add(String.valueOf(((TextView) view).getText()));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), into);
      }
    }
    return into;
  }

  private static String failed() {
    return RuntimeEnvironment.getApplication().getString(R.string.vip_pay_error);
  }

  /** The VIP dialog lists the stand-in's VIP products; a buy meets billing-unavailable: a failure shown, no VIP. */
  @Test
  public void vipDialogListsProductsAndABuyFailsWithoutBilling() throws Exception {
    UserInfo user = signIn();
    int level = level(user.getUserId());
    PaymentActivity activity = open("vip");
    ViewGroup goods = activity.findViewById(R.id.goods_pager);
    waitUntil(() -> goods.getChildCount() == 3);
    List<String> shown = texts(goods, new ArrayList<>());
    assertTrue(shown.toString(), shown.contains("VIP 1 week") && shown.contains("VIP 1 month") && shown.contains("VIP 1 year"));
    assertTrue(shown.toString(), shown.contains("US$14.99"));

    activity.findViewById(R.id.tv_purchase).performClick();
    waitUntil(() -> failed().equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(level, level(user.getUserId()));
  }

  /** The gold center lists the gold products and the balance; a buy meets billing-unavailable and the balance stays. */
  @Test
  public void goldCenterListsProductsAndABuyFailsWithoutBilling() throws Exception {
    UserInfo user = signIn();
    int balance = BackendStandIn.balance(user.getUserId());
    PaymentActivity activity = open("gold");
    RecyclerView recycler = activity.findViewById(R.id.recycler);
    TextView gold = activity.findViewById(R.id.tv_gold);
    waitUntil(() -> recycler.getChildCount() == 2 && String.valueOf(balance).equals(String.valueOf(gold.getText())));
    List<String> shown = texts(recycler, new ArrayList<>());
    assertTrue(shown.toString(), shown.contains("100 coins") && shown.contains("600 coins"));

    recycler.getChildAt(1).findViewById(R.id.gold_bonus_text).performClick();
    waitUntil(() -> failed().equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(balance, BackendStandIn.balance(user.getUserId()));
    assertEquals(String.valueOf(balance), String.valueOf(gold.getText()));
  }

  /**
   * For a user sent to the other payment methods: the method sheet lists pay/platform/list, a method with a
   * page carries the product in its URL, a native one (h5OrNative 2) opens the payssion order's redirect URL
   * in WebViewActivity, and the page's onPaymentResult "successful" through the zawa bridge makes the user VIP.
   */
  @Test
  public void paymentMethodsOpenThePageWhoseSuccessfulResultIsHandled() throws Exception {
    signIn();
    ShareViewModel shared = shared();
    PaymentActivity activity = open("vip");
    ViewGroup goods = activity.findViewById(R.id.goods_pager);
    waitUntil(() -> goods.getChildCount() == 3);
    PaymentViewModel payment = new ViewModelProvider(activity).get(PaymentViewModel.class);
    // The step startPurchase takes for a user not to be sent to Google Play.
    payment.getPaymentMethodList(activity);
    PaymentMethodFragment[] sheet = new PaymentMethodFragment[1];
    waitUntil(() -> (sheet[0] = sheet(activity)) != null && sheet[0].getView() != null);
    List<PaymentMethodData> methods = payment.getPaymentMethodsLiveData().getValue();
    assertEquals(3, methods.size());
    assertTrue(methods.get(1).getUrl(), methods.get(1).getUrl().contains("/web/payment-method?productId=vip_month&currency="));

    RecyclerView list = sheet[0].requireView().findViewById(R.id.recycler);
    waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    // The sheet's window is not laid out here: lay out its list as the window would.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    assertEquals(3, list.getChildCount());
    list.getChildAt(2).performClick();
    ViewGroup root = (ViewGroup) sheet[0].requireView();
    root.getChildAt(root.getChildCount() - 1).performClick();
    ShadowActivity shadow = shadowOf(activity);
    waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
    String url = started.intent.getStringExtra("url");
    assertTrue(url, url.startsWith(BackendStandIn.webUrl() + "payment-method?orderId="));

    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
    assertTrue(page.javascriptInterface.getProductInfo().contains("vip_month"));
    page.javascriptInterface.onPaymentResult("{\"result\":\"successful\",\"productId\":\"vip_month\",\"errorcode\":\"\"}");
    page.finish();
    shadow.receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    waitUntil(() -> shared.getUserInfoLiveData().getValue().getUserLevel() == 2);
    waitUntil(() -> sheet(activity) == null);
  }

  private static PaymentMethodFragment sheet(PaymentActivity activity) {
    for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
      for (Fragment f : host.getChildFragmentManager().getFragments()) {
        if (f instanceof PaymentMethodFragment) {
          return (PaymentMethodFragment) f;
        }
      }
    }
    return null;
  }
}
