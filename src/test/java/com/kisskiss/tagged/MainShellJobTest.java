/*
 * Checks MainActivity after a guest sign-in. It covers the bottom bar's tabs from the remote
 * config, which page fragment the ViewPager2 shows, the once-per-process boot report, and the
 * VIP-only heartbeat and RTM log-in. It also covers the review-mode first tab and the invite
 * dialog after three user detail pages. Each test signs in and then walks through startMain, and
 * results are read back from BackendStandIn's counters and RtmStandIn's user. The helpers reach
 * the tab pages through the nav host's child fragments and the pager's adapter.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.global.repository.ShareViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.MainFragment;
import com.global.zawa.MainViewModel;
import com.global.zawa.call.ui.VideoCallInActivity;
import com.global.zawa.message.MessageFragment;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.detail.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.datepicker.ProfileDialog;
import app.home.HomePresenter;
import app.home.matching.HomeMatchingFragment;
import backend.BackendStandIn;
import io.agora.rtm.RtmStandIn;

/** The main shell (MainActivity, its bottom tabs and what runs behind them). */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobTest extends JobTest {

  /** Signs a new user in through the app's login request and stores the session as the app does. */
  private static UserInfo signIn() throws Exception {
    return signInGuest("Ann");
  }

  /** From the splash with the stored user on to MainActivity, as the app goes. */
  private static MainFragment mainFragment(MainActivity activity) {
    // Looks two levels deep only: the activity's fragments and each one's children. A MainFragment
    // deeper than that is not found, and the miss throws rather than returning null.
    for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
      for (Fragment f : host.getChildFragmentManager().getFragments()) {
        if (f instanceof MainFragment) {
          return (MainFragment) f;
        }
      }
    }
    throw new AssertionError("no MainFragment");
  }

  /** The bar's tab views, in order. */
  private static List<View> tabs(MainActivity main) {
    // The ids are the bottom navigation library's own, so this lookup follows that library's item
    // layout.
    ViewGroup container = main.findViewById(
        com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
    List<View> tabs = new ArrayList<>();
    // Children are collected in container order, which is the order the tabs are drawn.
    for (int i = 0; i < container.getChildCount(); i++) {
      tabs.add(container.getChildAt(i));
    }
    return tabs;
  }

  private static String label(View tab) {
    return ((TextView) tab.findViewById(
        com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title)).getText().toString();
  }

  /** The page fragment shown for the pager's current item. */
  private static Fragment shownPage(MainActivity main) {
    ViewPager2 pager = main.findViewById(R.id.view_pager);
    // FragmentStateAdapter tags each page fragment with "f" plus its item id, so the current
    // item's id gives the tag of the page shown.
    Fragment page = mainFragment(main).getChildFragmentManager()
        .findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
    assertNotNull(page);
    // Pages other than the current one are held below RESUMED by the pager's adapter, so this
    // fails if a tab switch has not finished.
    assertTrue(page.isResumed());
    return page;
  }

  /** The config's tabs (Home, Message, Mine) in the bar; tapping one shows its screen. */
  @Test
  public void signedInUserGetsTheConfigTabsAndSwitchesBetweenThem() throws Exception {
    signIn();
    MainActivity main = startMain();
    List<View> tabs = tabs(main);
    assertEquals(3, tabs.size());
    assertEquals("Home", label(tabs.get(0)));
    assertEquals("Message", label(tabs.get(1)));
    assertEquals("Mine", label(tabs.get(2)));
    assertTrue(shownPage(main) instanceof HomePresenter);
    tabs.get(1).performClick();
    // The click changes the pager's item. 100 ms of looper time lets the switch and the new page's
    // resume run.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertTrue(shownPage(main) instanceof MessageFragment);
    tabs.get(2).performClick();
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertTrue(shownPage(main) instanceof MineFragment);
  }

  /**
   * user/bootApp reaches the backend once per process, not again when the main screen comes back;
   * a user who is not VIP sends no heartbeat and does not log in to RTM.
   */
  @Test
  public void bootIsReportedOnceAndNoHeartbeatWithoutVip() throws Exception {
    // Reset so this test sees the first boot of the process, even when an earlier test in the same
    // run has already booted.
    MainViewModel.Companion.setInitialized(false);
    UserInfo user = signIn();
    MainActivity main = startMain();
    // Waits for both the boot count and the loaded user info, since the heartbeat is timed from
    // the user info.
    waitUntil(() -> BackendStandIn.boots(user.getUserId()) == 1
        && main.shareViewModel.getUserInfoLiveData().getValue() != null);
    // The storage permission request the first main screen started is passed over.
    while (shadowOf(main).getNextStartedActivity() != null) {
    }
    // A second main screen in the same process. Boots must stay at 1 after it.
    startMain();
    // The heartbeat's first beat would come 1 s after the user info.
    Thread.sleep(1500);
    // The real-time sleep has let background threads send whatever they would. 100 ms of looper
    // time then runs the tasks now due, before the counts are read.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    assertEquals(1, BackendStandIn.boots(user.getUserId()));
    assertEquals(0, BackendStandIn.heartbeats(user.getUserId()));
    assertNotEquals(user.getUserId(), RtmStandIn.userId());
  }

  /** A VIP user (bought through the app's billing requests) logs in to RTM and sends the heartbeat. */
  @Test
  public void vipUserLogsInToRtmAndSendsTheHeartbeat() throws Exception {
    UserInfo user = signIn();
    buy("vip_week");
    MainActivity main = startMain();
    // Both must hold: the RTM log-in under this user's id, and at least one heartbeat recorded at
    // BackendStandIn.
    waitUntil(() -> user.getUserId().equals(RtmStandIn.userId())
        && BackendStandIn.heartbeats(user.getUserId()) >= 1);
    main.finish();
  }

  /**
   * In review mode (sys/config fbAd 1) an organic user without VIP gets the matching holder as the first tab;
   * once the Mine tab's refresh shows the user is VIP, the app starts again at the splash.
   */
  @Test
  public void reviewModeShowsMatchingFirstUntilTheUserIsVip() throws Exception {
    // Review mode is switched on before sign-in and switched off in finally, so later tests see
    // the normal config even when this one fails.
    BackendStandIn.reviewMode(true);
    try {
      UserInfo user = signIn();
      MainActivity main = startMain();
      assertTrue(shownPage(main) instanceof HomeMatchingFragment);
      buy("vip_week");
      // Opening the Mine tab runs its refresh, which reads the new VIP status.
      tabs(main).get(2).performClick();
      Application app = RuntimeEnvironment.getApplication();
      waitUntil(() -> {
        // Read from the application's queue. The component check skips any intent that names no
        // class.
        Intent started = shadowOf(app).peekNextStartedActivity();
        return started != null && started.getComponent() != null
            && SplashActivity.class.getName().equals(started.getComponent().getClassName());
      });
      // The VIP's heartbeat has started (its next beat is minutes away, past the other tests).
      waitUntil(() -> BackendStandIn.heartbeats(user.getUserId()) >= 1);
    } finally {
      BackendStandIn.reviewMode(false);
    }
  }

  /** Three detail pages closed without a video chat bring the invite (ProfileDialog) with the last user seen; confirming opens the scripted incoming call. */
  @Test
  public void strategyInviteOpensTheScriptedIncomingCall() throws Exception {
    signIn();
    MainActivity main = startMain();
    ShareViewModel share = main.getAppViewModel(ShareViewModel.class);
    // Empties the started-activity queue so that getNextStartedActivity inside the loop answers
    // the detail page.
    while (shadowOf(main).getNextStartedActivity() != null) {
    }
    for (String uid : new String[] {"100001", "100002", "100003"}) {
      Bundle args = new Bundle();
      args.putString("uid", uid);
      args.putString("from", "home");
      // Navigates as the home list would, with the uid and from arguments.
      Navigation.findNavController(main, R.id.tabNavigation).navigate(R.id.action_mainFragment_to_userDetailActivity, args);
      // The detail activity is built from the intent that the navigation queued on the main
      // activity.
      ActivityController<UserDetailActivity> detail =
          Robolectric.buildActivity(UserDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
      // Waits until this detail page's user has loaded into the shared view model, so the visit
      // counts for this uid.
      waitUntil(() -> share.getUserInfo() != null && uid.equals(share.getUserInfo().getUserId()));
      // Closed without starting a video chat. After the third close the invite dialog shows.
      detail.pause().stop().destroy();
    }
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    ProfileDialog dialog = (ProfileDialog) ShadowDialog.getLatestDialog();
    // The dialog names the last user visited, 100003, by the nickname BackendStandIn stores for
    // it.
    assertEquals(BackendStandIn.user("100003").get("nickname").getAsString(), dialog.binding.text.getText().toString());
    dialog.binding.text.performClick();
    Application app = RuntimeEnvironment.getApplication();
    Intent call = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoCallInActivity.class.getName(), call.getComponent().getClassName());
    // The call's options come in the key_bundle extra.
    Bundle bundle = call.getBundleExtra("key_bundle");
    assertEquals("strategy", bundle.getString("channel"));
    assertEquals(2, bundle.getInt("call_status"));
  }
}
