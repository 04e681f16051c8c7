package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.global.stat.aliyun.AliyunStatManager;
import com.global.zawa.home.popular.data.PopUserRequest;
import com.global.zawa.notification.NotificationService;
import com.global.zawa.splash.SplashActivity;

import i.h.e.network.ZawaNetworkApi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.SpHelper;
import backend.BackendStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Issue 15: statistics and log upload, the session's token error, notifications. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobTest extends JobTest {

  /** The stat manager is a singleton on its own looper thread, which Robolectric ends after each test: end it as the app does. */
  @After
  public void releaseStatManager() {
    AliyunStatManager.Companion.getInstance().release();
  }

  private static boolean uploaded(String key) {
    for (String body : BackendStandIn.logs()) {
      if (body.contains("\"key\":\"" + key + "\"")) {
        return true;
      }
    }
    return false;
  }

  /** The start's "online" event and a screen's "active" event reach the log upload through EventStatReporter. */
  @Test
  public void startAndScreenEventsReachTheLogUpload() throws Exception {
    Robolectric.buildActivity(Activity.class).setup();
    // The upload runs on a 15 s timer: each look moves the clock a second on.
    waitUntil(() -> {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      return uploaded("online") && uploaded("active");
    });
  }

  /** A 403 from the backend clears the stored session and restarts at the splash screen. */
  @Test
  public void forbiddenClearsTheSessionAndShowsTheSplash() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SpHelper.Companion.getInstance("zawa_config").putString("user_id", "not-a-user");
    ZawaNetworkApi.getInstance().setUser("not-a-user", "not-a-token");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new PopUserRequest().requestHomeFeeds(0, 20, c));
    waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("", SpHelper.Companion.getInstance("zawa_config").getString("user_id"));
  }

  /** The service keeps its sticky notification, and a start with a caller's name posts the incoming call. */
  @Test
  public void stickyAndIncomingCallNotifications() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationService service = Robolectric.buildService(NotificationService.class,
        new Intent(app, NotificationService.class).putExtra("name", "Ann")).create().startCommand(0, 1).get();
    assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    assertTrue((shadowOf(service).getLastForegroundNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0);
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification call = shadowOf(manager).getNotification(10);
    assertNotNull(call);
    assertEquals("incomingCall", call.getChannelId());
    assertTrue(manager.getNotificationChannel("incomingCall").getSound().toString()
        .endsWith("/" + R.raw.call_ringtones));
    assertEquals(SplashActivity.class.getName(),
        shadowOf(call.contentIntent).getSavedIntent().getComponent().getClassName());
  }
}
