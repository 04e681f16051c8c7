/*
 * Abstract binding for the greetings dialog layout, exposing its root, content frame, badge and
 * greetings list plus a bindable GreetingsItem. Callers create it with inflate, which loads the
 * layout through the default binding component with no parent; subclasses implement setItem to
 * hand the item to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kisskiss.tagged.R;

import app.greeting.ui.GreetingDialog.GreetingsItem;
import androidx.databinding.DataBindingUtil;

@SuppressWarnings("unchecked")
public abstract class ImGreetingsDialogBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RecyclerView greetingsList;

  @Bindable
  public GreetingsItem mItem;

  public ImGreetingsDialogBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, TextView textView, TextView textView1, FrameLayout contentFrame,
      ImageView badge, RecyclerView greetingsList, TextView rechargeBtn) {
    // The three TextView arguments are not stored, so callers reach only the four views kept in
    // the fields below.
    super(bindingComponent, root, localFieldCount);
    this.root = rootLayout;
    this.contentFrame = contentFrame;
    this.badge = badge;
    this.greetingsList = greetingsList;
  }

  public abstract void setItem(@Nullable GreetingsItem item);

  @NonNull
  public static ImGreetingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent()
        );
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("deprecation")
  public static ImGreetingsDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and no
    // parent layout parameters are applied, so the caller adds the root to its dialog.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_im_greetings_dialog, null, false, component);
  }
}
