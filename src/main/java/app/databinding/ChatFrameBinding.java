/*
 * Abstract data binding that exposes one FrameLayout to callers; ChatFrameBindingImpl supplies
 * that frame from the mapped root and tracks rebinding state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ChatFrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  public ChatFrameBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frame) {
    super(bindingComponent, root, localFieldCount);
    this.frame = frame;
  }
}
