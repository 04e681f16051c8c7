/*
 * Starts the real splash activity under Robolectric and checks where it leads, based on the user
 * id stored in the "zawa_config" preferences. Each test goes through startSplash, which advances
 * the main looper past the splash's decision. It then reads one of three things: the shared
 * first-launch flag, the splash's nav destination, or the next started activity. clearUserId runs
 * before every test, so only the test that stores "10001" sees a user id.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.SpHelper;

import com.global.repository.ShareViewModel;

/**
 * The start: the Application fetches the remote config (sys/config) a second after launch, and
 * the splash decides 1.5 s after it shows: login without a stored user id, else the main screen
 * with the splash finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDecisionTest extends JobTest {

  private Activity startSplash() throws ClassNotFoundException {
    // The class is loaded by name, so this throws ClassNotFoundException if it is missing, and
    // asSubclass throws ClassCastException if it is not an Activity.
    Activity splash = Robolectric.buildActivity(
        Class.forName("com.global.zawa.splash.SplashActivity").asSubclass(Activity.class)).setup().get();
    // 1600 ms clears the 1.5 s decision with 100 ms to spare; idling runs only the main-looper
    // tasks due by then.
    ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    return splash;
  }

  @Before
  public void clearUserId() {
    // Putting null leaves the splash with no stored id, which sends it to login unless a test
    // stores an id after this.
    SpHelper.getInstance("zawa_config").putString("user_id", null);
  }

  @Test
  public void startAppliesRemoteConfig() throws Exception {
    startSplash();
    // The stand-in's sys/config answers userShan false; the app starts with true.
    waitUntil(() -> !ShareViewModel.Companion.getFirstLaunch());
    assertFalse(ShareViewModel.Companion.getFirstLaunch());
  }

  @Test
  public void withoutUserIdGoesToLogin() throws Exception {
    Activity splash = startSplash();
    assertEquals(R.id.login,
        Navigation.findNavController(splash, R.id.splash_nav_host).getCurrentDestination().getId());
  }

  @Test
  public void withUserIdStartsMainAndFinishes() throws Exception {
    SpHelper.getInstance("zawa_config").putString("user_id", "10001");
    Activity splash = startSplash();
    // getNextStartedActivity takes the recorded intent; it is null if the splash started nothing.
    Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
    assertNotNull(next);
    assertEquals("com.global.zawa.MainActivity", next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
