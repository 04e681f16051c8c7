/*
 * Concrete ChatFrameBinding for a layout with no variables or expressions: the root view itself is
 * the frame, and binding work reduces to one dirty flag. The constructor maps the root, clears its
 * tag, registers this binding on it and marks it dirty; executeBindings later clears the flag,
 * which is all hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ChatFrameBindingImpl extends ChatFrameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // -1 marks everything dirty until the first executeBindings()
  public long dirtyFlags = -1L;

  public ChatFrameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for one slot, which with no includes and no id table holds only the root at
    // index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ChatFrameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
    this.frame.setTag(null);
    setRootTag(root);
    // Overwrites the initial -1 with 1 and schedules a rebind, so hasPendingBindings stays true
    // until the first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int index, Object variable) {
    // Accepts any index and value without storing anything and reports success.
    return true;
  }
}
