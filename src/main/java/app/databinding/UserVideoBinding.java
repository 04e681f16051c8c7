/*
 * Abstract binding for the user video screen: it exposes the cover image and video view, and holds
 * the CloseListener in mCallbacks. ActivityUserVideoBinding implements setCallbacks and reads
 * mCallbacks when the cover image is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.user.detail.UserVideoActivity;

public abstract class UserVideoBinding extends ViewDataBinding {

  /**
   * Read on each click, not copied into a view, so a change takes effect on the next click.
   */
  public UserVideoActivity.CloseListener mCallbacks;

  public final ImageView coverImage;

  public final VideoView videoView;

  public UserVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.videoView = videoView;
  }

  public abstract void setCallbacks(UserVideoActivity.CloseListener callbacks);
}
