/*
 * Concrete binding whose root view is a PagingRefreshLayout; the constructor takes it from slot 0
 * of the mapped bindings and hands it to the parent constructor, which exposes it as
 * refreshLayout. The layout has no observed fields (local field count 0), and executeBindings
 * writes nothing to views, only clearing dirtyFlags. invalidateAll at the end of construction sets
 * the single flag and requests a rebind, and hasPendingBindings is true only while that flag is
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.refresh.view.PagingRefreshLayout;

@SuppressWarnings("unchecked")
public class FragmentHomeNearbyBinding extends PagingRefreshBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long dirtyFlags = -1;

  public FragmentHomeNearbyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public FragmentHomeNearbyBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0, (PagingRefreshLayout) bindings[0]);
    // refreshLayout is available only after the parent constructor has stored it; this clears the
    // tag mapBindings used to find it.
    this.refreshLayout.setTag(null);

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
