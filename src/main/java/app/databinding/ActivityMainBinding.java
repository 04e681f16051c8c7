/*
 * Abstract binding base with no views or variables of its own; its constructor passes the
 * component, root view and observed-field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {

  public ActivityMainBinding(Object component, View view, final int localFieldCount) {
    super(component, view, localFieldCount);
  }
}
