/*
 * Concrete binding that wires three click listeners and keeps backIcon's enabled state in step
 * with the observable hasAvatar boolean of a ProfilePhotoViewModel. setViewModel and setHandler
 * store their value in the parent's field, set a dirty bit and request a rebind. executeBindings
 * reads getHasAvatar, registers that ObservableField as local field 0 and passes its unboxed value
 * to setEnabledState. Later changes to the field arrive through onFieldChange and onChangeVisible,
 * which set bit 0x1 for the next pass, while clicks go through BindingClickListener into onClick
 * and on to the current handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;

import com.kisskiss.tagged.R;

@SuppressWarnings("unchecked")
public class FragmentProfilePhotoBinding extends ProfilePhotoBinding implements BindingClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
      sViewsWithIds = new SparseIntArray();
      // tv_tip_1 and avatar_tip are located by id rather than by binding tag, and land in slots 4
      // and 5 of the bindings array.
      sViewsWithIds.put(R.id.tv_tip_1, 4);
      sViewsWithIds.put(R.id.avatar_tip, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // listener
  public final android.view.View.OnClickListener avatarClickListener;

  // listener
  public final android.view.View.OnClickListener closeClickListener;

  // listener
  public final android.view.View.OnClickListener uploadClickListener;

  public long dirtyFlags = -1;

  public FragmentProfilePhotoBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the size of the bindings array: the root in slot 0, the tagged views in slots 1 to 3
    // and the two id-mapped views in 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentProfilePhotoBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Local field count 1 reserves the single observable slot that updateRegistration(0, …) uses
    // in executeBindings.
    super(_bindingComponent, _root, 1, (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[3], (com.facebook.drawee.view.SimpleDraweeView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4]);
    this.backIcon.setTag(null);
    this.photoView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);

    setRootTag(_root);
    // listeners
    avatarClickListener = new BindingClickListener(this, 1);
    closeClickListener = new BindingClickListener(this, 3);
    uploadClickListener = new BindingClickListener(this, 2);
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
      // Flag 3 (0x8) marks a full rebind. It is the only bit that makes executeBindings attach the
      // click listeners, and it also matches the 0xb mask, so the enabled state is recomputed.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the hasAvatar field registered in executeBindings; no other id is
            // observed, so any other id reports no change.
            return onChangeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVisible(androidx.databinding.ObservableField<java.lang.Boolean> Visible,
      int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized (this) {
        // Only sets flag 0; a true return tells ViewDataBinding to schedule the rebind that
        // consumes it.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and reset under the lock, so a setter that runs while views are being
    // updated sets a fresh bit and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.global.zawa.user.login.profile.ProfilePhotoViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxVisibleGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasAvatar = null;
    java.lang.Boolean viewModelHasAvatar1 = null;

    // 0xb is flags 0, 1 and 3: a hasAvatar change, a new view model or a full invalidate. For
    // example setViewModel leaves 0x2, and 0x2 & 0xb = 0x2, so the value is read again.
    if ((dirtyFlags & 0xbL) != 0) {



          if (viewModel != null) {
            // read viewModel.hasAvatar
            viewModelHasAvatar = viewModel.getHasAvatar();
          }
          // Runs even when the field is null, so the registration moves off a replaced model's
          // field; registering null just empties slot 0.
          updateRegistration(0, viewModelHasAvatar);


          // With no view model or no field the Boolean stays null, and safeUnbox turns null into
          // false, so backIcon then gets setEnabledState(false).
          if (viewModelHasAvatar != null) {
            // read viewModel.hasAvatar.get()
            viewModelHasAvatar1 = viewModelHasAvatar.get();
          }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasAvatar.get())
        androidxDatabindingViewDataBindingSafeUnboxVisibleGet = ViewDataBinding.safeUnbox(viewModelHasAvatar1);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      app.ui.ext.ViewBindingAdapters.setEnabledState(this.backIcon, androidxDatabindingViewDataBindingSafeUnboxVisibleGet);
    }
    // Only a full invalidate (0x8) reaches this branch, so the listeners are attached on the first
    // pass and again only after invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {

      // Routes per the switch in onClick: backIcon id 3 calls takePhoto, photoView id 2 calls
      // requestPhotoPermission, titleText id 1 calls skipPhoto.
      this.backIcon.setOnClickListener(closeClickListener);
      this.photoView.setOnClickListener(uploadClickListener);
      this.titleText.setOnClickListener(avatarClickListener);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // The handler is read at click time, so the latest setHandler value is used; while it is null,
    // clicks do nothing.
    com.global.zawa.user.login.profile.ProfilePhotoFragment.PhotoActions androidBinding = mListener;
    boolean androidBindingJavaLangObjectNull = false;



    androidBindingJavaLangObjectNull = (androidBinding) != (null);
    if (androidBindingJavaLangObjectNull) {




        // Source ids other than 1, 2 and 3 match no case and call nothing.
        switch(sourceId) {
            case 1: {

                androidBinding.skipPhoto();
                break;
            }
            case 2: {

                androidBinding.requestPhotoPermission();
                break;
            }
            case 3: {

                androidBinding.takePhoto();
                break;
            }
        }
    }
  }
  @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 and 2 are the same ids setViewModel and setHandler pass to notifyPropertyChanged; any
        // other id returns false, which tells the caller this layout has no such variable.
        switch (variableId) {
            case 9 :
                setViewModel((com.global.zawa.user.login.profile.ProfilePhotoViewModel) variable);
                return true;
            case 2 :
                setHandler((com.global.zawa.user.login.profile.ProfilePhotoFragment.PhotoActions) variable);
                return true;
        }
        return false;
    }

  public void setHandler(@Nullable com.global.zawa.user.login.profile.ProfilePhotoFragment.PhotoActions Handler) {
    this.mListener = Handler;
    synchronized (this) {
      // Bit 0x4 is outside both masks in executeBindings, so the rebind it requests changes no
      // view; the new handler takes effect through onClick.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.global.zawa.user.login.profile.ProfilePhotoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 is inside the 0xb mask, so the next pass re-reads hasAvatar from the new model and
      // re-registers slot 0.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.hasAvatar
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): handler
      flag 3 (0x8L): null
    flag mapping end*/
}
