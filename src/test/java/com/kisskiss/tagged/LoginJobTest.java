/*
 * Drives the splash graph as a user would: the login screen's guest and Facebook buttons, the
 * register form with its confirm dialog and date picker, and the profile-photo step. It then
 * checks the outcome both on screen and in BackendStandIn's stored users. Each test resets the
 * stored session keys first. The helpers take the shown screen to be the nav host's newest child
 * fragment, so view lookups hold only after waitFor has seen the expected screen. Started
 * activities are read from the splash's shadow and are consumed as they are read.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.global.zawa.MainActivity;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.login.LoginFragment;
import com.global.zawa.user.login.profile.ProfilePhotoFragment;
import com.global.zawa.user.login.register.RegisterFragment;
import com.global.zawa.uilib.crop.CropImageActivity;
import com.global.zawa.webview.WebViewActivity;
import com.facebook.FacebookActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.SpHelper;
import backend.BackendStandIn;
import i.h.e.user.session.UserSessionHelper;

/** Log in as a guest, register, profile photo. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTest {

  /** The app keeps its SpHelper stores across tests: each test starts as a device that never logged in. */
  @Before
  public void newDevice() {
    // The tests later read user_id with a default equal to the value written here, so after this
    // reset a read cannot tell it from a missing key, as on a fresh device.
    for (String key : new String[] {"user_id", "user_token", "local_uid"}) {
      SpHelper.Companion.getInstance("zawa_config").putString(key, "");
    }
  }

  private static NavHostFragment host(SplashActivity splash) {
    // The cast holds only while splash_nav_host is a NavHostFragment. The other helpers all reach
    // the graph through this one.
    return (NavHostFragment) splash.getSupportFragmentManager().findFragmentById(R.id.splash_nav_host);
  }

  /** The splash graph's current destination. */
  private static int at(SplashActivity splash) {
    // Compared against destination ids such as R.id.login and R.id.register, which tells the
    // graph's step apart from the fragment's class.
    return host(splash).getNavController().getCurrentDestination().getId();
  }

  /** The screen shown: the nav host's latest fragment. */
  private static Fragment screen(SplashActivity splash) {
    List<Fragment> shown = host(splash).getChildFragmentManager().getFragments();
    // Null when the host has no child yet, so waitFor's isInstance check answers false instead of
    // failing while the graph is still starting.
    return shown.isEmpty() ? null : shown.get(shown.size() - 1);
  }

  /** Waits until the splash graph shows a screen of the given class. */
  private static void waitFor(SplashActivity splash, Class<? extends Fragment> screen) throws Exception {
    try {
      waitUntil(() -> screen.isInstance(screen(splash)));
    } catch (AssertionError e) {
      // Rethrown with the fragment actually shown and the timeout kept as the cause, so a wrong
      // turn in the graph is named in the failure.
      throw new AssertionError("waiting for " + screen.getSimpleName() + ", shown: " + screen(splash), e);
    }
  }

  private static <T extends View> T view(SplashActivity splash, int id) {
    // requireView throws when the shown fragment has no view, and a null screen fails as well, so
    // call this only after waitFor.
    return screen(splash).requireView().findViewById(id);
  }

  private static String startedActivity(Activity activity) {
    // Consumes the intent: a second call answers the next one started, or null once none is left.
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  private static String string(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  /** The register screen's confirm dialog, once shown: its positive button. */
  private static void confirm() {
    // Lets the click's posted work run so the dialog exists. The latest dialog is then taken to be
    // the confirm dialog and must be an AlertDialog.
    ShadowLooper.idleMainLooper();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  /** From the register screen: a name, next, confirm; answers once on the profile screen. */
  private static ProfilePhotoFragment registerAs(SplashActivity splash, String name) throws Exception {
    ((EditText) view(splash, R.id.et_name)).setText(name);
    // performClick here rather than tap, so no gender button is touched before next.
    view(splash, R.id.next_button).performClick();
    confirm();
    waitFor(splash, ProfilePhotoFragment.class);
    return (ProfilePhotoFragment) screen(splash);
  }

  /** From the start: the login screen, then the guest button; answers the register screen. */
  private static SplashActivity guestToRegister() throws Exception {
    SplashActivity splash = start(SplashActivity.class);
    waitFor(splash, LoginFragment.class);
    // login_button is the guest log-in. For a guest not yet registered it leads to the register
    // screen.
    view(splash, R.id.login_button).performClick();
    waitFor(splash, RegisterFragment.class);
    return splash;
  }

  /** A new guest logs in, registers, skips the photo and reaches MainActivity; the next start goes straight there. */
  @Test
  public void newGuestRegistersSkipsThePhotoAndReachesMain() throws Exception {
    SplashActivity splash = guestToRegister();
    // Not registered yet: no session is kept until the sign-up is done.
    assertEquals("", SpHelper.Companion.getInstance("zawa_config").getString("user_id", ""));
    EditText name = view(splash, R.id.et_name);
    name.setText("Ann");
    // Taps go through touch dispatch on the laid-out window, as a finger would. The female choice
    // is what the gender value 2 checked below reflects.
    tap(view(splash, R.id.female_button));
    tap(view(splash, R.id.next_button));
    confirm();
    waitFor(splash, ProfilePhotoFragment.class);

    ((ProfilePhotoFragment) screen(splash)).getBinding().titleText.performClick(); // skip
    // Skipping the photo finishes the splash only once registration is done, so isFinishing is how
    // the test knows the backend has answered.
    waitUntil(splash::isFinishing);
    assertEquals(MainActivity.class.getName(), startedActivity(splash));

    String userId = SpHelper.Companion.getInstance("zawa_config").getString("user_id", "");
    JsonObject user = BackendStandIn.user(userId);
    assertTrue(user.get("registered").getAsBoolean());
    assertEquals("Ann", user.get("nickname").getAsString());
    assertEquals(2, user.get("gender").getAsInt());
    // The default birthday, 1 January 2003.
    assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2003, user.get("age").getAsInt());
    // The token kept by UserSessionHelper is the one the backend holds for this user, so the
    // stored session is the registered one.
    assertEquals(user.get("userToken").getAsString(), UserSessionHelper.getUserToken());

    // A second splash in the same test reads the stored session and goes to MainActivity without
    // any log-in screen.
    SplashActivity next = start(SplashActivity.class);
    waitUntil(next::isFinishing);
    assertEquals(MainActivity.class.getName(), startedActivity(next));
  }

  /** After a log-out, the same guest logs in again and, registered, goes straight to MainActivity. */
  @Test
  public void registeredGuestLogsInAgainStraightToMain() throws Exception {
    SplashActivity first = guestToRegister();
    registerAs(first, "Bea").getBinding().titleText.performClick(); // skip
    waitUntil(first::isFinishing);
    assertEquals(MainActivity.class.getName(), startedActivity(first));
    String userId = SpHelper.Companion.getInstance("zawa_config").getString("user_id", "");
    // Clearing the session is the log-out. The backend's record stays, which is why the later id
    // comparison can pass.
    UserSessionHelper.clearUserSession();

    SplashActivity splash = start(SplashActivity.class);
    waitFor(splash, LoginFragment.class);
    view(splash, R.id.login_button).performClick();
    waitUntil(splash::isFinishing);
    assertEquals(MainActivity.class.getName(), startedActivity(splash));
    // The stored id matching the first one shows that the second guest log-in returned the
    // existing account rather than creating a new one.
    assertEquals(userId, SpHelper.Companion.getInstance("zawa_config").getString("user_id", ""));
  }

  /** The register screen refuses an empty name and an age under 18, and caps the name at 30 characters. */
  @Test
  public void registerRefusesEmptyNameAndUnder18() throws Exception {
    SplashActivity splash = guestToRegister();
    EditText name = view(splash, R.id.et_name);
    name.setText("");
    // With an empty name the click only shows the toast. No confirm dialog has been created, which
    // the assertNull checks.
    view(splash, R.id.next_button).performClick();
    assertEquals(string(R.string.register_name_invalid), ShadowToast.getTextOfLatestToast());
    assertNull(ShadowDialog.getLatestDialog());

    name.setText("1234567890123456789012345678901234567890");
    // Forty characters are typed and thirty are kept, so the field itself caps the length.
    assertEquals(30, name.getText().length());
    view(splash, R.id.birthday_text).performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    // Ten years back from the current year, on 1 January, gives an age of ten, below 18.
    int year = Calendar.getInstance().get(Calendar.YEAR) - 10;
    ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, 0, 1);
    picker.findViewById(R.id.date_picker_ok).performClick();
    view(splash, R.id.next_button).performClick();
    assertEquals(string(R.string.register_age_invalid), ShadowToast.getTextOfLatestToast());
    // The picker is still the latest dialog, so no confirm dialog followed the refused next.
    assertTrue(ShadowDialog.getLatestDialog() == picker);
    assertEquals(R.id.register, at(splash));
  }

  /** With the agreement unchecked, the log-in buttons only ask for it: no log-in, still on the login screen. */
  @Test
  public void uncheckedAgreementStopsTheLogin() throws Exception {
    SplashActivity splash = start(SplashActivity.class);
    waitFor(splash, LoginFragment.class);
    ((CheckBox) view(splash, R.id.agree_check)).setChecked(false);
    // The backend's user count is taken before the click. If it is unchanged after a second of
    // looper time, no log-in request created a user.
    int users = BackendStandIn.userIds().size();
    view(splash, R.id.login_button).performClick();
    assertEquals(string(R.string.login_agree_policy), ShadowToast.getTextOfLatestToast());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(users, BackendStandIn.userIds().size());
    assertEquals(R.id.login, at(splash));
    // The agreement's Privacy Policy link opens the web host's page in WebViewActivity, as the Mine tab does.
    TextView policy = view(splash, R.id.policy_text);
    ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class)[1].onClick(policy);
    // The span clicked is the second URLSpan in the agreement text. Its page opens as an activity
    // started from the splash, read here from the splash's queue.
    Intent page = shadowOf(splash).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    // The url extra is BackendStandIn's web base followed by the page's path.
    assertEquals(BackendStandIn.webUrl() + "privacy-policy", page.getStringExtra("url"));
  }

  /** A new guest picks a photo from MediaStore, crops it, uploads it to the signed URL and registers with it. */
  @Test
  public void newGuestUploadsAPickedCroppedPhotoAndReachesMain() throws Exception {
    // Called before the splash starts. pickFirst below then answers the picker that the photo
    // click opened.
    DeviceMedia.install();
    SplashActivity splash = guestToRegister();
    ProfilePhotoFragment profile = registerAs(splash, "Cy");
    profile.getBinding().photoView.performClick(); // pick
    DeviceMedia.pickFirst(splash);
    // Picking leads the splash to start the cropper for a result. That intent is taken and run
    // through a real CropImageActivity.
    Intent crop = shadowOf(splash).getNextStartedActivityForResult().intent;
    CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
    // The cropper finishes with RESULT_OK during setup. Its result is handed back to the splash by
    // hand, as the system would hand it.
    assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
    shadowOf(splash).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

    profile.getBinding().backIcon.performClick(); // upload
    waitUntil(splash::isFinishing);
    assertEquals(MainActivity.class.getName(), startedActivity(splash));
    JsonObject user = BackendStandIn.user(SpHelper.Companion.getInstance("zawa_config").getString("user_id", ""));
    assertTrue(user.get("registered").getAsBoolean());
    String url = user.get("profilePhoto").getAsString();
    // The stored photo is a URL on BackendStandIn under files/. It answers 200 below, so the
    // upload reached the server.
    assertTrue(url, url.startsWith(BackendStandIn.baseUrl() + "files/"));
    assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
  }

  /**
   * The Facebook button runs the Facebook SDK's log-in: its FacebookActivity starts the Facebook app's proxy
   * auth (Robolectric starts an activity without resolving it), the user backs out of it, and the SDK's
   * cancel answer leaves the user on the login screen with nothing sent.
   */
  @Test
  public void facebookLoginCancelledStaysOnLogin() throws Exception {
    SplashActivity splash = start(SplashActivity.class);
    waitFor(splash, LoginFragment.class);
    int users = BackendStandIn.userIds().size();
    view(splash, R.id.facebook_button).performClick();
    Intent login = shadowOf(splash).getNextStartedActivityForResult().intent;
    // Built without setup so the calling activity can be set first. The SDK's result goes back to
    // that caller.
    ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, login);
    shadowOf(controller.get()).setCallingActivity(splash.getComponentName());
    FacebookActivity facebook = controller.setup().get();
    Intent app = shadowOf(facebook).getNextStartedActivityForResult().intent;
    assertEquals("com.facebook.katana", app.getComponent().getPackageName());
    assertEquals(string(R.string.facebook_app_id), app.getStringExtra("client_id"));
    // RESULT_CANCELED with no data is the user backing out of the proxy auth, and the Facebook
    // activity then finishes.
    shadowOf(facebook).receiveResult(app, Activity.RESULT_CANCELED, null);
    assertTrue(facebook.isFinishing());
    // The Facebook activity's own result is passed on to the splash. A second of looper time then
    // lets the splash turn it into the cancel toast.
    shadowOf(splash).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(string(R.string.toast_login_cancel), ShadowToast.getTextOfLatestToast());
    assertEquals(R.id.login, at(splash));
    assertEquals(users, BackendStandIn.userIds().size());
  }
}
