/*
 * Concrete chat gift item binding: it locates five child views by id in the inflated root and
 * passes them, with the root, up the constructor chain. The id table gives each child a slot in
 * the bindings array that mapBindings fills, with slot 0 the root. As the layout has no variables,
 * binding work is one dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ItemChatOtherGiftBindingImpl extends ItemChatOtherGiftBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.msg_time, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.iv_gift, 3);
    sViewsWithIds.put(R.id.iv_alert, 4);
    sViewsWithIds.put(R.id.send_progress, 5);
  }

  @NonNull
  public final ConstraintLayout root;

  // -1 marks everything dirty until the first executeBindings()
  public long dirtyFlags = -1L;

  public ItemChatOtherGiftBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemChatOtherGiftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: slot 2 (avatar) goes first, then 4 (alert), 3
    // (gift), 1 (time) and 5 (progress), so a wrong index here casts or passes the wrong view.
    super(bindingComponent, root, 0, (SimpleDraweeView) bindings[2], (ImageView) bindings[4], (SimpleDraweeView) bindings[3], (TextView) bindings[1], (ProgressBar) bindings[5]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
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
    return true;
  }
}
