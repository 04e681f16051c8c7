/*
 * Concrete binding whose layout has only a root FrameLayout and no bound variables or observed
 * fields. The short constructor maps the root into a one-slot array and hands it to the long one.
 * The long constructor stores slot 0 as rootLayout, records the binding on the root and calls
 * invalidateAll, which sets the dirty flag and requests a rebind. executeBindings writes nothing
 * to views and only resets the flag, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ActivityMainBinding2 extends ActivityMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  /**
   * Any non-zero value counts as pending; the -1 start lasts only until the constructor's
   * invalidateAll replaces it with 1.
   */
  public long dirtyFlags = -1;

  public ActivityMainBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ActivityMainBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Drops the layout tag that mapBindings used to locate this view.
    this.rootLayout.setTag(null);

    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
  }

}
