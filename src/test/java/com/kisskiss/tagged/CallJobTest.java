/*
 * Drives the video-call flows end to end under Robolectric. Each test signs in a new guest,
 * optionally buying products, goes from SplashActivity to MainActivity with startApp, and opens a
 * user's detail page through the navigation graph to tap video. It then follows the started
 * activities with next and open. RtmStandIn plays the other side of the signalling (answering or
 * inviting) and RtcEngine the media. Balances and user types are read or set on BackendStandIn.
 * startApp sets the app field that next reads, so startApp must run first.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.call.data.CallRecordsData;
import com.global.zawa.call.data.CallRecordsUserData;
import com.global.zawa.call.request.CallRequest;
import com.global.zawa.call.ui.VideoCallInActivity;
import com.global.zawa.call.ui.VideoCallOutActivity;
import com.global.zawa.call.ui.fragment.OnCallFragment;
import com.global.zawa.notification.NotificationService;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.detail.UserDetailActivity;
import com.global.zawa.user.detail.UserDetailFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.call.binding.CallInBindingBase;
import app.databinding.UserDetailFragmentBinding;
import app.net.model.KResult;
import backend.BackendStandIn;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Video calls out and in, on call with the per-minute charge, gifts and text, the paywalls. */
@RunWith(RobolectricTestRunner.class)
public class CallJobTest extends JobTest {

  /** Noah in the stand-in's seed: 30 coins a minute. */
  private static final String NOAH = "100005";

  /**
   * Set by startApp. next reads it to catch activities started from the application rather than
   * from an activity.
   */
  private Application app;

  /** A new user logged in through the app's login request, with what it bought through the app's billing requests. */
  private static UserInfo signIn(String... products) throws Exception {
    // The guest login comes first, then each purchase in the order given.
    UserInfo me = signInGuest("Caller");
    for (String product : products) {
      buy(product);
    }
    return me;
  }

