/*
 * Boots the app the way the launcher would and dumps what ends up on screen. main starts the
 * backend through BackendStandIn, puts its host in the NetworkApi host property, and runs start
 * through JUnitCore so that Robolectric creates the application. start builds the package's
 * launcher activity and follows each activity it starts until none follows. print then writes the
 * last activity's fragments and view tree to standard output and tries to render that activity to
 * target/screen.png at 720×1280.
 */
package com.kisskiss.tagged;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): starts the app as Android would, under Robolectric, and prints what is
 * on screen. Not a test: it asserts nothing, and its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  public static void main(String[] args) throws Exception {
    // The backend stand-in (stubs/backend) on 127.0.0.1; the app's API host setting points at it.
    String host = backend.BackendStandIn.start();
    // Set before JUnitCore runs below, so the property is already in the JVM when Robolectric
    // creates the application.
    System.setProperty(com.global.net.base.NetworkApi.HOST_PROPERTY, host);
    System.out.println("backend stand-in: " + host);
    try {
      // The class is loaded only to see whether it is on the classpath. Without it Robolectric has
      // no Application to start, so main prints a note and ends with status 0 instead of running
      // start.
      Class.forName("com.global.zawa.BaseApplication");
    } catch (ClassNotFoundException e) {
      System.out.println("The Application class com.global.zawa.BaseApplication does not compile yet"
          + " (see left-out.txt): nothing to start.");
      System.exit(0);
    }
    // Failures are printed as "stopped" traces rather than rethrown, and the process exits with
    // status 0 whether or not start failed.
    JUnitCore.runClasses(AppStart.class).getFailures()
        .forEach(f -> System.out.println("stopped: " + f.getTrace()));
    System.exit(0);
  }

  @Test
  public void start() throws Exception {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    // The launch intent is resolved by the package manager, as the system would. The code below
    // reads launch.getComponent() without a null check.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity launcher = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();
    // Two seconds of main-looper time let work posted with a delay run, so an activity started by
    // the launcher is recorded before getNextStartedActivity reads it.
    ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
    Activity shown = launcher;
    Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
    // Each activity that is started is built and set up as the first one was, and then asked for
    // its own next start. The walk stops when nothing was started or the intent has no component,
    // and only the last activity reached is printed.
    while (next != null && next.getComponent() != null) {
      System.out.println("started: " + next.getComponent().getClassName());
      shown = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
          .setup().get();
      ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
      next = Shadows.shadowOf(shown).getNextStartedActivity();
    }
    print(shown);
  }

  private static void print(Activity activity) {
    System.out.println("activity: " + activity.getClass().getName()
        + (activity.isFinishing() ? " (finishing)" : ""));
    // Only a FragmentActivity has a support FragmentManager; for plain activities only the view
    // tree is printed.
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        printFragment(f, "  ");
      }
    }
    View root = activity.getWindow().getDecorView();
    tree(root, "  ");
    // Measure, layout and draw at a fixed 720×1280 size. Any Throwable, including one from native
    // graphics, becomes a "no screenshot" line, so the text dump printed above still stands.
    try {
      root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 720, 1280);
      Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
      root.draw(new android.graphics.Canvas(bitmap));
      // Relative path, resolved against the working directory. If target does not exist,
      // FileOutputStream throws and the catch below reports it.
      File out = new File("target/screen.png");
      try (FileOutputStream stream = new FileOutputStream(out)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      }
      System.out.println("screenshot: " + out.getAbsolutePath());
    } catch (Throwable e) {
      System.out.println("no screenshot: " + e);
    }
  }

  /**
   * Each level of child fragments adds two spaces of indent.
   */
  private static void printFragment(Fragment fragment, String indent) {
    System.out.println("fragment:" + indent + fragment.getClass().getName());
    for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
      printFragment(child, indent + "  ");
    }
  }

  private static void tree(View view, String indent) {
    String id = "";
    // Views with generated ids have no resource entry, so getResourceEntryName throws and the
    // numeric id is printed instead.
    if (view.getId() != View.NO_ID) {
      try {
        id = " #" + view.getResources().getResourceEntryName(view.getId());
      } catch (Exception e) {
        id = " #" + view.getId();
      }
    }
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println("view:" + indent + view.getClass().getSimpleName() + id + text
        + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        tree(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
