/*
 * Holds typed references to the views of the audio-recording layout: cancel and record icons,
 * duration, hint and status texts, the root layout and six wave icons. It also inflates that
 * layout through the data-binding library. A concrete subclass passes the views from the inflated
 * hierarchy to the constructor, which stores each one once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public abstract class AudioRecordingBinding extends ViewDataBinding {
  public final ImageView cancelIcon;

  public final TextView durationText;

  public final TextView hintText;

  public final ImageView recordIcon;

  public final ConstraintLayout rootLayout;

  public final TextView statusText;

  public final ImageView waveIcon1;

  public final ImageView waveIcon2;

  public final ImageView waveIcon3;

  public final ImageView waveIcon4;

  public final ImageView waveIcon5;

  public final ImageView waveIcon6;

  /**
   * Parameters come in a different order from the field declarations (recordIcon is second here),
   * so a subclass must follow this list. Swapping two ImageView or two TextView arguments would
   * still compile but would bind the wrong view.
   */
  public AudioRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon, ImageView recordIcon, TextView durationText, TextView hintText,
      TextView statusText, ConstraintLayout rootLayout, ImageView waveIcon1, ImageView waveIcon2,
      ImageView waveIcon3, ImageView waveIcon4, ImageView waveIcon5, ImageView waveIcon6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.durationText = durationText;
    this.hintText = hintText;
    this.recordIcon = recordIcon;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.waveIcon1 = waveIcon1;
    this.waveIcon2 = waveIcon2;
    this.waveIcon3 = waveIcon3;
    this.waveIcon4 = waveIcon4;
    this.waveIcon5 = waveIcon5;
    this.waveIcon6 = waveIcon6;
  }

  /**
   * Uses the library's default binding component. When root is false, parent still supplies layout
   * parameters, but the caller attaches the view.
   */
  public static AudioRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root) {
    return inflate(inflater, parent, root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean root, Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // layout_audio_recording.
    return (AudioRecordingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_audio_recording, parent, root, component);
  }
}
