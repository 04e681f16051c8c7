package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.global.repository.config.local.LocalConfigData;
import com.global.repository.user.data.UserInfo;
import com.global.stat.StatEntity;
import com.global.stat.aliyun.AliyunStatManager;
import com.global.zawa.home.popular.data.PopUserRequest;
import com.global.zawa.notification.NotificationService;
import com.global.zawa.splash.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import i.h.e.network.ZawaNetworkApi;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.core.SpHelper;
import app.repo.config.AppConfigManager;
import backend.BackendStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Statistics and log upload, the session's token error, notifications. */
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

  /** The start's trace config monitors the start's own sys/config call: its "monitor" event, with the URL and status, reaches the log upload. */
  @Test
  public void monitoredCallReachesTheLogUpload() throws Exception {
    String url = BackendStandIn.baseUrl() + "sys/config";
    waitUntil(() -> {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      for (String body : BackendStandIn.logs()) {
        JSONObject log = new JSONObject(body).getJSONArray("__logs__").getJSONObject(0);
        if ("monitor".equals(log.optString("key"))) {
          return url.equals(log.getString("action")) && "200".equals(log.getString("extra1"));
        }
      }
      return false;
    });
  }

  /** An attribution's broadcast (Adjust's part here) reaches the main screen's receiver, which reports the new install source. */
  @Test
  public void attributionBroadcastReportsTheInstallSource() throws Exception {
    UserInfo user = signInGuest("Ann");
    startMain();
    ShadowLooper.idleMainLooper();
    try {
      StatEntity.setInstallFromAndReport("fb");
      LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("com.adjust.attribution"));
      waitUntil(() -> {
        Map<String, List<String>> sent = BackendStandIn.headers("ad/reportSource");
        return sent != null && List.of(user.getUserId()).equals(sent.get("userid"));
      });
    } finally {
      StatEntity.setInstallFromAndReport("");
    }
  }

  /**
   * A guest's log-in on the login screen: the allow-listed sign_in_success goes to Facebook's app events
   * (their SDK log, which the app turns on in debug builds) and not to the log upload, which takes the login event.
   */
  @Test
  public void signInGoesToFacebookAndTheLoginEventToTheLogUpload() throws Exception {
    for (String key : new String[] {"user_id", "user_token", "local_uid"}) {
      SpHelper.Companion.getInstance("zawa_config").putString(key, "");
    }
    FacebookSdk.setIsDebugEnabled(true);
    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    try {
      SplashActivity splash = start(SplashActivity.class);
      waitUntil(() -> splash.findViewById(R.id.login_button) != null);
      splash.findViewById(R.id.login_button).performClick();
      waitUntil(() -> {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return uploaded("login");
      });
      assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream()
          .anyMatch(log -> log.msg.contains("\"_eventName\":\"sign_in_success\"")));
      assertFalse(uploaded("sign_in_success"));
    } finally {
      FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS);
      FacebookSdk.setIsDebugEnabled(false);
    }
  }

  /** The start initializes Bugly's crash reports with the manifest's bugly_app_id, with no network to reach. */
  @Test
  public void crashReportsStartWithTheManifestAppId() throws Exception {
    waitUntil(() -> RuntimeEnvironment.getApplication().getString(R.string.bugly_app_id).equals(CrashReport.getAppID()));
  }

  /**
   * A signed-in user's calls carry the common headers and the user's (m2 and source only when known, neither is
   * here); certificate pins apply only when the host root and both pins are configured.
   */
  @Test
  public void commonHeadersAndPinsOnlyWhenConfigured() throws Exception {
    UserInfo user = signInGuest("Ann");
    startMain();
    waitUntil(() -> {
      Map<String, List<String>> feeds = BackendStandIn.headers("home/feeds");
      return feeds != null && List.of(user.getUserId()).equals(feeds.get("userid"));
    });
    Map<String, List<String>> sent = BackendStandIn.headers("home/feeds");
    assertEquals(List.of("android"), sent.get("os"));
    assertEquals(List.of("20510"), sent.get("vc"));
    assertEquals(List.of("2.5.10"), sent.get("vn"));
    assertEquals(List.of("com.kisskiss.tagged"), sent.get("pkg"));
    assertEquals(List.of("GooglePlay"), sent.get("channel"));
    assertEquals(List.of(TimeZone.getDefault().getID()), sent.get("tzone"));
    assertEquals(List.of(Locale.getDefault().getLanguage()), sent.get("lang"));
    assertTrue(sent.containsKey("traceid"));
    assertFalse(sent.containsKey("m2") || sent.containsKey("source"));
    assertEquals(List.of(user.getUserToken()), sent.get("usertoken"));

    AppConfigManager config = AppConfigManager.getInstance();
    String api = BackendStandIn.baseUrl();
    String web = BackendStandIn.webUrl();
    String pin1 = "sha256/" + "A".repeat(43) + "=";
    String pin2 = "sha256/" + "B".repeat(42) + "E=";
    try {
      config.localConfig = new LocalConfigData("com.kisskiss.tagged", api, api, api, web, web, web, "127.0.0.1", pin1, pin2);
      assertEquals(2, ZawaNetworkApi.getInstance().getOkHttpClient().certificatePinner().getPins().size());
      config.localConfig = new LocalConfigData("com.kisskiss.tagged", api, api, api, web, web, web, "127.0.0.1", pin1, "");
      assertTrue(ZawaNetworkApi.getInstance().getOkHttpClient().certificatePinner().getPins().isEmpty());
    } finally {
      config.localConfig = null;
    }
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
    // A caller's name with a percent sign rings too.
    service.onStartCommand(new Intent(app, NotificationService.class).putExtra("name", "Ann 100% in"), 0, 2);
    assertNotNull(shadowOf(manager).getNotification(11));
  }
}
