/*
 * Abstract binding for the layout_im_card layout. It exposes four photo views, a tags layout and a
 * FlowLayout. The constructor stores the views that are exposed. The three-argument inflate fills
 * in the default binding component. The deprecated four-argument inflate builds the layout through
 * inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.ui.widget.FlowLayout;
import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingUtil;

public abstract class IMCardBinding extends ViewDataBinding {

  public final SimpleDraweeView photo1;

  public final SimpleDraweeView photo2;

  public final SimpleDraweeView photo3;

  public final SimpleDraweeView photo4;

  public final LinearLayout tagsLayout;

  public final FlowLayout flowLayout;

  /**
   * The four photo views share a type, so passing them out of order compiles and silently swaps
   * which slot shows which photo.
   */
  public IMCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView photo1, SimpleDraweeView photo2,
      SimpleDraweeView photo3, SimpleDraweeView photo4,
      ConstraintLayout rootLayout, LinearLayout tagsLayout,
      FlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.tagsLayout = tagsLayout;
    this.flowLayout = flowLayout;
  }

  public static IMCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IMCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for layout_im_card is not this type.
    return (IMCardBinding)inflateInternal(inflater, R.layout.layout_im_card, root, attachToRoot, component);
  }
}
