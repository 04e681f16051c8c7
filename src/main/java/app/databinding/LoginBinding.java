/*
 * Gives typed access to the login screen's views: an agreement checkbox, a policy text with URL
 * spans, and the login, register and facebookButton controls. It also holds a view model and a
 * click handler. The views are fixed at construction, and the two variables are plain fields that
 * stay null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.baselib.view.UrlSpanTextView;
import com.global.zawa.user.login.LoginFragment;
import com.global.zawa.user.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  public final CheckBox agreeCheck;

  public final UrlSpanTextView policyText;

  public final TextView loginButton;

  public final TextView registerText;

  public final TextView facebookButton;

  public LoginViewModel mViewModel;

  public LoginFragment.LoginClickHandler mListener;

  /**
   * Arguments are positional and in a different order from the fields, with logoView between
   * registerText and policyText. Swapped TextView arguments would bind the wrong view.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheck, TextView loginButton, TextView registerText, ImageView logoView,
      UrlSpanTextView policyText, TextView facebookButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.policyText = policyText;
    this.loginButton = loginButton;
    this.registerText = registerText;
    this.facebookButton = facebookButton;
  }
}
