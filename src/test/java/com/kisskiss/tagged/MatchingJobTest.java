package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.home.match.HomeMatchingActivity;
import com.global.zawa.home.match.data.HomeMatchingRequest;
import com.global.zawa.home.match.data.MatchingCountData;
import com.global.zawa.message.chat.ChatActivity;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.request.UserInfoRequest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Random matching, chat and video, from the Home tab's matching entry. */
@RunWith(RobolectricTestRunner.class)
public class MatchingJobTest extends JobTest {

  /** A guest log-in against the backend stand-in, kept as the app keeps it. */
  static UserInfo signIn() throws Exception {
    return signInGuest("Me");
  }

  /** The Home tab's entry: HomeMatchingActivity with the type, the counts and the age (request 345). */
  private static HomeMatchingActivity openMatching(int type) {
    return matching(type).setup().get();
  }

  /**
   * Returns the controller without calling setup, so a caller can drive the lifecycle itself, as
   * the video test does with pause and resume. The extras give the matching type (1 for chat, 2
   * for video in these tests), counts of 10 and 5, and age 20.
   */
  private static ActivityController<HomeMatchingActivity> matching(int type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMatchingActivity.class);
    intent.putExtra("id", type);
    intent.putExtra("key_bundle", new MatchingCountData(10, 5));
    intent.putExtra("age", 20);
    return Robolectric.buildActivity(HomeMatchingActivity.class, intent);
  }

  /**
   * Polls the application's queue of started intents. Any other activity at the head is popped, so
   * the next poll sees the one behind it. For example, with a queue of Chat then Payment and a
   * wait for Payment, the first poll drops Chat and the second finds Payment, which is then popped
   * and returned.
   */
  private static Intent nextStarted(Class<?> activity) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    waitUntil(() -> {
      Intent next = shadowOf(app).peekNextStartedActivity();
      if (next != null && !activity.getName().equals(next.getComponent().getClassName())) {
        shadowOf(app).getNextStartedActivity();
      }
      return next != null && activity.getName().equals(next.getComponent().getClassName());
    });
    return shadowOf(app).getNextStartedActivity();
  }

  /** A chat match sends the match's greeting script through the IM, then opens the chat with that user. */
  @Test
  public void chatMatchSendsTheScriptAndOpensTheChat() throws Exception {
    signIn();
    HomeMatchingActivity activity = openMatching(1);
    Intent chat = nextStarted(ChatActivity.class);
    UserInfo user = chat.getParcelableExtra("key_bundle");
    AtomicReference<List<RecentContact>> recent = new AtomicReference<>();
    NIMClient.getService(MsgService.class).queryRecentContacts(10)
        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
          @Override
          public void onResult(int code, List<RecentContact> result, Throwable e) {
            recent.set(result);
          }
        });
    waitUntil(() -> recent.get() != null);
    boolean sent = false;
    for (RecentContact c : recent.get()) {
      // The |= keeps sent true once any recent contact is the matched user and has non-empty
      // content, so a match on any row of the up to 10 returned passes.
      sent |= c.getContactId().equals(user.getUserId()) && !c.getContent().isEmpty();
    }
    assertTrue("greeting sent to " + user.getUserId(), sent);
    // After handing on to the chat, the matching activity is expected to finish itself.
    waitUntil(activity::isFinishing);
  }

  /** A video match downloads the match video, plays it over the camera preview, goes on after a pause, and when it ends opens the VIP paywall. */
  @Test
  public void videoMatchPlaysTheVideoThenOpensThePaywall() throws Exception {
    signIn();
    ActivityController<HomeMatchingActivity> controller = matching(2).setup();
    HomeMatchingActivity activity = controller.get();
    android.widget.VideoView[] video = new android.widget.VideoView[1];
    // The lambda cannot assign a local, so it stores the found VideoView in the one-element array
    // and tests it for null in the same expression.
    waitUntil(() -> (video[0] = find(activity.getWindow().getDecorView(), android.widget.VideoView.class)) != null);
    assertTrue(find(activity.getWindow().getDecorView(), camera.preview.CameraPreview.class) != null);
    org.robolectric.shadows.ShadowVideoView shadow = shadowOf(video[0]);
    assertTrue(shadow.getVideoPath().endsWith(".mp4"));
    assertTrue(new java.io.File(shadow.getVideoPath()).length() > 0);
    assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadow.getCurrentVideoState());
    // Once prepared, a portrait video takes the screen's width and keeps its aspect ratio.
    shadow.getOnPreparedListener().onPrepared(new android.media.MediaPlayer() {
      @Override public int getVideoWidth() { return 360; }
      @Override public int getVideoHeight() { return 720; }
    });
    assertEquals(activity.getResources().getDisplayMetrics().widthPixels, video[0].getLayoutParams().width);
    assertEquals(2 * video[0].getLayoutParams().width, video[0].getLayoutParams().height);
    // A pause and resume must leave the video in the START state, so playback carries on after the
    // pause.
    controller.pause().resume();
    assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadow.getCurrentVideoState());
    shadow.getOnCompletionListener().onCompletion(null);
    Intent pay = nextStarted(PaymentActivity.class);
    assertEquals("vip", pay.getStringExtra("name"));
    assertEquals("video_match", pay.getStringExtra("from"));
  }

  /**
   * The ad-mode matching tab (the holder MainFragment shows in ad mode): a video match first needs the
   * user's own profile photo (else the tip, no match); with no video matches left it opens the paywall.
   */
  @Test
  public void adModeTabNeedsOwnPhotoAndOpensThePaywallWithNoMatchesLeft() throws Exception {
    UserInfo me = signIn();
    // Five video matches (type 2) are requested straight from the backend, blocking on each
    // coroutine, before the tab is created. The tab then loads counts that already include them.
    for (int i = 0; i < 5; i++) {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, c) -> new HomeMatchingRequest().getMatchingUser(2, c));
    }
    androidx.fragment.app.FragmentActivity host =
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new app.home.matching.HomeMatchingFragment()).commitNow();
    android.view.View video = host.findViewById(R.id.layout_top);
    android.widget.TextView videoCount = host.findViewById(R.id.text_sign);
    // Non-empty text in the count label marks the point at which the tab has loaded its counts;
    // clicking before that would race the load.
    waitUntil(() -> videoCount.getText().length() > 0);

    video.performClick();
    String tip = host.getString(R.string.match_real_avatar_tip);
    waitUntil(() -> tip.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    // While the user lacks a profile photo, the click only shows the tip and starts no activity.
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

    // Gives the user a profile photo through the user-info request, which must report success, so
    // the second click gets past the photo check to the match count.
    UserInfo photo = new UserInfo();
    photo.setProfilePhoto(BackendStandIn.baseUrl() + "files/seed/100001.png");
    assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new UserInfoRequest().saveUserInfo(photo, c)));
    video.performClick();
    Intent pay = nextStarted(PaymentActivity.class);
    assertEquals("vip", pay.getStringExtra("name"));
    assertEquals("click_video", pay.getStringExtra("from"));
  }

  /**
   * Depth-first and pre-order: the view itself is checked before its children, so the first match
   * in tree order is returned, and null when none matches.
   */
  static <T> T find(android.view.View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