  /** The app from its launcher activity to the main shell, with the camera and microphone granted. */
  private MainActivity startApp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    // Granted before any screen starts, so the call flows find both permissions already held.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    Activity splash = start(SplashActivity.class);
    Intent next = next(splash, MainActivity.class);
    // The main activity is built from the captured intent only after ShareViewModel's first-launch
    // flag has gone false.
    waitUntil(() -> !ShareViewModel.Companion.getFirstLaunch());
    MainActivity main = open(MainActivity.class, next);
    // The shell has the user's info (a VIP is then logged in to RTM) before the user taps on.
    ShareViewModel share = main.getAppViewModel(ShareViewModel.class);
    // Any user level but 2 passes as soon as the info is loaded. For level 2 the wait also lasts
    // until RtmStandIn reports this user's id as logged in.
    waitUntil(() -> share.getUserInfoLiveData().getValue() != null
        && (share.getUserInfoLiveData().getValue().getUserLevel() != 2
            || share.getUserInfoLiveData().getValue().getUserId().equals(RtmStandIn.userId())));
    return main;
  }

  /** Waits for the next activity started from this one (or from the application) to be of this class. */
  private Intent next(Activity from, Class<?> activity) throws Exception {
    // A one-element array lets the polling lambda keep what it found. Each poll takes one intent
    // off the activity's queue, and off the application's queue only when the activity's is empty.
    // Intents for other classes are dropped, so an earlier unrelated start does not block the
    // wait.
    Intent[] found = new Intent[1];
    waitUntil(() -> {
      Intent i = shadowOf(from).getNextStartedActivity();
      if (i == null) {
        i = shadowOf(app).getNextStartedActivity();
      }
      if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
        found[0] = i;
      }
      return found[0] != null;
    });
    return found[0];
  }

  private static <T extends Activity> T open(Class<T> activity, Intent intent) {
    // setup runs the full lifecycle through resume and makes the activity visible.
    return Robolectric.buildActivity(activity, intent).setup().get();
  }

  /** The user's detail page, opened as the home list's item does, then its video button. */
  private UserDetailActivity tapVideoOnDetail(MainActivity main, String userId) throws Exception {
    // The uid and from keys are what the detail screen is given; from is "home", as for the home
    // list's item.
    Bundle args = new Bundle();
    args.putString("uid", userId);
    args.putString("from", "home");
    Navigation.findNavController(main, R.id.tabNavigation).navigate(R.id.action_mainFragment_to_userDetailActivity, args);
    UserDetailActivity detail = open(UserDetailActivity.class, next(main, UserDetailActivity.class));
    UserDetailFragmentBinding[] binding = new UserDetailFragmentBinding[1];
    // The wait looks for a UserDetailFragment with a view, nested under the activity's first
    // fragment. It ends only once that view's binding has a view model whose user info is loaded,
    // so the tap never comes before the page has its data.
    waitUntil(() -> {
      Fragment host = detail.getSupportFragmentManager().getFragments().get(0);
      for (Fragment f : host.getChildFragmentManager().getFragments()) {
        if (f instanceof UserDetailFragment && f.getView() != null) {
          binding[0] = DataBindingUtil.getBinding(f.requireView());
        }
      }
      return binding[0] != null && binding[0].getViewModel() != null && binding[0].getViewModel().getUserInfoLiveData().getValue() != null;
    });
    binding[0].tvVideoChat.performClick();
    return detail;
  }

  /**
   * The call nav host's child fragments are in the order added, so the last one is the one shown.
   * When none is added yet the result is null, and an instanceof check inside waitUntil just fails
   * that poll.
   */
  private static Fragment shown(FragmentActivity activity) {
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.call_nav_fragment);
    List<Fragment> fragments = host.getChildFragmentManager().getFragments();
    return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
  }

  private static List<CallRecordsUserData> records() throws Exception {
    // runBlocking calls the suspend request from Java. The cast assumes a Success result, and any
    // other result throws ClassCastException.
    KResult<CallRecordsData> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new CallRequest().getCallRecordsList(0L, 0, 20, c));
    return ((KResult.Success<CallRecordsData>) result).data.getRtcRecordDTOS();
  }

  /**
   * Out: the check passes, the invitation goes out and the calling screen shows; the callee accepts,
   * the on-call screen joins, a minute is charged, a text and a gift go to the peer, and hang-up
   * destroys the channel (the call is in the records as answered).
   */
  @Test
  public void outgoingCallIsAnsweredChargedAndHungUp() throws Exception {
    // 120 coins to start the call with. The balance checks below count down from it: 90 after the
    // first minute, 80 at the end.
    UserInfo me = signIn("vip_week", "coins_100");
    MainActivity main = startApp();
    UserDetailActivity detail = tapVideoOnDetail(main, NOAH);
    VideoCallOutActivity out = open(VideoCallOutActivity.class, next(detail, VideoCallOutActivity.class));
    // The invitation is pending at RtmStandIn as soon as the calling screen is open, before anyone
    // answers.
    assertNotNull(RtmStandIn.pendingInvitation());
    assertEquals(NOAH, RtmStandIn.pendingInvitation().getCalleeId());

    // The answer is given on the callee's side, through RtmStandIn.
    assertTrue(RtmStandIn.answer(true, "accept"));
    waitUntil(() -> shown(out) instanceof OnCallFragment);
    waitUntil(() -> RtcEngine.remoteUserJoined(7));
    // The first minute is charged at once from the balance (120 - 30).
    android.widget.TextView balance = out.findViewById(R.id.tv_balance);
    // contains is used rather than equals because the view's text is not matched as a whole.
    waitUntil(() -> balance.getText().toString().contains("90"));

    EditText input = out.findViewById(R.id.et_input);
    input.setText("hello");
    out.findViewById(R.id.iv_send).performClick();
    waitUntil(() -> !RtmStandIn.sentMessages().isEmpty());
    // Each sent message is a pair: element 0 is the peer's id and element 1 the body, which holds
    // the typed text.
    assertEquals(NOAH, RtmStandIn.sentMessages().get(0)[0]);
    assertTrue(RtmStandIn.sentMessages().get(0)[1].contains("hello"));

    out.findViewById(R.id.iv_gift).performClick();
    RecyclerView gifts = out.findViewById(R.id.rv_gift);
    // Waits for adapter items and for rows that are actually laid out, since getChildAt(0) needs a
    // bound view to click.
    waitUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0 && gifts.getChildCount() > 0);
    gifts.getChildAt(0).performClick();
    out.findViewById(R.id.tv_send).performClick();
    // 110 is 120 less the 10-coin gift. The server does not show the minute's 30 yet; it shows it
    // only after hang-up, as the final check proves.
    waitUntil(() -> BackendStandIn.balance(me.getUserId()) == 110);
    // The second message to the peer follows the gift; the first was the text.
    waitUntil(() -> RtmStandIn.sentMessages().size() == 2);

    out.findViewById(R.id.iv_end).performClick();
    waitUntil(out::isFinishing);
    List<CallRecordsUserData> records = records();
    assertEquals(1, records.size());
    // One record, of call type 1.
    assertEquals(1, records.get(0).getCallType());
    // The server charged the minute as the app counted it (120 - 10 - 30).
    assertEquals(80, BackendStandIn.balance(me.getUserId()));
  }

  /**
   * The check's codes pick the paywall: 401 (coins but neither VIP nor userType above 1) VIP; for a userType
   * above 1, 402 (some coins, not a minute's worth) gold, 401 (none) VIP.
   */
  @Test
  public void checkCodesOpenThePaywall() throws Exception {
    UserInfo me = signIn();
    MainActivity main = startApp();
    UserDetailActivity detail = tapVideoOnDetail(main, NOAH);
    assertEquals("vip", next(detail, PaymentActivity.class).getStringExtra("name"));
    // A second of looper time before the next tap, with the same spacing as below.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // Raises this user's userType above 1 on the server, so the next check is judged against the
    // 20 starting coins and answers 402, which opens the gold paywall.
    BackendStandIn.userType(me.getUserId(), 6);
    detail = tapVideoOnDetail(main, NOAH);
    assertEquals("gold", next(detail, PaymentActivity.class).getStringExtra("name"));
    // The 20 coins a new user has go on two roses; with none left the check answers 401.
    for (int i = 0; i < 2; i++) {
      // The coins are spent with direct CallRequest calls, not through the screens. Two gifts of
      // id 1 use up the 20 coins.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, c) -> new CallRequest().sendGift(1, NOAH, "CHAT", c));
    }
    // The page keeps a second tap out for half a second after the first result.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    detail = tapVideoOnDetail(main, NOAH);
    assertEquals("vip", next(detail, PaymentActivity.class).getStringExtra("name"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  /** A VIP without a minute's worth of coins gets through the check, but the on-call charge ends the call at the gold paywall. */
  @Test
  public void noCoinsOnCallEndsAtTheGoldPaywall() throws Exception {
    // VIP, but with only the coins a new user starts with, which is less than a minute's worth of
    // Noah's 30.
    signIn("vip_week");
    MainActivity main = startApp();
    UserDetailActivity detail = tapVideoOnDetail(main, NOAH);
    VideoCallOutActivity out = open(VideoCallOutActivity.class, next(detail, VideoCallOutActivity.class));
    assertTrue(RtmStandIn.answer(true, "accept"));
    waitUntil(() -> shown(out) instanceof OnCallFragment);
    waitUntil(() -> RtcEngine.remoteUserJoined(7));
    // The gold paywall is started from the call screen after the remote side has joined. The call
    // screen then finishes.
    Intent pay = next(out, PaymentActivity.class);
    assertEquals("gold", pay.getStringExtra("name"));
    waitUntil(out::isFinishing);
  }

  /**
   * In: an invitation shows the incoming screen (out of the foreground also the incoming-call notification of a
   * userType 6); refuse ends it, accept passes the check and goes on call.
   */
  @Test
  public void incomingCallIsRefusedThenAccepted() throws Exception {
    // userType 6 is set on the server before the app starts, so the shell loads it with the user's
    // info.
    BackendStandIn.userType(signIn("vip_week").getUserId(), 6);
    MainActivity main = startApp();
    UserInfo caller = new UserInfo();
    caller.setUserId(NOAH);
    caller.setNickname("Noah");
    caller.setProfilePhoto(BackendStandIn.user(NOAH).get("profilePhoto").getAsString());

    // A process list naming the app as IMPORTANCE_CACHED makes ActivityManager report it as not in
    // the foreground.
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 0, null);
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    // Each invitation gets a fresh id: a random UUID's 36 characters less its 4 dashes, so 32 hex
    // characters.
    RtmStandIn.invite(NOAH, new Gson().toJson(caller), UUID.randomUUID().toString().replace("-", ""));
    Intent[] ring = new Intent[1];
    // Polls the started services and keeps the first one with a "name" extra. Services without it
    // are consumed and passed over.
    waitUntil(() -> {
      Intent i = shadowOf(app).getNextStartedService();
      ring[0] = i != null && i.hasExtra("name") ? i : ring[0];
      return ring[0] != null;
    });
    assertEquals("Noah", ring[0].getStringExtra("name"));
    assertEquals(caller.getProfilePhoto(), ring[0].getStringExtra("image"));
    // Robolectric only records started services, so NotificationService is created and given the
    // intent here by hand.
    Robolectric.buildService(NotificationService.class, ring[0]).create().startCommand(0, 1);
    // The notification is read back from NotificationManager under id 10. Its content intent leads
    // to SplashActivity.
    Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10);
    assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    // The incoming screen is started as well as the notification.
    VideoCallInActivity refused = open(VideoCallInActivity.class, next(main, VideoCallInActivity.class));
    CallInBindingBase ringing = DataBindingUtil.findBinding(shown(refused).requireView());
    ringing.rejectButton.performClick();
    // Refusing finishes the screen synchronously, within the click itself.
    assertTrue(refused.isFinishing());

    // A second invitation with a new id, this time accepted.
    RtmStandIn.invite(NOAH, new Gson().toJson(caller), UUID.randomUUID().toString().replace("-", ""));
    VideoCallInActivity in = open(VideoCallInActivity.class, next(main, VideoCallInActivity.class));
    CallInBindingBase binding = DataBindingUtil.findBinding(shown(in).requireView());
    binding.acceptButton.performClick();
    waitUntil(() -> shown(in) instanceof OnCallFragment);
  }
}
