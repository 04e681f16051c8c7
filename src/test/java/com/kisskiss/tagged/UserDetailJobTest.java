/*
 * Tests Mia's user detail screen inside the running app. A guest signs in, optionally buys VIP,
 * and MainActivity starts. The detail is reached by tapping Mia's row on the Home tab's popular
 * list, or by tapping her avatar in a chat opened from the Message tab. Robolectric only records
 * started activities, so each intent is read from the shadow and the activity is built by hand
 * from that intent. Fragment views are reached through the nav host's primary navigation fragment
 * and its data binding. The IM message store is cleared before each test.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.MessageHelper;
import app.chat.card.IMCardViewHolder;
import app.dallara.DallaRaFragmentArgs;
import app.databinding.UserDetailFragmentBinding;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.home.popular.HomePopFragment;
import com.global.zawa.image.DallaRaFragment;
import com.global.zawa.message.MessageFragment;
import com.global.zawa.message.chat.ChatActivity;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.detail.ReportFragment;
import com.global.zawa.user.detail.UserDetailActivity;
import com.global.zawa.user.detail.UserPhotoActivity;
import com.global.zawa.user.detail.UserVideoActivity;
import com.global.zawa.user.request.UserInfoRequest;
import com.global.zawa.widget.ReportRadioButton;
import com.netease.nimlib.sdk.IMStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

import home.popup.PopItemAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;

/** The user detail (from the popular list and from a chat), its photo and video viewers, follow, chat, report; the chat's image viewer. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailJobTest extends JobTest {

  /** The stand-in's seed user Mia: two photos and one video. */
  private static final String MIA = "100001";

  /** The IM stand-in is one store for the whole run: each test starts with none of the earlier ones' messages. */
  @Before
  public void clearIm() {
    // Drops any chatting account left open by an earlier test before the stored messages are
    // cleared.
    NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    NIMClient.getService(MsgService.class).clearMsgDatabase(true);
  }

  private static UserInfo signIn(boolean vip) throws Exception {
    // The guest's user id and getYxToken value go to saveYxCredentials so the IM side runs as this
    // account. With vip the guest then buys vip_week, which later shows as user level 2.
    UserInfo me = signInGuest("Me");
    MessageHelper.saveYxCredentials(me.getUserId(), me.getYxToken());
    if (vip) {
      buy("vip_week");
    }
    return me;
  }

  /** The detail the intent names, started as Android would, once it shows Mia with her photos. */
  private static UserDetailActivity detail(Intent intent) throws Exception {
    assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(MIA, intent.getStringExtra("uid"));
    // setup runs the activity through create, start and resume before the polling starts.
    UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    // Both conditions must hold, so a detail that shows the name before its two photo rows are
    // laid out is not returned yet.
    waitUntil(() -> "Mia".contentEquals(binding(activity).tvName.getText())
        && binding(activity).rvPhoto.getChildCount() == 2);
    return activity;
  }

  /** On the Home tab's popular list, a tap on Mia opens her detail. */
  private static UserDetailActivity openFromPopularList(MainActivity main) throws Exception {
    // The Home tab's fragment may attach after main starts, so its presence is polled first.
    waitUntil(() -> find(main.getSupportFragmentManager(), HomePopFragment.class) != null);
    RecyclerView list = ((PagingRefreshLayout) find(main.getSupportFragmentManager(), HomePopFragment.class)
        .requireView()).getRecyclerView();
    // A one-element array lets the lambda record the found child index; -1 means not found yet.
    int[] row = {-1};
    waitUntil(() -> {
      // Only children currently laid out are scanned, and the loop stops at the first match.
      // getChildAdapterPosition maps a child index to the adapter position the adapter's getUserAt
      // expects.
      for (int i = 0; i < list.getChildCount() && row[0] < 0; i++) {
        int position = list.getChildAdapterPosition(list.getChildAt(i));
        UserInfo user = ((PopItemAdapter) list.getAdapter()).getUserAt(position);
        // The null check skips rows that have no user.
        if (user != null && MIA.equals(user.getUserId())) {
          row[0] = i;
        }
      }
      return row[0] >= 0;
    });
    // row[0] is a child index, not an adapter position, so it is used with getChildAt.
    list.getChildAt(row[0]).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals("home", intent.getStringExtra("from"));
    return detail(intent);
  }

  private static Fragment current(FragmentActivity activity, int host) {
    NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(host);
    // The primary navigation fragment of the host's child manager is the destination currently
    // shown; the cast fails if the id is not a NavHostFragment.
    return nav.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static UserDetailFragmentBinding binding(UserDetailActivity activity) {
    // The binding is taken from the current destination's root view, so it is the detail's binding
    // only while the detail page is shown.
    return DataBindingUtil.getBinding(current(activity, R.id.user_detail_nav_fragment).requireView());
  }

  private static boolean followed() throws Exception {
    // Reads the follow status directly from the backend with a blocking coroutine, independent of
    // what the screen shows.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new UserInfoRequest().getFollowStatus(MIA, c));
  }

  /** Mia sends the message; on the Message tab her conversation opens the chat, shown once her message's row is there. */
  private static FragmentActivity openChat(MainActivity main, IMMessage message) throws Exception {
    IMStandIn.putUser(MIA, "Mia", null);
    // Registers Mia's IM profile under her id and delivers the message as coming from her; tab 1
    // below is the Message tab.
    IMStandIn.receive(MIA, message);
    ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
    RecyclerView contacts = find(main.getSupportFragmentManager(), MessageFragment.class)
        .requireView().findViewById(R.id.recycler_view);
    // Each look runs layOut again and waits for exactly one conversation row, Mia's; clearing in
    // clearIm means no older conversation can be there.
    waitUntil(() -> {
      layOut(contacts, 1280);
      return contacts.getChildCount() == 1;
    });
    contacts.getChildAt(0).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    RecyclerView messages = ((PagingRefreshLayout) chat.findViewById(R.id.refresh_layout)).getRecyclerView();
    // The chat is returned only once Mia's message row is a child of the message list.
    waitUntil(() -> {
      layOut(messages, 1280);
      return onlyMessage(chat) != null;
    });
    return chat;
  }

  /** The row of Mia's one message (the chat also shows her IM card). */
  private static RecyclerView.ViewHolder onlyMessage(FragmentActivity chat) {
    RecyclerView messages = ((PagingRefreshLayout) chat.findViewById(R.id.refresh_layout)).getRecyclerView();
    for (int i = 0; i < messages.getChildCount(); i++) {
      RecyclerView.ViewHolder holder = messages.getChildViewHolder(messages.getChildAt(i));
      // IM card rows are skipped, so the first other row is returned; after clearIm it is Mia's
      // only message.
      if (!(holder instanceof IMCardViewHolder)) {
        return holder;
      }
    }
    return null;
  }

  /**
   * From the popular list the detail shows Mia with her photos; the second photo opens the viewer at
   * it; the native ad shows below; her video is locked for a user without VIP and opens the VIP paywall.
   */
  @Test
  public void detailFromThePopularListOpensPhotosAndALockedVideo() throws Exception {
    signIn(false);
    MainActivity main = startMain();
    UserDetailActivity activity = openFromPopularList(main);
    // Below her media, the native ad of the detail's slot (the app-wide ad cache MainFragment fills).
    waitUntil(() -> activity.findViewById(R.id.detail_ad_layout) != null);
    // Child 1 is the second photo; the started intent carries the whole list of URLs.
    binding(activity).rvPhoto.getChildAt(1).performClick();
    Intent viewer = shadowOf(activity).getNextStartedActivity();
    assertEquals(UserPhotoActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals(2, viewer.getStringArrayListExtra("list").size());
    Activity photos = Robolectric.buildActivity(UserPhotoActivity.class, viewer).setup().get();
    // Current item 1 shows that the viewer opens at the photo that was tapped, not at the first
    // one.
    assertEquals(1, ((ViewPager2) photos.findViewById(R.id.view_pager)).getCurrentItem());

    binding(activity).tvVideo.performClick();
    // Switching to the video tab hides the photo list right away, while the video list fills
    // later.
    assertEquals(View.GONE, binding(activity).rvPhoto.getVisibility());
    waitUntil(() -> binding(activity).rvVideo.getChildCount() == 1);
    binding(activity).rvVideo.getChildAt(0).performClick();
    // Without VIP the tap starts the payment page with name "vip" and from "unlock video" instead
    // of the player.
    Intent pay = shadowOf(activity).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
    assertEquals("vip", pay.getStringExtra("name"));
    assertEquals("unlock video", pay.getStringExtra("from"));
  }

  /** A VIP's tap on the video plays its url in the video viewer. */
  @Test
  public void vipVideoPlaysItsUrl() throws Exception {
    signIn(true);
    MainActivity main = startMain();
    ShareViewModel share = main.getAppViewModel(ShareViewModel.class);
    // Waits until the shared user info reports level 2, the level after the VIP purchase, before
    // the detail is opened and the video is tapped.
    waitUntil(() -> share.getUserInfoLiveData().getValue() != null
        && share.getUserInfoLiveData().getValue().getUserLevel() == 2);
    UserDetailActivity activity = openFromPopularList(main);
    binding(activity).tvVideo.performClick();
    waitUntil(() -> binding(activity).rvVideo.getChildCount() == 1);
    binding(activity).rvVideo.getChildAt(0).performClick();
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(UserVideoActivity.class.getName(), player.getComponent().getClassName());
    // The expected URL is the first video in the detail's own loaded user info.
    String url = binding(activity).getViewModel().getUserInfoLiveData().getValue().getVideos().get(0).getVideoUrl();
    assertEquals(url, player.getStringExtra("url"));
    Activity video = Robolectric.buildActivity(UserVideoActivity.class, player).setup().get();
    ShadowVideoView shadow = shadowOf((VideoView) video.findViewById(R.id.video_view));
    assertEquals(url, shadow.getVideoURIString());
    // START means start was called on the VideoView with that URI.
    assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
  }

  /** Follow follows at the backend and holds when the detail is opened again; there a second tap unfollows. */
  @Test
  public void followTogglesAndHoldsOnReload() throws Exception {
    signIn(false);
    MainActivity main = startMain();
    UserDetailActivity activity = openFromPopularList(main);
    // Mia starts unfollowed for the fresh guest.
    assertFalse(binding(activity).getViewModel().getFollowing().get());
    binding(activity).ivFollow.performClick();
    // The follow request has finished once the button is enabled again, so the backend status is
    // read only after that.
    waitUntil(() -> binding(activity).ivFollow.isEnabled());
    assertTrue(followed());
    // The detail is closed and opened again from the still-running main screen, so the reloaded
    // page reads the follow state from the backend.
    activity.finish();

    UserDetailActivity reloaded = openFromPopularList(main);
    // The page loads the user twice (user/detail, then user/detailV2 on resume); each rebinds the follow
    // state, so the tap waits until neither request is still running.
    waitUntil(() -> binding(reloaded).getViewModel().getFollowing().get()
        && !JobKt.getJob(ViewModelKt.getViewModelScope(binding(reloaded).getViewModel()).getCoroutineContext())
            .getChildren().iterator().hasNext());
    // A second tap on the reloaded page unfollows; both the view model and the backend must then
    // show not following.
    binding(reloaded).ivFollow.performClick();
    waitUntil(() -> binding(reloaded).ivFollow.isEnabled());
    assertFalse(binding(reloaded).getViewModel().getFollowing().get());
    assertFalse(followed());
  }

  /** Chat opens the chat with the shown user; report opens the report page with its reasons. */
  @Test
  public void chatOpensTheChatAndReportOpensTheReportPage() throws Exception {
    signIn(false);
    UserDetailActivity activity = openFromPopularList(startMain());
    binding(activity).tvChat.performClick();
    Intent chat = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    // The chat intent carries Mia's whole UserInfo as a parcelable under "key_bundle".
    assertEquals(MIA, ((UserInfo) chat.getParcelableExtra("key_bundle")).getUserId());
    binding(activity).ivReport.performClick();
    // Report is a destination inside the detail's own nav host rather than a new activity, so the
    // host's current fragment is polled.
    waitUntil(() -> current(activity, R.id.user_detail_nav_fragment) instanceof ReportFragment);
    assertTrue(current(activity, R.id.user_detail_nav_fragment).requireView()
        .findViewById(R.id.report_reason_1) instanceof ReportRadioButton);
  }

  /** In a chat with Mia, a tap on her avatar opens her detail (from=im) with her photos and video. */
  @Test
  public void detailFromAChatAvatar() throws Exception {
    signIn(false);
    // A plain text message from Mia is enough to create the conversation row on the Message tab.
    FragmentActivity chat = openChat(startMain(), MessageBuilder.createTextMessage(MIA, SessionTypeEnum.P2P, "hello"));
    onlyMessage(chat).itemView.findViewById(R.id.avatar).performClick();
    Intent intent = shadowOf(chat).getNextStartedActivity();
    // from is "im" here, while the popular list sends "home".
    assertEquals("im", intent.getStringExtra("from"));
    UserDetailActivity activity = detail(intent);
    // detail has already checked her name and two photos; this adds her single video.
    assertEquals(1, binding(activity).getViewModel().getUserInfoLiveData().getValue().getVideos().size());
  }

  /** An image from Mia in the chat opens the chat's image viewer with the image. */
  @Test
  public void chatImageOpensTheViewer() throws Exception {
    signIn(false);
    // A real 40 by 30 PNG is written to the cache directory so the image message points at an
    // existing file.
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mia.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    FragmentActivity chat = openChat(startMain(),
        MessageBuilder.createImageMessage(MIA, SessionTypeEnum.P2P, image, "mia.png"));
    // content is the row's view that opens the viewer; the viewer shows as a destination in the
    // chat's nav host.
    onlyMessage(chat).itemView.findViewById(R.id.content).performClick();
    waitUntil(() -> current(chat, R.id.chat_nav_fragment) instanceof DallaRaFragment);
    Fragment viewer = current(chat, R.id.chat_nav_fragment);
    // The viewer's origin URL is the local path of the sent file.
    assertEquals(image.getPath(), DallaRaFragmentArgs.fromBundle(viewer.requireArguments()).getOriginUrl());
    // A controller set on the drawee view shows that an image load was started for it.
    assertNotNull(((com.facebook.drawee.view.SimpleDraweeView) viewer.requireView().findViewById(R.id.image_view)).getController());
  }
}
