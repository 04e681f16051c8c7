/*
 * Concrete binding for the item_chat_me_gift layout: its constructor maps six views, passes five
 * of them to ChatMeGiftBinding in that constructor's parameter order and keeps the
 * ConstraintLayout root as rootLayout. It binds no variables and observes no fields, so
 * invalidateAll sets a single flag and requests a rebind, and executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public class ItemChatMeGiftBinding extends ChatMeGiftBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      sViewsWithIds = new SparseIntArray();
      // Views 1 to 5 are located by id into these slots of the bindings array; slot 0 is the root,
      // which gives the array size 6 used in the constructor.
      sViewsWithIds.put(R.id.msg_time, 1);
      sViewsWithIds.put(R.id.avatar, 2);
      sViewsWithIds.put(R.id.iv_gift, 3);
      sViewsWithIds.put(R.id.iv_alert, 4);
      sViewsWithIds.put(R.id.send_progress, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ItemChatMeGiftBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemChatMeGiftBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameters: avatar 2, iv_alert 4, iv_gift 3,
    // msg_time 1, send_progress 5. Swapping them would fail the casts or, for the two
    // SimpleDraweeViews, hand over the wrong view.
    super(_bindingComponent, _root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[2], (android.widget.ImageView) bindings[4], (com.facebook.drawee.view.SimpleDraweeView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.ProgressBar) bindings[5]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
      // The single flag stands for a full rebind; with nothing bound it only keeps
      // hasPendingBindings true until the next pass.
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
