/*
 * Drives the Mine tab end to end under Robolectric against the BackendStandIn server: each test
 * signs in a guest, reaches the tab through openMineTab, clicks bound views, then checks both the
 * screen (toasts, started intents, adapter lists) and the server's own copy of the user read by
 * detail(). The fields user and main are filled by signIn and openMineTab and read by every other
 * helper, so a test must call signIn, then openMineTab (directly or through openGallery), before
 * startedFromMain, cell, held or detail. Fragments, replies and dialogs arrive on later looper
 * turns, so each step polls with waitUntil before touching what it waits for.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.global.repository.user.data.UserInfo;
import com.global.repository.user.data.Videos;
import com.global.zawa.MainActivity;
import com.global.zawa.MainFragment;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.mine.about.AboutFragment;
import com.global.zawa.mine.about.DebugInfoFragment;
import com.global.zawa.mine.gallery.GalleryFragment;
import com.global.zawa.mine.profile.MyInfoFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.global.zawa.splash.SplashActivity;
import com.global.zawa.user.login.LoginFragment;
import com.global.zawa.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.SpHelper;
import app.databinding.MineFragmentBase;
import app.databinding.MineFragmentBinding;
import backend.BackendStandIn;

/** The Mine tab (profile header, legal pages, logout, account deletion), gallery, my info, about. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest extends JobTest {

  /**
   * Set by signIn; its id builds the expected "UID: " header text and, with its token,
   * authenticates the direct user/detail requests in detail().
   */
  private UserInfo user;
  /**
   * Set by openMineTab; startedFromMain, openGallery and every fragment lookup read it, so calling
   * them before openMineTab fails on null.
   */
  private MainActivity main;

  /** A guest log-in at the stand-in, kept as the app's login keeps it. */
  private void signIn(String nickName) throws Exception {
    user = signInGuest(nickName);
  }

  /** From the launcher past the splash to the main screen, then the Mine tab once its header is bound. */
  private MineFragment openMineTab() throws Exception {
    main = startMain();
    MainFragment shell = find(main.getSupportFragmentManager(), MainFragment.class);
    shell.getBinding().navigationBar.selectTab(2);
    // The tab change adds MineFragment on a later looper turn, so it is polled for rather than
    // looked up at once.
    waitUntil(() -> find(main.getSupportFragmentManager(), MineFragment.class) != null);
    MineFragment mine = find(main.getSupportFragmentManager(), MineFragment.class);
    // The header fills in only after the user's detail arrives; waiting for "UID: " plus the id
    // (user 42 gives "UID: 42") makes later clicks act on a bound header.
    waitUntil(() -> ("UID: " + user.getUserId()).equals(mine.getBinding().idText.getText().toString()));
    return mine;
  }

  private static void confirmDialog() {
    // Idling first lets the pending show() run so getLatestDialog returns the confirmation; the
    // cast means this works only when that dialog is an AlertDialog.
    ShadowLooper.idleMainLooper();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  /** The next activity the main screen starts (the permission requests it starts on its own are passed over). */
  private Intent startedFromMain() throws Exception {
    waitUntil(() -> {
      Intent next = shadowOf(main).peekNextStartedActivity();
      // An intent with no component is an implicit one, such as a permission request; it is
      // consumed and the loop keeps waiting for the explicit activity start.
      if (next != null && next.getComponent() == null) {
        shadowOf(main).getNextStartedActivity();
        return false;
      }
      return next != null;
    });
    // peekNextStartedActivity left the intent queued; this call removes it, so a second
    // startedFromMain returns the start after it.
    return shadowOf(main).getNextStartedActivity();
  }

  /** The header shows the signed-in user as user/detail gives it. */
  @Test
  public void headerShowsTheUser() throws Exception {
    signIn("Ann");
    MineFragment mine = openMineTab();
    assertEquals("Ann", mine.getBinding().nicknameText.getText().toString());
  }

  /** Logout clears the session and goes to the splash, which then offers the login again. */
  @Test
  public void logoutClearsTheSessionAndShowsTheSplash() throws Exception {
    signIn("Bob");
    MineFragmentBase binding = openMineTab().getBinding();
    ((MineFragmentBinding) binding).mboundView7.performClick();
    confirmDialog();
    Intent started = startedFromMain();
    assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    assertTrue(main.isFinishing());
    // An empty user_id in the "zawa_config" preferences shows the local session was cleared.
    assertEquals("", SpHelper.Companion.getInstance("zawa_config").getString("user_id"));
    // Logout leaves the account on the server, which is what sets it apart from the withdrawal
    // test below.
    assertTrue(BackendStandIn.userIds().contains(user.getUserId()));
  }

  /** Withdrawing the agreement deletes the account at the stand-in, then logs out the same way. */
  @Test
  public void withdrawAgreementDeletesTheAccount() throws Exception {
    signIn("Cid");
    MineFragmentBase binding = openMineTab().getBinding();
    binding.topDivider.performClick();
    confirmDialog();
    Intent started = startedFromMain();
    assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    // Unlike logout, the confirmed topDivider click removes the user id from the server's list.
    assertFalse(BackendStandIn.userIds().contains(user.getUserId()));
    assertEquals("", SpHelper.Companion.getInstance("zawa_config").getString("user_id"));
    // The splash leads to the login again, where a guest login makes a new account.
    FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
    // Two seconds of looper time let the splash's delayed work run before the login fragment is
    // polled for.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    waitUntil(() -> find(splash.getSupportFragmentManager(), LoginFragment.class) != null
        && find(splash.getSupportFragmentManager(), LoginFragment.class).getView() != null);
    LoginFragment login = find(splash.getSupportFragmentManager(), LoginFragment.class);
    login.getBinding().agreeCheck.setChecked(true);
    // The count is taken just before the click, so any growth proves the guest login created a new
    // account rather than reusing the deleted one.
    int users = BackendStandIn.userIds().size();
    login.getBinding().loginButton.performClick();
    waitUntil(() -> BackendStandIn.userIds().size() > users);
  }

  /** Privacy policy and user agreement open the web page at the web host. */
  @Test
  public void legalPagesOpenTheWebHost() throws Exception {
    signIn("Dee");
    MineFragmentBase binding = openMineTab().getBinding();
    binding.statsDivider.performClick();
    Intent privacy = startedFromMain();
    assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
    // The expected address is the server's web URL with the page path appended, carried in the
    // "url" extra.
    assertEquals(BackendStandIn.webUrl() + "privacy-policy", privacy.getStringExtra("url"));
    // The same binding is clicked again because the Mine tab stays in place while WebViewActivity
    // is only recorded as started.
    binding.bottomDivider.performClick();
    assertEquals(BackendStandIn.webUrl() + "user-agreement", startedFromMain().getStringExtra("url"));
  }

  /** About shows the version; five taps on it open the debug info with the user's uid. */
  @Test
  public void aboutFiveTapsOpenDebugInfo() throws Exception {
    signIn("Eve");
    MineFragmentBase binding = openMineTab().getBinding();
    binding.walletDivider.performClick();
    waitUntil(() -> find(main.getSupportFragmentManager(), AboutFragment.class) != null);
    AboutFragment about = find(main.getSupportFragmentManager(), AboutFragment.class);
    waitUntil(() -> about.getView() != null);
    TextView version = about.getBinding().copyrightText;
    assertEquals("2.5.10", version.getText().toString());
    // Four taps are one short of the threshold; the looper is idled so any navigation they caused
    // would already show, then the null check proves none did.
    for (int i = 0; i < 4; i++) {
      about.getBinding().logoImage.performClick();
    }
    ShadowLooper.idleMainLooper();
    assertEquals(null, find(main.getSupportFragmentManager(), DebugInfoFragment.class));
    // The fifth tap reaches the threshold, so DebugInfoFragment appears only now.
    about.getBinding().logoImage.performClick();
    waitUntil(() -> find(main.getSupportFragmentManager(), DebugInfoFragment.class) != null
        && find(main.getSupportFragmentManager(), DebugInfoFragment.class).getView() != null);
    View debug = find(main.getSupportFragmentManager(), DebugInfoFragment.class).getView();
    // texts flattens every text in the debug view, so the uid is found wherever it is shown.
    assertTrue(texts(debug).contains(user.getUserId()));
  }

  /** The stand-in's user/detail of the signed-in user, as the stand-in holds it now. */
  private JsonObject detail() throws Exception {
    // Asks for the user's own detail with the same userId and userToken headers the app sends, so
    // the answer is what the app would see.
    HttpURLConnection c = (HttpURLConnection) new URL(BackendStandIn.baseUrl()
        + "user/detail?detailUserId=" + user.getUserId()).openConnection();
    c.setRequestProperty("userId", user.getUserId());
    c.setRequestProperty("userToken", user.getUserToken());
    try (InputStream in = c.getInputStream()) {
      // The body is read whole as UTF-8 and only its "data" object is returned; a body that is not
      // a JSON object fails the test here.
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getAsJsonObject().getAsJsonObject("data");
    }
  }

  private GalleryFragment openGallery() throws Exception {
    // avatarImage's click is the gallery's entry point from the Mine header.
    openMineTab().getBinding().avatarImage.performClick();
    waitUntil(() -> find(main.getSupportFragmentManager(), GalleryFragment.class) != null
        && find(main.getSupportFragmentManager(), GalleryFragment.class).getView() != null);
    return find(main.getSupportFragmentManager(), GalleryFragment.class);
  }

  /** The gallery grid's cell at position (its add tile after the items), laid out. */
  private View cell(RecyclerView grid, int position) throws Exception {
    // findViewHolderForAdapterPosition stays null until the grid has laid that position out; the
    // add tile sits at the item count, so 3 photos put it at position 3.
    waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
    return grid.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The urls the stand-in holds for the signed-in user: its photos, or its videos' urls. */
  private List<String> held(String list) throws Exception {
    List<String> urls = new ArrayList<>();
    for (JsonElement e : detail().getAsJsonArray(list)) {
      // Photo entries are plain strings and video entries are objects, of which only videoUrl is
      // kept; order is preserved so the list compares directly with the adapter's.
      urls.add(e.isJsonObject() ? e.getAsJsonObject().get("videoUrl").getAsString() : e.getAsString());
    }
    return urls;
  }

  /** Gallery: a photo picked from the device is uploaded to the signed URL, added (type 1) and shown once, after a visit to my info too; its delete icon removes it (user/imagevideo/delete). */
  @Test
  public void galleryAddsAPhotoAndDeletesIt() throws Exception {
    signIn("Hal");
    // DeviceMedia is installed before the gallery opens; pickFirst below answers the picker the
    // add tile starts.
    DeviceMedia.install();
    GalleryFragment gallery = openGallery();
    gallery.getBinding().ivProfilePhoto.performClick();
    waitUntil(() -> find(main.getSupportFragmentManager(), MyInfoFragment.class) != null);
    // Visiting my info and coming back checks that the restored gallery still shows each photo
    // once.
    NavHostFragment.findNavController(gallery).navigateUp();
    waitUntil(() -> gallery.getView() != null && gallery.getView().isAttachedToWindow());
    RecyclerView photos = gallery.getBinding().rvPhoto;
    // This is the adapter's live list, so the size waits below see items as they are added or
    // removed.
    List<String> shown = gallery.getPhotoGalleryAdapter().getItems();
    int before = shown.size();
    cell(photos, before).performClick(); // the add tile
    DeviceMedia.pickFirst(main);
    waitUntil(() -> shown.size() == before + 1);
    assertEquals(main.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    // Equality with the server's imageUrls checks the photo was added exactly once and in the same
    // order.
    assertEquals(shown, held("imageUrls"));
    String added = shown.get(before);
    // A 200 reply shows the upload really reached the URL that was added.
    assertEquals(200, ((HttpURLConnection) new URL(added).openConnection()).getResponseCode());

    // After one addition the new photo holds position before and the add tile moved to before + 1,
    // so this cell is the new photo.
    cell(photos, before).findViewById(R.id.iv_delete).performClick();
    confirmDialog();
    waitUntil(() -> shown.size() == before);
    assertFalse(held("imageUrls").contains(added));
    // After the delete the shown list and the server list still match item for item.
    assertEquals(shown, held("imageUrls"));
  }

  /** Gallery: a video the device can't read is refused with the failure toast; one picked from the device goes up with its cover frame, added (type 2) and shown in the video grid. */
  @Test
  public void galleryAddsAVideo() throws Exception {
    signIn("Ida");
    DeviceMedia.install();
    GalleryFragment gallery = openGallery();
    // tvVideo switches the gallery to its video grid, whose add tile follows the videos.
    gallery.getBinding().tvVideo.performClick();
    RecyclerView videos = gallery.getBinding().rvVideo;
    List<Videos> shown = gallery.getVideoGalleryAdapter().getItems();
    int before = shown.size();
    // Registering an exception for the picked file's path makes reading the video fail, which must
    // end in the save_fail toast with no item added.
    ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(DeviceMedia.video.getPath()), new IllegalArgumentException());
    cell(videos, before).performClick(); // the add tile
    DeviceMedia.pickFirst(main);
    waitUntil(() -> main.getString(R.string.save_fail).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(before, shown.size());
    // reset removes the registered exception; DeviceMedia is installed again before the second
    // pick.
    ShadowMediaMetadataRetriever.reset();
    DeviceMedia.install();
    cell(videos, before).performClick(); // the add tile
    DeviceMedia.pickFirst(main);
    waitUntil(() -> shown.size() == before + 1);
    assertEquals(main.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    Videos added = shown.get(before);
    // The new video is last, so index before in the server's list is the one just added.
    assertEquals(held("videos").get(before), added.getVideoUrl());
    assertEquals(before + 1, held("videos").size());
    HttpURLConnection video = (HttpURLConnection) new URL(added.getVideoUrl()).openConnection();
    // The served bytes equal the local file's length, showing the whole file went up.
    assertEquals(DeviceMedia.video.length(), video.getInputStream().readAllBytes().length);
    assertEquals(200, ((HttpURLConnection) new URL(added.getCoverUrl()).openConnection()).getResponseCode());
  }

  private void pickAge(MyInfoFragment info, int yearsBack) {
    // containerView's click opens the date picker dialog read below.
    info.getBinding().containerView.performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    Calendar born = Calendar.getInstance();
    ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(born.get(Calendar.YEAR) - yearsBack, 0, 1);
    picker.findViewById(R.id.date_picker_ok).performClick();
  }

  /** My info: an age under 18 is refused with nothing sent; an adult age is saved by user/update. */
  @Test
  public void myInfoSavesAndRefusesAnAgeUnder18() throws Exception {
    signIn("Gus");
    openGallery().getBinding().ivProfilePhoto.performClick();
    waitUntil(() -> find(main.getSupportFragmentManager(), MyInfoFragment.class) != null
        && find(main.getSupportFragmentManager(), MyInfoFragment.class).getView() != null);
    MyInfoFragment info = find(main.getSupportFragmentManager(), MyInfoFragment.class);
    pickAge(info, 16);
    // textView's click submits the form; for 16 it must stop at the age check.
    info.getBinding().textView.performClick();
    // Idling shows the refusal toast before it is read.
    ShadowLooper.idleMainLooper();
    assertEquals(main.getString(R.string.register_age_invalid), ShadowToast.getTextOfLatestToast());
    pickAge(info, 30);
    info.getBinding().textView.performClick();
    // Polls the server until user/update has stored age 30.
    waitUntil(() -> detail().get("age").getAsInt() == 30);
  }

  /**
   * Depth-first walk that appends each TextView's text plus a newline, children in order; a view
   * that is neither gives an empty string.
   */
  private static String texts(View view) {
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        out.append(texts(group.getChildAt(i)));
      }
    }
    return out.toString();
  }
}
