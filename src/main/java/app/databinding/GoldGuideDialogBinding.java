/*
 * Abstract binding for the gold guide dialog layout, keeping the description and go text views as
 * fields. The dialog itself is held in mClickListener through setClickListener, and a builder is
 * passed through setBuilder. inflate builds the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import app.payment.gold.GoldGuideDialog;
import androidx.databinding.DataBindingUtil;

public abstract class GoldGuideDialogBinding extends ViewDataBinding {

  public GoldGuideDialog mClickListener;

  public final TextView desc;

  public final TextView go;

  /**
   * The constructor takes six views in a fixed order; four of them are ImageView or TextView
   * pairs, so a swap compiles but misplaces views.
   */
  public GoldGuideDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goldIcon, ImageView goldIcon2, ImageView ivExit,
      TextView desc, TextView go, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.go = go;
  }

  public abstract void setClickListener(GoldGuideDialog clickListener);

  public abstract void setBuilder(GoldGuideDialog.GoldGuideDialogBuilder builder);

  public static GoldGuideDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoldGuideDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root is returned unattached and no
    // parent layout parameters are applied.
    return (GoldGuideDialogBinding)inflateInternal(inflater, R.layout.layout_gold_guide_dialog, null, false, component);
  }
}
