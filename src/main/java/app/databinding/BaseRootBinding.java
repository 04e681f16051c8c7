/*
 * Abstract binding base with no fields or methods of its own; it only forwards component, view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class BaseRootBinding extends ViewDataBinding {

  public BaseRootBinding(Object component, View view, final int localFieldCount) {
    super(component, view, localFieldCount);
  }
}
