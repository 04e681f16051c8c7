/*
 * Abstract binding base that adds nothing to ViewDataBinding and only forwards its three
 * constructor arguments to it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class BaseSimpleBinding extends ViewDataBinding {

  public BaseSimpleBinding(Object component, View view, final int localFieldCount) {
    super(component, view, localFieldCount);
  }
}
