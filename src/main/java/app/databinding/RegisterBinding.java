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

/**
 * Binding for the register screen. It holds the view model and the action handler set on it.
 */
@SuppressWarnings("unchecked")
public abstract class RegisterBinding extends ViewDataBinding {

  public RegisterViewModel mViewModel;
  @NonNull
  public final ImageView btnDeleteInput;

  @NonNull
  public final DrawableTextView btnNext;

  @NonNull
  public final DrawableTextView btnSendGift;

  @NonNull
  public final EditText etInput;

  public RegisterFragment.RegisterActions mHandler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Of the nine views passed in, only etInput, btnDeleteInput, tvTitle, btnNext and btnSendGift
   * are kept. The others can be reached only through the root.
   */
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
  }
}
