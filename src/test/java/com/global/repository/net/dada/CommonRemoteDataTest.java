/*
 * Checks CommonRemoteData.valid under Robolectric with a plain Application: the exact "success"
 * passes, while a different case and a null message both fail.
 */
package com.global.repository.net.dada;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The backend's plain answer counts as done only when its msg is exactly "success". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonRemoteDataTest {

  @Test
  public void onlySuccessIsValid() {
    assertTrue(new CommonRemoteData("success").valid());
    assertFalse(new CommonRemoteData("Success").valid());
    // Null must return false rather than throw.
    assertFalse(new CommonRemoteData(null).valid());
  }
}
