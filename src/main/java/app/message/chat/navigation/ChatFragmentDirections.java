/*
 * Builds the navigation action from the chat screen to the image viewer.
 * actionChatFragmentToDallaRaFragment wraps the two URLs and the gif flag in an
 * ActionChatFragmentToDallaRaFragment. Its constructor rejects null URLs and fills an arguments
 * map. As a NavDirections, it gives the navigation component the destination through getActionId
 * and the Bundle to pass along through getArguments.
 */
package app.message.chat.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.kisskiss.tagged.R;

import java.util.HashMap;

/**
 * Navigation from the chat screen to the image viewer. The bundle keys here must match those read
 * by DallaRaFragmentArgs.fromBundle.
 */
public class ChatFragmentDirections {
  public ChatFragmentDirections() {
  }

  public static ActionChatFragmentToDallaRaFragment actionChatFragmentToDallaRaFragment(
      String tempUrl, String originUrl, boolean isGif) {
    return new ActionChatFragmentToDallaRaFragment(tempUrl, originUrl, isGif);
  }

  /**
   * Holds one navigation request. Unlike DallaRaFragmentArgs, its equality and hash also take the
   * action id into account.
   */
  public static class ActionChatFragmentToDallaRaFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionChatFragmentToDallaRaFragment(String tempUrl,
        String originUrl, boolean isGif) {
      // A null URL throws IllegalArgumentException before anything is stored under its key; isGif
      // is a primitive and needs no check.
      if (tempUrl == null) {
        throw new IllegalArgumentException("Argument \"temp_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("temp_url", tempUrl);
      if (originUrl == null) {
        throw new IllegalArgumentException("Argument \"origin_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin_url", originUrl);
      this.arguments.put("isGif", isGif);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // After the constructor all three keys are in the map, so all three values are written. A
      // key removed from the public map would simply be left out of the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("temp_url")) {
        String tempUrl = (String) arguments.get("temp_url");
        __result.putString("temp_url", tempUrl);
      }
      if (arguments.containsKey("origin_url")) {
        String originUrl = (String) arguments.get("origin_url");
        __result.putString("origin_url", originUrl);
      }
      if (arguments.containsKey("isGif")) {
        boolean isGif = (boolean) arguments.get("isGif");
        __result.putBoolean("isGif", isGif);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the navigation graph action this request follows.
      return R.id.action_chatFragment_to_dallaRaFragment;
    }

    @SuppressWarnings({"unchecked", "Cast"})
    public boolean isGif() {
      // Unboxes the Boolean put in by the constructor.
      return (boolean) arguments.get("isGif");
    }

    @SuppressWarnings({"unchecked", "Cast"})
    public String getOriginUrl() {
      return (String) arguments.get("origin_url");
    }

    @SuppressWarnings({"unchecked", "Cast"})
    public String getTempUrl() {
      return (String) arguments.get("temp_url");
    }

    @Override
    @SuppressWarnings({"unchecked", "NullableProblems"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionChatFragmentToDallaRaFragment.class != object.getClass()) {
          return false;
      }
      ActionChatFragmentToDallaRaFragment that = (ActionChatFragmentToDallaRaFragment) object;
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
      // Actions with the same arguments are still unequal if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // This uses the same mix as DallaRaFragmentArgs.hashCode, with the action id folded in
      // last. For "a", "b", true the value before that step is 126047, then 126047*31 = 3907457
      // plus the action id.
      int result = 1;
      result = 31 * result + (getTempUrl() != null ? getTempUrl().hashCode() : 0);
      result = 31 * result + (getOriginUrl() != null ? getOriginUrl().hashCode() : 0);
      result = 31 * result + (isGif() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id ahead of the arguments, for example
      // ActionChatFragmentToDallaRaFragment(actionId=...){tempUrl=a, originUrl=b, isGif=true}.
      return "ActionChatFragmentToDallaRaFragment("
          + "actionId=" + getActionId()
          + "){"
          + "tempUrl=" + getTempUrl()
          + ", originUrl=" + getOriginUrl()
          + ", isGif=" + isGif()
          + "}";
    }
  }
}
