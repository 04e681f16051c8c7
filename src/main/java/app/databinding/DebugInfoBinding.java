/*
 * Gives typed access to a debug-info layout with a text view and a copy button;
 * DebugInfoBindingImpl supplies both views from the inflated hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DebugInfoBinding extends ViewDataBinding {
  public final Button copyButton;

  public final TextView debugInfoText;

  /**
   * Button first, then text: the subclass passes bindings[2] and then bindings[1] in that order.
   */
  public DebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyButton, TextView debugInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.debugInfoText = debugInfoText;
  }
}
