/*
 * Drives the real app under Robolectric against the server controlled through BackendStandIn,
 * using inherited helpers to sign in, start MainActivity, wait for conditions and find fragments.
 * The private helpers open the nearby page, open the Mine tab and pull the popular list, and they
 * spot the SDK's ads by walking view trees for the "Ad" label and the close mark. The tests check
 * where ads appear, the interstitial on every third home refresh and its switch in the ad config,
 * and that a VIP purchase removes all three. adScene changes shared server state, so the test that
 * turns it off restores it in finally.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.home.nearby.HomeNearbyFragment;
import com.global.zawa.home.popular.HomePopFragment;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.widget.HomeTabLayout;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.home.HomePresenter;
import backend.BackendStandIn;

/** Native ads in the nearby list, the Mine banner, the home refresh interstitial; none for VIP. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest extends JobTest {

  /**
   * The nearby page's list lives inside its refresh layout, which owns the RecyclerView.
   */
  private static RecyclerView list(HomeNearbyFragment page) {
    return page.getBinding().refreshLayout.getRecyclerView();
  }

  /** From the start to the main screen (the remote config is in), once the user's info is too. */
  private static MainActivity startMainWithConfig() throws Exception {
    // startMain alone may return before the user info is loaded, and the ad checks depend on it,
    // e.g. the VIP level.
    MainActivity main = startMain();
    waitUntil(() -> main.shareViewModel.getUserInfoLiveData().getValue() != null);
    return main;
  }

  /** The nearby page, opened by its tab on the Home screen, once its first page is in. */
  private static HomeNearbyFragment openNearby(MainActivity main) throws Exception {
    // The Home fragment may not be attached yet, so the helper waits for it before reaching its
    // tabs.
    waitUntil(() -> find(main.getSupportFragmentManager(), HomePresenter.class) != null);
    HomePresenter home = find(main.getSupportFragmentManager(), HomePresenter.class);
    ((HomeTabLayout) home.getView().findViewById(R.id.tab_layout)).tabs.get(1).performClick();
    // Tab 1 is Nearby; more than 3 items means position 3 exists before it is scrolled to.
    waitUntil(() -> find(home.getChildFragmentManager(), HomeNearbyFragment.class) != null
        && list(find(home.getChildFragmentManager(), HomeNearbyFragment.class)).getAdapter().getItemCount() > 3);
    HomeNearbyFragment nearby = find(home.getChildFragmentManager(), HomeNearbyFragment.class);
    // Scrolling brings row 3 on screen so it gets a view holder for the test to read.
    list(nearby).scrollToPosition(3);
    waitUntil(() -> list(nearby).findViewHolderForAdapterPosition(3) != null);
    return nearby;
  }

  /** The Mine tab, tapped in the bottom bar. */
  private static MineFragment openMine(MainActivity main) throws Exception {
    // Child 2 of the bottom bar's item container is the Mine tab.
    ViewGroup bar = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
    bar.getChildAt(2).performClick();
    // Waits until the fragment is resumed, not just added.
    waitUntil(() -> find(main.getSupportFragmentManager(), MineFragment.class) != null
        && find(main.getSupportFragmentManager(), MineFragment.class).isResumed());
    return find(main.getSupportFragmentManager(), MineFragment.class);
  }

  /** Pulls the popular list down (the swipe layout tells its listener, as on a pull) and waits for the "refreshed" tip. */
  private static void pullPopular(MainActivity main) throws Exception {
    // The popular page is looked up in the activity's fragment manager, not among Home's children.
    HomePopFragment pop = find(main.getSupportFragmentManager(), HomePopFragment.class);
    SwipeRefreshLayout swipe = pop.getView().findViewById(R.id.sr_layout);
    waitUntil(swipe::isEnabled);
    // Counting toasts before the pull lets the wait below spot the new "refreshed" tip even though
    // earlier toasts are still counted.
    int toasts = ShadowToast.shownToastCount();
    // SwipeRefreshLayout has no public way to fire its listener, and setRefreshing does not call
    // it, so the private mListener is read by reflection.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    waitUntil(() -> ShadowToast.shownToastCount() > toasts);
    // Runs the main-thread tasks queued by the refresh, such as the interstitial's dialog, before
    // the caller checks.
    ShadowLooper.idleMainLooper();
  }

  /**
   * Depth-first search of the view tree for a TextView whose text equals text exactly;
   * contentEquals also matches spanned text.
   */
  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (showsText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Whether a shown dialog is the SDK's interstitial (its word and its close mark). */
  private static boolean interstitialShown() {
    // getShownDialogs lists every dialog shown so far, so isShowing filters out the ones already
    // closed.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      View decor = dialog.getWindow().getDecorView();
      // Both the label and the close mark must be present, so a dialog with only one of them is
      // not taken for the interstitial.
      if (dialog.isShowing() && showsText(decor, "Ad") && showsText(decor, "\u2715")) {
        return true;
      }
    }
    return false;
  }

  /** The nearby list's 4th row is the placeholder native ad, laid out in the SDK's NativeAdView. */
  @Test
  public void nearbyListShowsANativeAdFourth() throws Exception {
    signInGuest("Ann");
    HomeNearbyFragment nearby = openNearby(startMainWithConfig());
    // Position 3 is the 4th row; its first child is the view the adapter laid out.
    View row = list(nearby).findViewHolderForAdapterPosition(3).itemView;
    View ad = ((ViewGroup) row).getChildAt(0);
    assertTrue(ad instanceof NativeAdView);
    assertTrue(showsText(ad, "Ad"));
    // The 3rd row must be an ordinary row, so the ad is not simply in every row.
    assertFalse(((ViewGroup) list(nearby).findViewHolderForAdapterPosition(2).itemView).getChildAt(0) instanceof NativeAdView);
  }

  /** The Mine tab shows the banner in its ad frame. */
  @Test
  public void mineTabShowsTheBanner() throws Exception {
    signInGuest("Ann");
    MineFragment mine = openMine(startMainWithConfig());
    // The banner is added into rootLayout when it loads, so one child means it arrived.
    waitUntil(() -> mine.getBinding().rootLayout.getChildCount() == 1);
    assertEquals(View.VISIBLE, mine.getBinding().rootLayout.getVisibility());
    assertTrue(showsText(mine.getBinding().rootLayout, "Ad"));
  }

  /** The first two home refreshes bring no interstitial, the third does (every 3rd, the refresh scene of sys/adConfig on). */
  @Test
  public void thirdHomeRefreshBringsAnInterstitial() throws Exception {
    signInGuest("Ann");
    MainActivity main = startMainWithConfig();
    // Pulls one and two of three: no interstitial yet.
    pullPopular(main);
    pullPopular(main);
    assertFalse(interstitialShown());
    pullPopular(main);
    // The dialog may appear a little after the third pull, so it is waited for.
    waitUntil(AdsJobTest::interstitialShown);
  }

  /** With the refresh scene off in sys/adConfig, the third home refresh brings no interstitial. */
  @Test
  public void refreshSceneOffInTheAdConfigBringsNoInterstitial() throws Exception {
    signInGuest("Ann");
    // Changes shared server state; the finally block turns the scene back on so later tests see
    // the default.
    BackendStandIn.adScene("refresh", false);
    try {
      MainActivity main = startMainWithConfig();
      // With the scene on, three pulls would bring an interstitial.
      for (int i = 0; i < 3; i++) {
        pullPopular(main);
      }
      assertFalse(interstitialShown());
    } finally {
      BackendStandIn.adScene("refresh", true);
    }
  }

  /** A VIP user (bought through the app's billing requests) gets no nearby ad, no banner and no refresh interstitial. */
  @Test
  public void vipUserSeesNoAds() throws Exception {
    signInGuest("Ann");
    // The purchase happens before the main screen starts, so the user info it loads already
    // carries the new level.
    buy("vip_week");
    MainActivity main = startMainWithConfig();
    // The purchase must have raised the user level to 2 for the ad checks below to mean anything.
    assertEquals(2, main.shareViewModel.getUserInfoLiveData().getValue().getUserLevel());
    for (int i = 0; i < 3; i++) {
      pullPopular(main);
    }
    assertFalse(interstitialShown());
    HomeNearbyFragment nearby = openNearby(main);
    // Reads the paged data itself rather than the views.
    Object fourth = ((PagingDataAdapter<?, ?>) list(nearby).getAdapter()).snapshot().getItems().get(3);
    // The 4th item, where a non-VIP user gets the ad, must carry no extData.
    assertNull(((UserInfo) fourth).getExtData());
    MineFragment mine = openMine(main);
    // An empty rootLayout means the banner was never added.
    assertEquals(0, mine.getBinding().rootLayout.getChildCount());
  }
}
