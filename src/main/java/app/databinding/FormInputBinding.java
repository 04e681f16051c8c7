/*
 * Abstract binding for a form row that holds a container, an input field, an underline and title
 * and subtitle text views as public final fields, each set once by the constructor. A status
 * number lives in the public mStatus field, and the abstract setStatus leaves its handling to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FormInputBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final EditText inputView;

  /**
   * Plain mutable int, 0 until something assigns it; setting it directly does not request a
   * rebind.
   */
  public int mStatus;
  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View underlineView;

  public FormInputBinding(Object component, View view, final int localFieldCount,
      View underlineView, EditText inputView, FrameLayout flContainer, RadioGroup radioGroup,
      TextView subTitleView, TextView titleView, TextView statusView) {
    super(component, view, localFieldCount);
    this.underlineView = underlineView;
    this.inputView = inputView;
    this.flContainer = flContainer;
    this.titleView = titleView;
    this.subTitleView = subTitleView;
  }

  public abstract void setStatus(int status);
}
