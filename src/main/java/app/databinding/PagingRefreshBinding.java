/*
 * Exposes its layout's PagingRefreshLayout as a single final field, set once by the constructor;
 * no variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.global.refresh.view.PagingRefreshLayout;

public abstract class PagingRefreshBinding extends ViewDataBinding {
  public final PagingRefreshLayout refreshLayout;

  public PagingRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
