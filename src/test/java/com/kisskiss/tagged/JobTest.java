package com.kisskiss.tagged;

import android.app.Activity;

import com.global.net.base.NetworkApi;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

/**
 * What the job tests share: the backend stand-in on this machine with the app's API host setting
 * pointed at it (the app itself is the manifest's Application), and waits that run the main looper
 * while the app's network calls answer on their own threads.
 */
public abstract class JobTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    System.setProperty(NetworkApi.HOST_PROPERTY, BackendStandIn.start());
  }

  /** Runs the main looper (its clock too) until done answers true, for at most 10 s of real time. */
  protected static void waitUntil(Callable<Boolean> done) throws Exception {
    long end = System.currentTimeMillis() + 10_000;
    while (!Boolean.TRUE.equals(done.call())) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      Thread.sleep(10);
    }
  }

  protected static <T extends Activity> T start(Class<T> activity) {
    return Robolectric.buildActivity(activity).setup().get();
  }
}
