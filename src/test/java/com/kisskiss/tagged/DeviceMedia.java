/*
 * Fakes the device's MediaStore for Robolectric tests. install writes a real JPEG and a short
 * video file into the cache directory, registers a frame for the video's path with the shadow
 * metadata retriever, registers this provider under the MediaStore authority and grants the
 * storage and camera permissions. query then answers each MediaStore query with a one-row cursor
 * that points at those two files. pickFirst drives a Matisse picker that a host activity has
 * launched and hands its result back to the host. install must run before any query or pick,
 * because query reads the static files that install sets.
 */
package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The device's media as the app's pickers read them: MediaStore holds one photo (a 1024x768 JPEG) and
 * one 10 s video (its first frame as the device's retriever decodes it), the media permissions granted.
 */
public final class DeviceMedia extends ContentProvider {
  /**
   * Set only by install and read by query; they stay null until install runs, so a matching query
   * made earlier throws NullPointerException.
   */
  static File photo;
  static File video;

  static void install() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    photo = new File(app.getCacheDir(), "photo.jpg");
    // An all-black 1024x768 image encoded as JPEG, so the photo decodes and has a real length for
    // the cursor row.
    ImageIO.write(new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB), "jpg", photo);
    video = new File(app.getCacheDir(), "video.mp4");
    Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    // The bitmap is registered for this exact path at time 1, so a retriever opened on the video
    // file returns a 320x240 frame.
    ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
    // Under MediaStore.AUTHORITY, every content URI the app queries for media resolves to this
    // class.
    Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
  }

  /** The picker the host has just started: the user taps its first item, and its answer goes back to the host. */
  static void pickFirst(Activity host) {
    // The host must already have called startActivityForResult; this takes and consumes the newest
    // such request.
    Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
    assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
    MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
    // Goes from the content root to its first child, then to that child's second child; the casts
    // throw if the picker's layout puts anything else there.
    ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    // Position 0 with id 1L is the first row; no row view is passed, so only the list's item-click
    // listener reacts.
    list.performItemClick(null, 0, 1L);
    // Delivers the picker's result code and data to the host as the answer to the original request
    // intent.
    shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    // Row values are positional against the caller's projection: the image row has 4 values and
    // the video row 5, and addRow throws IllegalArgumentException if the projection's length
    // differs.
    MatrixCursor cursor = new MatrixCursor(projection);
    // "images" is tested first, so a path with both words counts as an image; any other path gets
    // an empty cursor.
    if (uri.getPath().contains("images")) {
      cursor.addRow(new Object[] {1L, "image/jpeg", photo.getPath(), photo.length()});
    } else if (uri.getPath().contains("video")) {
      cursor.addRow(new Object[] {2L, "video/mp4", video.getPath(), video.length(), 10_000L});
    }
    return cursor;
  }

  /**
   * The rest of the provider contract is inert: writes change nothing and report null or 0 rows.
   */
  @Override public boolean onCreate() { return true; }
  @Override public String getType(Uri uri) { return null; }
  @Override public Uri insert(Uri uri, ContentValues values) { return null; }
  @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
  @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
