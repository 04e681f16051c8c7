/*
 * Binds a popup guide layout (an outer frame, an inner guide frame and three images) to a
 * GuideModel. The layout is inflated without a parent, so the caller must place the returned root
 * view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import home.popup.GuideModel;
import com.kisskiss.tagged.R;

public abstract class HomePopGuideDialogBinding extends ViewDataBinding {
  public final ImageView imageA;

  public final ImageView imageB;

  public final ImageView imageC;

  public final FrameLayout rootFrame;

  public final FrameLayout guideFrame;

  /**
   * Null until a model is assigned; setModel is the declared way to change it.
   */
  public GuideModel mModel;

  public HomePopGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ImageView imageA, ImageView imageB, ImageView imageC,
      FrameLayout guideFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.rootFrame = rootFrame;
    this.guideFrame = guideFrame;
  }

  /**
   * Takes no parent, unlike the list-item bindings, because the root is never attached at
   * inflation time.
   */
  public static HomePopGuideDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePopGuideDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach false, the root gets no layout parameters from a container.
    // Whatever it is later added to must supply them.
    return (HomePopGuideDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_pop_guide_dialog, null, false, component);
  }

  public abstract void setModel(GuideModel model);
}
