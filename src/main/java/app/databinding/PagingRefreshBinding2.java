/*
 * Abstract binding that exposes a PagingRefreshLayout as the public final refreshLayout, assigned
 * once in the constructor after ViewDataBinding is initialised from component, view and
 * observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.global.refresh.view.PagingRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class PagingRefreshBinding2 extends ViewDataBinding {

  @NonNull
  public final PagingRefreshLayout refreshLayout;

  public PagingRefreshBinding2(Object component, View view, final int localFieldCount,
      PagingRefreshLayout refreshLayout) {
    super(component, view, localFieldCount);
    this.refreshLayout = refreshLayout;
  }
}
