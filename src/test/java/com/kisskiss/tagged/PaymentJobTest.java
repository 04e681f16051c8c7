/*
 * Exercises the paid features under Robolectric: the VIP and gold screens opened from the Mine
 * tab, the payment method sheet, WebViewActivity with its "zawa" JavaScript bridge and link
 * handling, the app's purchase listener, and the offline H5 package. Play Billing has no service
 * here, so any buy through it ends in the vip_pay_error toast; the other paths are reached by a
 * user sent to other methods or by handing the listener a Purchase built from JSON. State is
 * observed in two places: the app-wide ShareViewModel from shared(), and the server's records read
 * fresh with level() and BackendStandIn.balance. Activity results are fed back by hand with
 * receiveResult, and releaseStatManager ends the stat singleton's thread after every test.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.global.repository.ShareViewModel;
import com.global.repository.config.H5Config;
import com.global.stat.aliyun.AliyunStatManager;
import com.global.repository.user.data.UserInfo;
import com.global.repository.user.request.BaseUserInfoRequest;
import com.global.zawa.MainActivity;
import com.global.zawa.MainFragment;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.payment.PaymentViewModel;
import com.global.zawa.payment.method.PaymentMethodFragment;
import com.global.zawa.payment.request.BillingRequest;
import com.global.zawa.payment.request.PaymentMethodData;
import com.global.zawa.payment.state.BillingViewModel;
import com.global.zawa.user.request.LoginRequest;
import com.global.zawa.webview.JavascriptInterface;
import com.global.zawa.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.repo.config.AppConfigManager;
import backend.BackendStandIn;
import i.h.e.network.ZawaNetworkApi;
import i.h.e.user.session.UserSessionHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** VIP and gold with Play Billing (unavailable here), the payment methods and the payment page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest extends JobTest {

  /**
   * Appended to each login name so two sign-ins in the same nanosecond still get different
   * accounts.
   */
  private static int users;

  /** Signs in against the stand-in as the login screen does: the session saved, the user shared. */
  private static UserInfo signIn() throws Exception {
    // A name like "payer-123456-0", new on every call, so each sign-in creates a fresh user.
    String login = "payer-" + System.nanoTime() + "-" + users++;
    // runBlocking runs the suspend login to completion on this thread; the lambda's c is the
    // continuation it needs.
    UserInfo user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new LoginRequest().doLoginRequest(login, "token", 1, "Payer", c));
    // Credentials go to the network layer first so every later request is made as this user.
    ZawaNetworkApi.getInstance().setUser(user.getUserId(), user.getUserToken());
    UserSessionHelper.saveUser(user);
    // Publishing the user to the shared view model is what the payment screens observe.
    shared().updateUserInfo(user, false);
    return user;
  }

  /** The app-wide ShareViewModel the activities get. */
  private static ShareViewModel shared() {
    Application app = RuntimeEnvironment.getApplication();
    // Casting the application to ViewModelStoreOwner makes the store app-wide, so this returns the
    // same instance the activities get; the cast fails if the application is no such owner.
    return new ViewModelProvider((ViewModelStoreOwner) app, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
        .get(ShareViewModel.class);
  }

  private static PaymentActivity open(String name) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
        .putExtra("name", name).putExtra("from", "me");
    // setup() takes the activity through create, start, resume and visible before it is returned.
    return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
  }

  private static int level(String userId) throws Exception {
    // Asks the server afresh, so the level reflects what it stored, not the cached shared copy.
    UserInfo user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new BaseUserInfoRequest().getUserInfo(userId, c));
    return user.getUserLevel();
  }

  /**
   * Depth-first collection of every TextView's text into the given list, which is also returned so
   * a call can start from a new list.
   */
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
    // The failure text every billing-unavailable buy ends with, read from resources so it follows
    // the locale.
    return RuntimeEnvironment.getApplication().getString(R.string.vip_pay_error);
  }

  /** From the start, the Mine tab's row (VIP or gold) opens the payment screen for it, from "me". */
  private static PaymentActivity fromMine(String name) throws Exception {
    MainActivity main = startMain();
    // Tab 2 shows MineFragment.
    find(main.getSupportFragmentManager(), MainFragment.class).getBinding().navigationBar.selectTab(2);
    // A one-element array lets the lambda keep the fragment it found, since captured locals must
    // be effectively final.
    MineFragment[] mine = new MineFragment[1];
    // Waiting for the "UID: " prefix ensures the header is bound before its rows are clicked.
    waitUntil(() -> (mine[0] = find(main.getSupportFragmentManager(), MineFragment.class)) != null
        && mine[0].getBinding().idText.getText().toString().startsWith("UID: "));
    ("vip".equals(name) ? mine[0].getBinding().giftDivider : mine[0].getBinding().middleDivider).performClick();
    ShadowActivity shadow = shadowOf(main);
    waitUntil(() -> {
      Intent next = shadow.peekNextStartedActivity();
      if (next != null && next.getComponent() == null) {
        // Skipping implicit intents leaves the explicit payment start as the next one.
        shadow.getNextStartedActivity(); // the permission requests the main screen makes on its own
        return false;
      }
      return next != null;
    });
    Intent started = shadow.getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(name, started.getStringExtra("name"));
    assertEquals("me", started.getStringExtra("from"));
    // The payment screen is built from the very intent the Mine tab started, so its extras match.
    return Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
  }

  /** The Mine tab's VIP row opens the VIP dialog with the stand-in's VIP products; a buy meets billing-unavailable: a failure shown, no VIP. */
  @Test
  public void vipDialogListsProductsAndABuyFailsWithoutBilling() throws Exception {
    UserInfo user = signInGuest("Payer");
    // The level before the buy, compared after the failure.
    int level = level(user.getUserId());
    PaymentActivity activity = fromMine("vip");
    ViewGroup goods = activity.findViewById(R.id.goods_pager);
    // The goods pager shows its three VIP products once they arrive.
    waitUntil(() -> goods.getChildCount() == 3);
    List<String> shown = texts(goods, new ArrayList<>());
    // Passing the shown texts as the message prints them if the check fails.
    assertTrue(shown.toString(), shown.contains("VIP 1 week") && shown.contains("VIP 1 month") && shown.contains("VIP 1 year"));
    assertTrue(shown.toString(), shown.contains("US$14.99"));

    // The buy meets unavailable billing and must end in the failure toast.
    activity.findViewById(R.id.tv_purchase).performClick();
    waitUntil(() -> failed().equals(ShadowToast.getTextOfLatestToast()));
    // The server level is unchanged, so no VIP was granted.
    assertEquals(level, level(user.getUserId()));
  }

  /** The Mine tab's gold row opens the gold center with the gold products and the balance; a buy meets billing-unavailable and the balance stays. */
  @Test
  public void goldCenterListsProductsAndABuyFailsWithoutBilling() throws Exception {
    UserInfo user = signInGuest("Payer");
    int balance = BackendStandIn.balance(user.getUserId());
    PaymentActivity activity = fromMine("gold");
    RecyclerView recycler = activity.findViewById(R.id.recycler);
    TextView gold = activity.findViewById(R.id.tv_gold);
    // Both conditions in one wait: two product rows laid out and the balance text equal to the
    // server's.
    waitUntil(() -> recycler.getChildCount() == 2 && String.valueOf(balance).equals(String.valueOf(gold.getText())));
    List<String> shown = texts(recycler, new ArrayList<>());
    assertTrue(shown.toString(), shown.contains("100 coins") && shown.contains("600 coins"));

    // The second row's gold_bonus_text starts the buy.
    recycler.getChildAt(1).findViewById(R.id.gold_bonus_text).performClick();
    waitUntil(() -> failed().equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(balance, BackendStandIn.balance(user.getUserId()));
    // Neither the server balance nor the one shown moved.
    assertEquals(String.valueOf(balance), String.valueOf(gold.getText()));
  }

  /** The VIP dialog's buy for a user sent to the other payment methods, up to the method sheet, its list laid out. */
  private static RecyclerView methodSheet(PaymentActivity activity) throws Exception {
    ViewGroup goods = activity.findViewById(R.id.goods_pager);
    waitUntil(() -> goods.getChildCount() == 3);
    // Play's details of the chosen product, which only a Play Store gives (there is none here): the test's own.
    payment(activity).getSelectedPayment().setSkuDetails(new SkuDetails(
        "{\"productId\":\"vip_month\",\"type\":\"subs\",\"price\":\"US$14.99\",\"price_currency_code\":\"USD\"}"));
    // Out of review mode (sys/config's fbAd 0) the user's buy goes to the other payment methods.
    waitUntil(() -> ShareViewModel.Companion.getMode() == 0);
    // With the details set and the mode 0, this click opens the method sheet instead of Play's
    // flow.
    activity.findViewById(R.id.tv_purchase).performClick();
    PaymentMethodFragment[] sheet = new PaymentMethodFragment[1];
    // The sheet and its view are both needed, since its list is read from the view right after.
    waitUntil(() -> (sheet[0] = find(activity.getSupportFragmentManager(), PaymentMethodFragment.class)) != null && sheet[0].getView() != null);
    RecyclerView list = sheet[0].requireView().findViewById(R.id.recycler);
    // The list is usable only once its adapter holds all three methods.
    waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    // The sheet's window is not laid out here: lay out its list as the window would.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    // Layout at the measured height (width fixed at 1080, height at most 1920) makes the three
    // rows real children, which the clicks below need.
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    assertEquals(3, list.getChildCount());
    return list;
  }

  private static PaymentViewModel payment(PaymentActivity activity) {
    // ViewModelProvider on the activity returns its own scoped instance, so the test reads and
    // sets the same state the screen uses.
    return new ViewModelProvider(activity).get(PaymentViewModel.class);
  }

  /** The method sheet's pay button (its last view). */
  private static View payButton(PaymentActivity activity) {
    ViewGroup root = (ViewGroup) find(activity.getSupportFragmentManager(), PaymentMethodFragment.class).requireView();
    // The pay button is found by position, as the root's last child, so this depends on the
    // sheet's layout order.
    return root.getChildAt(root.getChildCount() - 1);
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
    RecyclerView list = methodSheet(activity);
    List<PaymentMethodData> methods = payment(activity).getPaymentMethodsLiveData().getValue();
    // Method 1 has its own page, and its URL carries the chosen product id.
    assertTrue(methods.get(1).getUrl(), methods.get(1).getUrl().contains("/web/payment-method?productId=vip_month&currency="));

    // Child 2 is the native method, which first creates an order and then opens its redirect.
    list.getChildAt(2).performClick();
    payButton(activity).performClick();
    ShadowActivity shadow = shadowOf(activity);
    // The page is started for a result, so it is looked for in the for-result queue.
    waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
    String url = started.intent.getStringExtra("url");
    // The native path opens the server's page for the created order, not the method's stored URL.
    assertTrue(url, url.startsWith(BackendStandIn.webUrl() + "payment-method?orderId="));

    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
    assertTrue(page.javascriptInterface.getProductInfo().contains("vip_month"));
    // A "successful" result for vip_month, as the page's script would report it through the
    // bridge.
    page.javascriptInterface.onPaymentResult("{\"result\":\"successful\",\"productId\":\"vip_month\",\"errorcode\":\"\"}");
    page.finish();
    // Robolectric does not return results on its own; receiveResult hands the page's code and
    // intent to the payment activity.
    shadow.receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    // Level 2 marks VIP; the shared user reaching it shows the success was handled.
    waitUntil(() -> shared.getUserInfoLiveData().getValue().getUserLevel() == 2);
    // The sheet dismisses itself once the payment is handled.
    waitUntil(() -> find(activity.getSupportFragmentManager(), PaymentMethodFragment.class) == null);
    // The VIP paywall closes once its user is VIP.
    assertTrue(activity.isFinishing());
  }

  /**
   * The sheet's method with its own page (h5OrNative 1) opens that page for the product, the language added to
   * its address; the stand-in page's answer, unpaid, leaves the user as is and the sheet open.
   */
  @Test
  public void aMethodPageAnswersUnpaid() throws Exception {
    UserInfo user = signIn();
    PaymentActivity activity = open("vip");
    RecyclerView list = methodSheet(activity);
    // The URL is read before the click, to compare with what the page is opened with.
    String methodUrl = payment(activity).getPaymentMethodsLiveData().getValue().get(1).getUrl();
    list.getChildAt(1).performClick();
    payButton(activity).performClick();
    ShadowActivity shadow = shadowOf(activity);
    waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    // Fragments start activities with their own index in the upper bits, so only the low 16 bits
    // hold the sheet's request code.
    assertEquals(111, started.requestCode & 0xffff); // the sheet's own request code
    assertEquals(methodUrl, started.intent.getStringExtra("url"));
    assertEquals(activity.getString(R.string.title_subscribe_vip), started.intent.getStringExtra("title"));

    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
    WebView web = page.getBinding().webView;
    // The test environment's locale is en-US, so the page adds "&lang=en-US" to the method's URL.
    assertEquals(methodUrl + "&lang=en-US", shadowOf(web).getLastLoadedUrl());
    JavascriptInterface zawa = (JavascriptInterface) shadowOf(web).getJavascriptInterface("zawa");
    assertTrue(zawa.getProductInfo().contains("\"productId\":\"vip_month\""));
    // An unpaid failure, which must change nothing.
    zawa.onPaymentResult("{\"result\":\"failed\",\"productId\":\"vip_month\",\"errorcode\":\"unpaid\"}");
    page.finish();
    shadow.receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    // Idling lets any reaction to the result run before the checks.
    ShadowLooper.idleMainLooper();
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    // Neither the shared user nor the server shows VIP, the sheet stays, and the paywall stays
    // open.
    assertTrue(shared().getUserInfoLiveData().getValue().getUserLevel() != 2);
    assertTrue(level(user.getUserId()) != 2);
    assertTrue(find(activity.getSupportFragmentManager(), PaymentMethodFragment.class) != null);
    assertTrue(!activity.isFinishing());
  }

  /**
   * A purchase handed to the app's purchase listener for its VIP order (the test's own purchase, built from
   * its JSON): the stand-in confirms the order and makes the user VIP; without Play the app cannot acknowledge
   * it and says the payment failed; the VIP level follows at the user's next refresh, which closes the paywall.
   */
  @Test
  public void aPurchaseForTheVipOrderIsConfirmedAndTheLevelFollows() throws Exception {
    UserInfo user = signIn();
    PaymentActivity activity = open("vip");
    ViewGroup goods = activity.findViewById(R.id.goods_pager);
    waitUntil(() -> goods.getChildCount() == 3);
    // The order purchase() creates before Play's flow, which cannot start here.
    String order = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new BillingRequest().createOrder(2, "vip_month", c));
    // An inner-class instance bound to this activity's view model, so its reactions reach this
    // screen.
    BillingViewModel.MyPurchasesUpdatedListener listener = payment(activity).new MyPurchasesUpdatedListener();
    // The order id and subscription flag tell the listener which order the purchase confirms and
    // that it is a VIP subscription.
    listener.setOrderId(order);
    listener.setSubscription(true);
    // Unacknowledged, so the app tries to acknowledge it with Play, which cannot succeed here.
    Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.kisskiss.tagged\",\"productId\":\"vip_month\","
        + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-" + order + "\",\"acknowledged\":false}", "signature");
    listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
        Collections.singletonList(purchase));

    // The failure toast comes from that acknowledgement even though the server already confirmed
    // the order.
    waitUntil(() -> failed().equals(ShadowToast.getTextOfLatestToast()));
    // The server made the user VIP, yet the shared copy is unchanged and the paywall stays open
    // until a refresh.
    assertEquals(2, level(user.getUserId()));
    assertTrue(shared().getUserInfoLiveData().getValue().getUserLevel() != 2);
    assertTrue(!activity.isFinishing());
    // What the Mine tab does on resume.
    shared().updateUserInfo(null, true);
    // Seeing level 2, the paywall finishes itself.
    waitUntil(activity::isFinishing);
    assertEquals(2, shared().getUserInfoLiveData().getValue().getUserLevel());
  }

  /**
   * The offline H5 package of sys/config is downloaded at the start, checked and unpacked into the cache; the
   * payment page at the web host is then served from it, while the host's other pages and the same path on
   * another host go to the network.
   */
  @Test
  public void thePaymentPageIsServedFromTheOfflinePackage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File dir = new File(app.getCacheDir(), "h5");
    // Startup downloads and unpacks the package on its own; ready means the config points at
    // cache/h5 with a trailing slash and index.html exists there.
    waitUntil(() -> {
      H5Config config = AppConfigManager.getInstance().getH5Config();
      return config != null && config.getFilePath().equals(dir.getAbsolutePath() + "/") && new File(dir, "index.html").isFile();
    });
    String url = BackendStandIn.webUrl() + "payment-method?orderId=O1&productId=vip_month";
    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
        new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
    WebView web = page.getBinding().webView;
    WebViewClient client = shadowOf(web).getWebViewClient();

    // A non-null response means the page is served from the unpacked package, not fetched.
    WebResourceResponse served = client.shouldInterceptRequest(web, get(url));
    String html = new String(served.getData().readAllBytes(), StandardCharsets.UTF_8);
    // The packaged page calls both bridge methods, so it can work with the zawa interface.
    assertTrue(html, html.contains("window.zawa.getProductInfo()") && html.contains("window.zawa.onPaymentResult("));
    // Other files under the web host come from the package too, with a MIME type from their
    // extension.
    assertEquals("text/css", client.shouldInterceptRequest(web, get(BackendStandIn.webUrl() + "page.css")).getMimeType());
    // Null means the WebView fetches it from the network: privacy-policy is not served from the
    // package.
    assertNull(client.shouldInterceptRequest(web, get(BackendStandIn.webUrl() + "privacy-policy")));
    // The same path on another host also goes to the network, so matching covers the host too.
    assertNull(client.shouldInterceptRequest(web, get("https://example.com/web/payment-method?productId=vip_month")));
  }

  /**
   * The page's bridge and links: showToast shows its text; openPage opens a kiss://com.global.zawa deep link as
   * the intent of its last path segment, and no other scheme; mailto goes to an e-mail app's chooser, another
   * non-http link to the app it names, an http link stays in the page; callStat reaches the log upload;
   * destroyPage closes the page.
   */
  @Test
  public void thePageBridgeAndLinks() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    // An installed app whose activity accepts the OFFER action with the kiss scheme, so the
    // deep-link intent resolves to it.
    ComponentName offers = new ComponentName("com.example.offers", "com.example.offers.OfferActivity");
    packages.addActivityIfNotPresent(offers);
    IntentFilter link = new IntentFilter("com.example.OFFER");
    link.addCategory(Intent.CATEGORY_DEFAULT);
    link.addDataScheme("kiss");
    packages.addIntentFilterForActivity(offers, link);
    // A mail app accepting ACTION_SEND with message/rfc822, which the mailto chooser needs as a
    // target.
    ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.ComposeActivity");
    packages.addActivityIfNotPresent(mail);
    IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
    send.addCategory(Intent.CATEGORY_DEFAULT);
    send.addDataType("message/rfc822");
    packages.addIntentFilterForActivity(mail, send);

    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
        new Intent(app, WebViewActivity.class).putExtra("url", BackendStandIn.webUrl() + "privacy-policy")).setup().get();
    WebView web = page.getBinding().webView;
    JavascriptInterface zawa = (JavascriptInterface) shadowOf(web).getJavascriptInterface("zawa");
    ShadowActivity shadow = shadowOf(page);

    zawa.showToast("Paid soon");
    assertEquals("Paid soon", ShadowToast.getTextOfLatestToast());
    // The last path segment becomes the intent's action and the whole link its data.
    zawa.openPage("kiss://com.global.zawa/page/com.example.OFFER?id=7");
    Intent opened = shadow.getNextStartedActivity();
    assertEquals("com.example.OFFER", opened.getAction());
    assertEquals("kiss://com.global.zawa/page/com.example.OFFER?id=7", String.valueOf(opened.getData()));
    // Another scheme starts nothing, even with the same host and path.
    zawa.openPage("https://com.global.zawa/page/com.example.OFFER");
    assertNull(shadow.getNextStartedActivity());

    WebViewClient client = shadowOf(web).getWebViewClient();
    // True means the app handled the link itself instead of the WebView loading it.
    assertTrue(client.shouldOverrideUrlLoading(web, get("mailto:help@example.com?subject=Order")));
    Intent chooser = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the e-mail intent, whose address and subject come from the mailto link's
    // parts.
    Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("help@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("Order", email.getStringExtra(Intent.EXTRA_SUBJECT));
    // A non-http link opens as a browsable VIEW-style start with the link as its data.
    assertTrue(client.shouldOverrideUrlLoading(web, get("market://details?id=com.example.offers")));
    Intent market = shadow.getNextStartedActivity();
    assertEquals("market://details?id=com.example.offers", String.valueOf(market.getData()));
    assertTrue(market.hasCategory(Intent.CATEGORY_BROWSABLE));
    // False leaves an http link to load inside the page, so nothing is started.
    assertTrue(!client.shouldOverrideUrlLoading(web, get("https://example.com/help")));
    assertNull(shadow.getNextStartedActivity());

    // callStat reports the page's event under its key (one without a key is dropped): the log upload gets it.
    zawa.callStat("{\"action\":\"keyless\"}");
    // Only this event carries a key, so only it should reach the upload.
    zawa.callStat("{\"key\":\"web_pay\",\"action\":\"method_show\",\"label\":\"card\"}");
    waitUntil(() -> {
      // Each poll advances the looper one second, so the 15 s timer fires after about fifteen
      // polls.
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the upload runs on a 15 s timer
      return BackendStandIn.logs().stream().anyMatch(b -> b.contains("\"key\":\"web_pay\"") && b.contains("method_show"));
    });
    // The keyless event never reached the server's logs.
    assertTrue(BackendStandIn.logs().stream().noneMatch(b -> b.contains("keyless")));

    // destroyPage finishes the page's own activity.
    zawa.destroyPage();
    assertTrue(page.isFinishing());
  }

  /** The stat manager is a singleton on its own looper thread, which Robolectric ends after each test: end it as the app does. */
  @After
  public void releaseStatManager() {
    // Without this the singleton's looper thread would outlive the test that started it.
    AliyunStatManager.Companion.getInstance().release();
  }

  private static WebResourceRequest get(String url) {
    // A minimal main-frame GET with no headers, enough for the client's intercept and override
    // calls.
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
    };
  }
}
