/*
 * Abstract binding for a registration form that holds an input field, a delete-input button, a
 * title and two action buttons, plus a RegisterViewModel and a RegisterFragment.RegisterActions
 * handler in plain mutable fields. The shorter constructor stores the five common views and sets
 * the gender buttons, name field and next button to null; the longer one also stores those four.
 * Code reading maleButton, femaleButton, etName or nextButton must therefore handle null when the
 * binding came through the shorter constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.login.register.RegisterViewModel;

import com.global.baselib.ui.widget.DrawableTextView;
import com.global.zawa.user.login.register.RegisterFragment;

@SuppressWarnings("unchecked")
public abstract class RegisterBinding extends ViewDataBinding {

  /**
   * Plain field with no setter here, so assigning it requests no rebind by itself.
   */
  public RegisterViewModel mViewModel;
  @NonNull
  public final ImageView btnDeleteInput;

  @NonNull
  public final DrawableTextView btnNext;

  @NonNull
  public final DrawableTextView btnSendGift;

  @NonNull
  public final EditText etInput;

  /**
   * Like mViewModel, a plain field that starts null and is not tied to any dirty flag in this
   * class.
   */
  public RegisterFragment.RegisterActions mHandler;

  @NonNull
  public final TextView tvTitle;

  public final TextView maleButton;

  public final TextView femaleButton;

  public final EditText etName;

  public final ImageView nextButton;

  public RegisterBinding(Object component, View view, final int localFieldCount,
      TextView tvAdditionalInfo, EditText etInput, TextView tvCheckTip, ImageView btnDeleteInput,
      TextView tvInputLabel, TextView tvTitle, DrawableTextView btnNext,
      DrawableTextView btnSendGift, TextView tvResult) {
    super(component, view, localFieldCount);
    this.etInput = etInput;
    this.btnDeleteInput = btnDeleteInput;
    this.tvTitle = tvTitle;
    this.btnNext = btnNext;
    this.btnSendGift = btnSendGift;
    // These four stay null for every binding built through this constructor.
    this.maleButton = null;
    this.femaleButton = null;
    this.etName = null;
    this.nextButton = null;
  }

  /**
   * The views RegisterFragment reads: gender buttons, name input and next button.
   */
  public RegisterBinding(Object component, View view, final int localFieldCount,
      TextView tvAdditionalInfo, EditText etInput, TextView tvCheckTip, ImageView btnDeleteInput,
      TextView tvInputLabel, TextView tvTitle, DrawableTextView btnNext,
      DrawableTextView btnSendGift, TextView tvResult, TextView maleButton, TextView femaleButton,
      EditText etName, ImageView nextButton) {
    super(component, view, localFieldCount);
    this.etInput = etInput;
    this.btnDeleteInput = btnDeleteInput;
    this.tvTitle = tvTitle;
    this.btnNext = btnNext;
    this.btnSendGift = btnSendGift;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.etName = etName;
    this.nextButton = nextButton;
  }
}
