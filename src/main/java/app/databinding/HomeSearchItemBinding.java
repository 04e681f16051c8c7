/*
 * Binds a home search item, made of a clickable root, a title text and a clickable image, to a
 * home view model and a presenter. Setters, observable-field changes and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only what they cover. Clicks flow through two BindingClickListener
 * callbacks into onClick, which calls the presenter read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import app.home.HomePresenter;
import com.global.zawa.home.HomeViewModel;

public class HomeSearchItemBinding extends HomeFragmentBinding2 implements BindingClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map: all three views are found through their binding tags, so mapBindings needs only the
   * slot count.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public final ImageView mboundView2;

  public final TextView mboundView1;

  public final ConstraintLayout mboundView0;

  /**
   * Passes id 2 to onClick for image clicks; mCallback1 passes id 1 for root clicks.
   */
  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback1;

  /**
   * Bit meanings are listed at the end of the class. -1 marks everything dirty until the
   * constructor's invalidateAll narrows it to 0x8.
   */
  public long mDirtyFlags = -1L;

  public HomeSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public HomeSearchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used to observe viewModel.title.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (ConstraintLayout) bindings[0] ;
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1] ;
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2] ;
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback2 = new BindingClickListener(this, 2);
    // The listeners are created once here but attached only during a pass with bit 0x8 set, which
    // is the first pass or any pass after invalidateAll.
    this.mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 forces a full pass. It is inside the 0xb mask for the title and also triggers
        // attaching the click listeners.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered observable: the view model's title field.
            return onViewModelFieldChange((ObservableField<java.lang.String>) variable, fieldId);
    }
    return false;
  }

  public final boolean onViewModelFieldChange(ObservableField<java.lang.String> ViewModelField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Field id 0 counts as a change to the title value and sets bit 0x1 so the next
                // pass re-reads the text. Other field ids return false and cause no rebind.
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a change flagged during the rest of this pass
        // is kept for the next pass rather than lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HomeViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleGetValue = null;
    ObservableField<java.lang.String> viewModelTitle = null;
    // 0xb covers a title change (0x1), a new view model (0x2) and a full pass (0x8). Example:
    // setViewModel alone leaves 0x2, and 0x2 & 0xb = 0x2, so the title is re-observed and re-read
    // while the listeners are left untouched.
    if ((dirtyFlags & 0xbL) != 0) {
        if(viewModel!=null){
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
        }
        // observe viewModel.title as local field 0
        updateRegistration(0, viewModelTitle);

        // When the view model or its title field is null, the text is bound as null, which blanks
        // the title view.
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGetValue = viewModelTitle.get();
        }
    }
    // Bit 0x4 (event handler) is absent from both masks because onClick reads the handler afresh
    // on every click.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0 .setOnClickListener(mCallback1);
        this.mboundView2 .setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
    }
  }

  /**
   * id is the value given to each BindingClickListener: 1 for the root, 2 for the image.
   */
  @Override
  public final void onClick(int id, View v) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        // Reading mHandler into a local keeps the null check and the call on the same object. With
        // no handler set, a click does nothing.
        HomePresenter handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            switch(id) {

                case 1: {
                    handler.onRootClick();
                    break;
                }
                case 2: {
                    handler.onImageClick();
                    break;
                }
            }
        }
  }

  @Override
  public void setEventHandler(HomePresenter Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // 5 is the same id setVariable accepts for the event handler, so property-change callbacks on
    // this binding learn of the new handler.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViewModel(HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 makes the next pass re-read the title from the new model. 9 is the id setVariable
    // maps to the view model.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setEventHandler((HomePresenter) variable);
    }
    else if (9 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      // Ids other than 5 and 9 change nothing and return false, so callers can tell the variable
      // does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): eventHandler
      flag 3 (0x8L): null
    flag mapping end*/
}
