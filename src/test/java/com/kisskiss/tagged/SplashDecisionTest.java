package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.navigation.Navigation;

import com.global.zawa.MainActivity;
import com.global.zawa.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.core.SpHelper;

/**
 * The splash decision, 1.5 s after the splash shows: login without a stored user id, else the
 * main screen with the splash finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashDecisionTest {

  private SplashActivity startSplash() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ShadowLooper.idleMainLooper(Duration.ofMillis(1600));
    return splash;
  }

  @After
  public void clearUserId() {
    SpHelper.getInstance("zawa_config").putString("user_id", null);
  }

  @Test
  public void withoutUserIdGoesToLogin() {
    SplashActivity splash = startSplash();
    assertEquals(R.id.login,
        Navigation.findNavController(splash, R.id.splash_nav_host).getCurrentDestination().getId());
  }

  @Test
  public void withUserIdStartsMainAndFinishes() {
    SpHelper.getInstance("zawa_config").putString("user_id", "10001");
    SplashActivity splash = startSplash();
    Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
