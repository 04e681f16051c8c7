/*
 * Runs end-to-end Robolectric tests of the Home tab. Before each test a fresh guest signs in
 * through the app's own login request and the IM store is emptied. Each test then walks from
 * SplashActivity into MainActivity through startHome and drives the Home fragments, lists and
 * dialogs through their views. Outcomes are read back from the paging adapters' snapshots (shown)
 * and from the IM's recent sessions (imSessions, delivered), which are compared with each user's
 * greeting script fetched separately. registerOther adds users in the middle of a test by
 * switching the network identity and then restoring the signed-in one.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagingDataAdapter;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.repository.ShareViewModel;
import com.global.stat.aliyun.AliyunStatManager;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.home.greeting.data.GreetingUserRequest;
import com.global.zawa.home.nearby.HomeNearbyFragment;
import com.global.zawa.widget.HomeTabLayout;
import com.global.zawa.home.popular.HomePopFragment;
import com.global.zawa.home.popular.data.PopUserDataSource;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.detail.UserDetailActivity;
import com.global.zawa.user.request.LoginRequest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.chat.MessageHelper;
import app.core.SpHelper;
import app.databinding.HomeFragmentBinding;
import app.greeting.ui.GreetingAdapter;
import app.greeting.ui.GreetingDialog;
import app.home.HomePresenter;
import i.h.e.network.ZawaNetworkApi;
import i.h.e.user.session.UserSessionHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The Home tab (popular and nearby users, "Hi", the greeting dialog, the first-run guide). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTest {

  /**
   * Ids that both the popular and the nearby lists must contain; tests check them with
   * containsAll, so their order is not asserted.
   */
  private static final String[] SEED = {"100001", "100002", "100003", "100004", "100005", "100006"};

  /**
   * Set by startHome; itemTapOpensTheUserDetail reads the started intent from it, so startHome
   * must run first.
   */
  private MainActivity main;

  /** The stat manager is a singleton on its own looper thread, which Robolectric ends after each test: end it as the app does. */
  @After
  public void releaseStatManager() {
    // Runs after every test, including failed ones, because the manager's looper thread does not
    // carry over to the next test.
    AliyunStatManager.Companion.getInstance().release();
  }

  /** A guest signs in through the app's own login request and session; the IM store starts empty. */
  @Before
  public void signIn() throws Exception {
    // runBlocking calls the suspend login from plain Java; a new random UUID on every call keeps
    // tests from sharing a login.
    UserInfo me = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new LoginRequest().doLoginRequest2(UUID.randomUUID().toString(), 10, c));
    // The network headers, the saved session and the IM credentials are all set from the same
    // user; registerOther later restores the headers from the saved session.
    ZawaNetworkApi.getInstance().setUser(me.getUserId(), me.getUserToken());
    UserSessionHelper.saveUser(me);
    MessageHelper.saveYxCredentials(me.getUserId(), me.getYxToken());
    // Starting from an empty message database means any session that imSessions later finds came
    // from the current test.
    NIMClient.getService(MsgService.class).clearMsgDatabase(true);
  }

  /** From the splash screen to MainActivity, whose first tab is the Home tab. */
  private HomePresenter startHome() throws Exception {
    Activity splash = start(SplashActivity.class);
    // As on a phone, the app's remote config (sys/config, out of review mode) is in before the Home tab asks for greetings.
    waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && ShareViewModel.Companion.getMode() == 0);
    // Consumes the intent that the wait above saw; MainActivity is then built from it by hand,
    // because Robolectric does not launch started activities by itself.
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    // The Home fragment is attached after setup returns, so it is polled for before use.
    waitUntil(() -> find(main.getSupportFragmentManager(), HomePresenter.class) != null);
    return find(main.getSupportFragmentManager(), HomePresenter.class);
  }

  /**
   * Depth-first search that returns the RecyclerView of the first PagingRefreshLayout it finds; a
   * RecyclerView outside such a layout is not found, and null comes back if there is none, so
   * callers then fail with NullPointerException.
   */
  private static RecyclerView list(View root) {
    if (root instanceof PagingRefreshLayout) {
      return ((PagingRefreshLayout) root).getRecyclerView();
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        RecyclerView found = list(((ViewGroup) root).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The user ids the page's list holds, in order. */
  private static List<String> shown(Fragment page) {
    List<String> ids = new ArrayList<>();
    // An empty list rather than an exception lets waitUntil poll before the fragment has a view.
    if (page == null || page.getView() == null) {
      return ids;
    }
    // The snapshot holds only items already loaded; items that are not UserInfo are skipped, and
    // the cast fails if the adapter is not a PagingDataAdapter.
    for (Object item : ((PagingDataAdapter<?, ?>) list(page.getView()).getAdapter()).snapshot().getItems()) {
      if (item instanceof UserInfo) {
        ids.add(((UserInfo) item).getUserId());
      }
    }
    return ids;
  }

  /** The IM's recent sessions by account: the last message's text and status. */
  private static Map<String, RecentContact> imSessions() throws Exception {
    Map<String, RecentContact> sessions = new HashMap<>();
    // A one-element array, so the anonymous callback can set the flag that the wait below reads.
    boolean[] done = new boolean[1];
    // Only the 100 most recent sessions are seen.
    NIMClient.getService(MsgService.class).queryRecentContacts(100).setCallback(new RequestCallback<List<RecentContact>>() {
      @Override
      public void onSuccess(List<RecentContact> result) {
        for (RecentContact contact : result) {
          sessions.put(contact.getContactId(), contact);
        }
        done[0] = true;
      }

      @Override
      public void onFailed(int code) {
        // Failure and exception also end the wait, with an empty map, so callers keep polling
        // instead of hanging here.
        done[0] = true;
      }

      @Override
      public void onException(Throwable exception) {
        done[0] = true;
      }
    });
    waitUntil(() -> done[0]);
    return sessions;
  }

  private static boolean delivered(String account, String text) throws Exception {
    RecentContact contact = imSessions().get(account);
    // Counts only when the session exists, its last message text matches exactly and its status is
    // success; a message still sending reads as false until it completes.
    return contact != null && text.equals(contact.getContent()) && contact.getMsgStatus() == MsgStatusEnum.success;
  }

  /**
   * Fetches the script through the app's own request, so the expected text is whatever the server
   * returns for that user.
   */
  private static String script(String userId) throws Exception {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new GreetingUserRequest().getGreetingScript(userId, c));
  }

  /** The popular page shows the stand-in's users; pull-to-refresh loads them again. */
  @Test
  public void popularListLoadsAndRefreshes() throws Exception {
    HomePopFragment pop = find(startHome().getChildFragmentManager(), HomePopFragment.class);
    waitUntil(() -> shown(pop).containsAll(List.of(SEED)));
    // The first row, the stand-in's first user, shows her name.
    RecyclerView rows = list(pop.getView());
    waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
    // The first loaded row is expected to be the seed user named "Mia".
    assertEquals("Mia", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_text)).getText().toString());
    SwipeRefreshLayout swipe = pop.getView().findViewById(R.id.sr_layout);
    // The pull is made only once the swipe layout is enabled.
    waitUntil(swipe::isEnabled);
    // A user who registers meanwhile shows after the pull.
    String other = registerOther();
    // The new user must be absent before the pull, otherwise the later wait proves nothing.
    assertFalse(shown(pop).contains(other));
    // The pull: the swipe layout tells its listener.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    waitUntil(() -> shown(pop).contains(other));
  }

  /** With more users than the first (doubled) page, scrolling to the end loads the next page, without repeats. */
  @Test
  public void popularListLoadsNextPageOnScroll() throws Exception {
    List<String> others = new ArrayList<>();
    // 31 extra users plus the 6 seeds give at least 37, more than the first load of 30, so a
    // second page is needed.
    for (int i = 0; i < 31; i++) {
      others.add(registerOther());
    }
    HomePopFragment pop = find(startHome().getChildFragmentManager(), HomePopFragment.class);
    RecyclerView list = list(pop.getView());
    waitUntil(() -> shown(pop).size() >= 30);
    // Scrolling to the last loaded row is what makes paging request the next page.
    list.scrollToPosition(shown(pop).size() - 1);
    waitUntil(() -> shown(pop).containsAll(others) && shown(pop).containsAll(List.of(SEED)));
    // The list size equals the set size only if no id appears twice.
    assertEquals(shown(pop).size(), new java.util.HashSet<>(shown(pop)).size());
  }

  /** Another user signs in and registers at the stand-in; the signed-in user's headers are put back. */
  private static String registerOther() throws Exception {
    UserInfo other = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new LoginRequest().doLoginRequest2(UUID.randomUUID().toString(), 10, c));
    // The headers are switched first, so doRegister applies to the new user and not to the
    // signed-in one.
    ZawaNetworkApi.getInstance().setUser(other.getUserId(), other.getUserToken());
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new LoginRequest().doRegister("Zoe", 25, 2, null, c));
    // Puts back the signed-in user's id and token from what signIn saved; without this, later
    // requests in the test would run as the new user.
    ZawaNetworkApi.getInstance().setUser(SpHelper.Companion.getInstance("zawa_config").getString("user_id"),
        UserSessionHelper.getUserToken());
    return other.getUserId();
  }

  /** The feed's pages: the next key follows the page, skips one after a doubled first page, and ends with hasMore false. */
  @Test
  public void feedPagesFollowEachOther() throws Exception {
    // Not doubled, first page (key null, size 2): next key 1. Doubled: next key 2, skipping 1.
    // Doubled from key 1: next key 2. Key 0 with size 1000 is expected to be the last page, so its
    // next key is null.
    assertEquals(Integer.valueOf(1), nextKey(new PopUserDataSource(false), null, 2));
    assertEquals(Integer.valueOf(2), nextKey(new PopUserDataSource(true), null, 2));
    assertEquals(Integer.valueOf(2), nextKey(new PopUserDataSource(true), 1, 2));
    assertNull(nextKey(new PopUserDataSource(false), 0, 1000));
  }

  private static Integer nextKey(PopUserDataSource source, Integer key, int size) throws Exception {
    PagingSource.LoadResult<Integer, UserInfo> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> source.load(new PagingSource.LoadParams.Refresh<>(key, size, false), c));
    // Assumes a Page; a LoadResult.Error here throws ClassCastException.
    PagingSource.LoadResult.Page<Integer, UserInfo> page = (PagingSource.LoadResult.Page<Integer, UserInfo>) result;
    // An empty page fails the test, so each case must return data.
    assertFalse(page.getData().isEmpty());
    return page.getNextKey();
  }

  /** "Hi" on a user sends that user's greeting script into the IM, and the button turns off. */
  @Test
  public void hiSendsTheGreetingScript() throws Exception {
    HomePopFragment pop = find(startHome().getChildFragmentManager(), HomePopFragment.class);
    RecyclerView list = list(pop.getView());
    waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
    String uid = shown(pop).get(0);
    // R.id.frame on the row is the "Hi" button.
    View hi = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frame);
    hi.performClick();
    String expected = script(uid);
    waitUntil(() -> delivered(uid, expected));
    // The button must be disabled after the send, so one user cannot be greeted twice from the
    // same row.
    assertFalse(hi.isEnabled());
  }

  /** A tap on a user opens the user detail with its uid and from=home. */
  @Test
  public void itemTapOpensTheUserDetail() throws Exception {
    HomePopFragment pop = find(startHome().getChildFragmentManager(), HomePopFragment.class);
    RecyclerView list = list(pop.getView());
    waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
    String uid = shown(pop).get(0);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    // The click must have started the detail activity synchronously from main.
    Intent detail = shadowOf(main).getNextStartedActivity();
    assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(uid, detail.getStringExtra("uid"));
    assertEquals("home", detail.getStringExtra("from"));
  }

  /** The nearby page lists the stand-in's users, nearest first. */
  @Test
  public void nearbyPageLoadsNearbyUsers() throws Exception {
    HomePresenter home = startHome();
    HomeTabLayout tabs = home.getView().findViewById(R.id.tab_layout);
    // Tab index 1 is the nearby page and index 0 the popular page.
    tabs.tabs.get(1).performClick();
    waitUntil(() -> shown(find(home.getChildFragmentManager(), HomeNearbyFragment.class)).containsAll(List.of(SEED)));
    // The tapped tab is the one drawn as selected.
    assertTrue(tabs.tabs.get(1).isSelected() && !tabs.tabs.get(0).isSelected());
    // The first row, the nearest user, shows her name, distance and photo.
    RecyclerView rows = list(find(home.getChildFragmentManager(), HomeNearbyFragment.class).getView());
    waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
    View mia = rows.findViewHolderForAdapterPosition(0).itemView;
    // Name and distance come from two views joined by one space, giving "Mia 0.8km".
    assertEquals("Mia 0.8km", ((TextView) mia.findViewById(R.id.tv_name)).getText() + " " + ((TextView) mia.findViewById(R.id.tv_time)).getText());
    // The avatar's URI is checked through the controller's text, which must contain the seed image
    // path.
    assertTrue(((SimpleDraweeView) mia.findViewById(R.id.avatar)).getController().toString().contains("/files/seed/100001.png"));
  }

  /** The Home tab's greeting button (the automatic dialog after the IM login comes once a process) opens the greeting dialog. */
  private static Dialog openGreetingDialog(HomePresenter home) throws Exception {
    // The fragment's root view carries its data binding; a click on contentLayout is the greeting
    // button.
    HomeFragmentBinding binding = DataBindingUtil.getBinding(home.getView());
    binding.contentLayout.performClick();
    // Waits for both the type and isShowing, since the latest dialog may be an older one.
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GreetingDialog && ShadowDialog.getLatestDialog().isShowing());
    return ShadowDialog.getLatestDialog();
  }

  /** The greeting dialog offers users, all chosen at first; send greets each user still chosen with its script. */
  @Test
  public void greetingDialogSendsToChosenUsers() throws Exception {
    Dialog dialog = openGreetingDialog(startHome());
    RecyclerView users = dialog.findViewById(R.id.greetings_list);
    // Waiting for position 2 ensures that at least three users are offered and bound.
    waitUntil(() -> users.findViewHolderForAdapterPosition(2) != null);
    List<String> offered = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      offered.add(((GreetingAdapter.GreetingViewHolder) users.findViewHolderForAdapterPosition(i)).data.getUserId());
    }
    // The first one is taken off.
    users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).performClick();
    // content_frame sends the greeting and closes the dialog.
    dialog.findViewById(R.id.content_frame).performClick();
    assertFalse(dialog.isShowing());
    String second = script(offered.get(1));
    String third = script(offered.get(2));
    waitUntil(() -> delivered(offered.get(1), second) && delivered(offered.get(2), third));
    // No session for the removed user means nothing was sent to that user.
    assertFalse(imSessions().containsKey(offered.get(0)));
  }

  /** Once the greeting dialog is gone, the first run shows the guide on the first user (once); its tap greets that user. */
  @Test
  public void firstRunGuideShowsOnce() throws Exception {
    HomePresenter home = startHome();
    RecyclerView list = list(find(home.getChildFragmentManager(), HomePopFragment.class).getView());
    waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
    // A first run (SpHelper keeps its preferences in a static cache that outlives each test here).
    SpHelper.Companion.getInstance("zawa_config").putBoolean("showPopGuide", true);
    Dialog greeting = openGreetingDialog(home);
    // The badge click takes the greeting dialog away, which is what lets the guide appear.
    greeting.findViewById(R.id.badge).performClick();
    // Waits for a newer dialog than the greeting dialog.
    waitUntil(() -> ShadowDialog.getLatestDialog() != greeting && ShadowDialog.getLatestDialog() != null);
    assertTrue(ShadowDialog.getLatestDialog() instanceof home.popup.GuideModel);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // The flag is cleared once the guide shows, so the guide appears only once.
    assertFalse(SpHelper.Companion.getInstance("zawa_config").getBoolean("showPopGuide", true));
    // Its tap says "Hi" to the first user.
    Dialog guide = ShadowDialog.getLatestDialog();
    // The uid is read from the adapter before the tap, because the tap greets that first user.
    String uid = ((home.popup.PopItemAdapter) list.getAdapter()).getUserAt(0).getUserId();
    guide.findViewById(R.id.root_frame).performClick();
    // The tap must also close the guide.
    assertFalse(guide.isShowing());
    String expected = script(uid);
    waitUntil(() -> delivered(uid, expected));
  }
}
