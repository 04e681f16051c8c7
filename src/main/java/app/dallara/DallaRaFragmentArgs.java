/*
 * Reads the image viewer screen's arguments from a Bundle and exposes them through typed getters.
 * fromBundle copies the two URL strings and the isGif flag into the arguments map. The getters,
 * equals, hashCode and toString all read back from that map, so an instance is fully usable only
 * once fromBundle has filled it.
 */
package app.dallara;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DallaRaFragmentArgs implements NavArgs {
  /**
   * Keys are the bundle keys; values are the two Strings and a boxed Boolean.
   */
  public final HashMap arguments = new HashMap();

  public DallaRaFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static DallaRaFragmentArgs fromBundle(Bundle bundle) {
    DallaRaFragmentArgs __result = new DallaRaFragmentArgs();
    // Lets the bundle unmarshal its contents with this app's class loader before any value is
    // read.
    bundle.setClassLoader(DallaRaFragmentArgs.class.getClassLoader());
    // Each argument is required: a missing key or a null string throws IllegalArgumentException.
    // The checks run in order, so the first problem found is the one reported.
    if (bundle.containsKey("temp_url")) {
      String tempUrl;
      tempUrl = bundle.getString("temp_url");
      if (tempUrl == null) {
        throw new IllegalArgumentException("Argument \"temp_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("temp_url", tempUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"temp_url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("origin_url")) {
      String originUrl;
      originUrl = bundle.getString("origin_url");
      if (originUrl == null) {
        throw new IllegalArgumentException("Argument \"origin_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("origin_url", originUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"origin_url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isGif")) {
      boolean isGif;
      // getBoolean cannot return null, so isGif needs only the presence check.
      isGif = bundle.getBoolean("isGif");
      __result.arguments.put("isGif", isGif);
    } else {
      throw new IllegalArgumentException("Required argument \"isGif\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isGif() {
    // Unboxes the stored Boolean, which the map holds only after fromBundle.
    return (boolean)arguments.get("isGif");
  }

  @SuppressWarnings("unchecked")
  public String getOriginUrl() {
    return (String)arguments.get("origin_url");
  }

  @SuppressWarnings("unchecked")
  public String getTempUrl() {
    return (String)arguments.get("temp_url");
  }

  @Override
  @SuppressWarnings({"unchecked", "NullableProblems"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DallaRaFragmentArgs.class != object.getClass()) {
        return false;
    }
    DallaRaFragmentArgs that = (DallaRaFragmentArgs) object;
    // Two instances are equal when each key is present in both or in neither and the values match,
    // with two null strings counted as equal.
    if (arguments.containsKey("temp_url") != that.arguments.containsKey("temp_url")) {
      return false;
    }
    if (getTempUrl() != null ? !getTempUrl().equals(that.getTempUrl()) : that.getTempUrl() != null) {
      return false;
    }
    if (arguments.containsKey("origin_url") != that.arguments.containsKey("origin_url")) {
      return false;
    }
    if (getOriginUrl() != null ? !getOriginUrl().equals(that.getOriginUrl()) : that.getOriginUrl() != null) {
      return false;
    }
    if (arguments.containsKey("isGif") != that.arguments.containsKey("isGif")) {
      return false;
    }
    if (isGif() != that.isGif()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: tempUrl "a", originUrl "b" and isGif false give 31*1+97=128, then 31*128+98=4066,
    // then 31*4066+0=126046.
    result = 31 * result + (getTempUrl() != null ? getTempUrl().hashCode() : 0);
    result = 31 * result + (getOriginUrl() != null ? getOriginUrl().hashCode() : 0);
    result = 31 * result + (isGif() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DallaRaFragmentArgs{"
        + "tempUrl=" + getTempUrl()
        + ", originUrl=" + getOriginUrl()
        + ", isGif=" + isGif()
        + "}";
  }
}
