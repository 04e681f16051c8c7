/*
 * Shared base for the job tests: it starts BackendStandIn once per class, points the API host
 * property at its address, and blocks the advertising-id bind before each test. It also offers
 * helpers that drive the app the way a user and its server would. Tests sign a guest in first,
 * since signInGuest is what stores the session that startMain's splash needs before it moves on to
 * MainActivity. waitUntil is how every helper waits for answers from the app's network threads
 * while the paused main looper keeps moving.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.global.net.base.NetworkApi;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.payment.request.BillingRequest;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.request.LoginRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import i.h.e.network.ZawaNetworkApi;
import i.h.e.user.session.UserSessionHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * What the job tests share: the backend stand-in on this machine with the app's API host setting
 * pointed at it (the app itself is the manifest's Application), and waits that run the main looper
 * while the app's network calls answer on their own threads.
 */
public abstract class JobTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    // Runs once per test class before any test, so the host setting is in place before any test
    // starts the app's requests.
    System.setProperty(NetworkApi.HOST_PROPERTY, BackendStandIn.start());
  }

  /**
   * Google Play services is not installed here, so its advertising-id service can't be bound, as on a device
   * without it (Robolectric would otherwise bind it and never connect, and Facebook's event thread would wait forever).
   */
  @Before
  public void noPlayServices() {
    // Declared in each test rather than once, because Robolectric gives each test a new
    // application and so a new application shadow.
    shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
  }

  /** Runs the main looper (its clock too) until done answers true, for at most 10 s of real time. */
  protected static void waitUntil(Callable<Boolean> done) throws Exception {
    // The deadline is wall-clock time, not looper time. The looper's clock moves 50 ms per round
    // whatever real time passes, so only real time can bound the wait for threads outside the
    // looper.
    long end = System.currentTimeMillis() + 10_000;
    while (!Boolean.TRUE.equals(done.call())) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      // Each round advances the paused main looper's clock by 50 ms and runs what falls due, then
      // sleeps 10 ms so network threads can answer. A condition met after three rounds has moved
      // the looper clock 150 ms.
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      Thread.sleep(10);
    }
  }

  /** A new guest logged in at the stand-in through the app's login request, its session kept as the app keeps it. */
  protected static UserInfo signInGuest(String nickName) throws Exception {
    // The lambda is the suspend function's body as Java sees it, with c as its continuation.
    // runBlocking blocks the test thread until the log-in answers.
    UserInfo user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new LoginRequest().doLoginRequest(UUID.randomUUID().toString(), null, 10, nickName, c));
    // The id and token go to the network client as well as to storage, so later requests in the
    // same test carry this user.
    ZawaNetworkApi.getInstance().setUser(user.getUserId(), user.getUserToken());
    UserSessionHelper.saveUser(user);
    return user;
  }

  /** The first fragment of the type among the manager's fragments and their children's. */
  protected static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
    // Depth first: each fragment is checked before its children, so a matching parent wins over a
    // matching child. Null comes back only when no fragment at any depth matches.
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
      T child = find(f.getChildFragmentManager(), type);
      if (child != null) {
        return child;
      }
    }
    return null;
  }

  /** Measures and lays out the view at 720 pixels wide and this high, so a list binds its rows. */
  protected static void layOut(View view, int height) {
    // Both specs are EXACTLY, so the view takes 720 by height whatever its layout params ask for.
    view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 720, height);
  }

  /** A finger's tap at the place the view is drawn: down and up at its centre, dispatched to its window's root laid out at 720 x 1280. */
  protected static void tap(View view) {
    View root = view.getRootView();
    // Laying out the root first gives every view its position and size. Without it, the centre
    // below would be computed from zeros.
    layOut(root, 1280);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The centre is in window pixels: a 200 x 80 view placed at (100, 400) is tapped at (200,
    // 440).
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // The up event shares the down event's downTime, which makes the two one gesture.
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    // The view posts its click on the up event, so the looper must run before the click listener
    // has fired.
    ShadowLooper.idleMainLooper();
  }

  /** The signed-in user buys the product through the app's billing requests: the order, then the server's check of its purchase. */
  protected static void buy(String product) throws Exception {
    BillingRequest billing = new BillingRequest();
    // createOrder's answer is the order id that the second call needs, so the two calls run in
    // this order, each blocking until it answers.
    String order = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> billing.createOrder(2, product, c));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> billing.authPayResult(order, "purchase-" + order, c));
  }

  protected static <T extends Activity> T start(Class<T> activity) {
    // setup() takes the activity through create, start, postCreate, resume and visible.
    return Robolectric.buildActivity(activity).setup().get();
  }

  /** From the launcher past the splash (a user is stored) to the main screen that the splash starts. */
  protected static MainActivity startMain() throws Exception {
    Activity splash = start(SplashActivity.class);
    // The splash starts MainActivity only after its own work, so this waits until an intent naming
    // a component is queued, without taking it.
    waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null
        && shadowOf(splash).peekNextStartedActivity().getComponent() != null);
    // Taking the intent here removes it from the queue. Reusing it below keeps any extras the
    // splash put on it.
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // As on a phone, the remote config (sys/config, a second after launch) is in before the main screen builds its tabs.
    waitUntil(() -> !ShareViewModel.Companion.getFirstLaunch());
    // Built from the splash's own intent only after the remote config is in, so the tabs the main
    // screen builds come from that config.
    return Robolectric.buildActivity(MainActivity.class, next).setup().get();
  }
}
