package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.UserDetailFragmentBinding;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.message.chat.ChatActivity;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.detail.ReportFragment;
import com.global.zawa.user.detail.UserDetailActivity;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserPhotoActivity;
import com.global.zawa.user.request.UserInfoRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Issue 9: the user detail (photos, follow, chat, report) and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailJobTest extends JobTest {

  private static final String MIA = "100001";

  /** The detail as the popular list opens it: extras uid and from. */
  private static UserDetailActivity openDetail() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
    intent.putExtra("uid", MIA);
    intent.putExtra("from", "home");
    UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    waitUntil(() -> "Mia".contentEquals(binding(activity).tvName.getText())
        && binding(activity).rvPhoto.getChildCount() > 0);
    return activity;
  }

  private static Fragment current(UserDetailActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.user_detail_nav_fragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static UserDetailFragmentBinding binding(UserDetailActivity activity) {
    View view = current(activity).requireView();
    return DataBindingUtil.getBinding(view);
  }

  private static boolean followed() throws Exception {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new UserInfoRequest().getFollowStatus(MIA, c));
  }

  /** The detail shows the user's name and photos; a photo opens the viewer at its index; a locked video (not VIP) opens the paywall. */
  @Test
  public void detailShowsTheUserAndOpensPhotosAndLockedVideos() throws Exception {
    MatchingJobTest.signIn();
    UserDetailActivity activity = openDetail();
    binding(activity).rvPhoto.getChildAt(0).performClick();
    Application app = RuntimeEnvironment.getApplication();
    Intent viewer = shadowOf(app).getNextStartedActivity();
    assertEquals(UserPhotoActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(0, viewer.getIntExtra("index", -1));
    assertFalse(viewer.getStringArrayListExtra("list").isEmpty());
    Robolectric.buildActivity(UserPhotoActivity.class, viewer).setup();

    binding(activity).tvVideo.performClick();
    waitUntil(() -> binding(activity).rvVideo.getChildCount() > 0);
    binding(activity).rvVideo.getChildAt(0).performClick();
    Intent pay = shadowOf(app).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
    assertEquals("vip", pay.getStringExtra("name"));
  }

  /** Follow follows at the backend and holds on a reload of the detail; a second tap unfollows. */
  @Test
  public void followToggles() throws Exception {
    MatchingJobTest.signIn();
    UserDetailActivity activity = openDetail();
    binding(activity).ivFollow.performClick();
    waitUntil(() -> binding(activity).ivFollow.isEnabled());
    assertTrue(followed());
    UserDetailActivity reloaded = openDetail();
    waitUntil(() -> binding(reloaded).getViewModel().getFollowing().get());
    binding(activity).ivFollow.performClick();
    waitUntil(() -> binding(activity).ivFollow.isEnabled());
    assertFalse(followed());
  }

  /** Chat opens the chat with the shown user; report opens the report page. */
  @Test
  public void chatOpensTheChatAndReportOpensTheReportPage() throws Exception {
    MatchingJobTest.signIn();
    UserDetailActivity activity = openDetail();
    binding(activity).tvChat.performClick();
    Intent chat = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(MIA, ((UserInfo) chat.getParcelableExtra("key_bundle")).getUserId());
    binding(activity).ivReport.performClick();
    waitUntil(() -> current(activity) instanceof ReportFragment);
  }
}
