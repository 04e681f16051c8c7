/*
 * Abstract binding with no views or variables; ConstraintBindingImpl keeps its root in its own
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PlaceholderBinding extends ViewDataBinding {

  public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
