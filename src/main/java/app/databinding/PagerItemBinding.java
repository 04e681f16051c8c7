/*
 * Makes the image in a pager layout call ChatItemPresenter.onImageClick. The constructor maps
 * three views, passes the image and the pager up to PagerBinding and creates one
 * BindingClickListener numbered 1. invalidateAll sets flag 0x4, which makes executeBindings attach
 * that listener to the image. setPresenter only stores the presenter, because onClick reads
 * mPresenter at click time.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import app.photo.ChatItemModel;
import androidx.databinding.DataBindingComponent;

public class PagerItemBinding extends app.databinding.PagerBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * view_pager has no binding tag, so its id maps it to slot 2; slots 0 and 1 are the tagged
     * root and image.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback1;

    public PagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the ImageView and 2 the ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("unchecked")
    public PagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setData and id 2 to setPresenter; other ids return false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setData((ChatItemModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((ChatItemModel.ChatItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ChatItemModel Data) {
    }
    @Override
    public void setPresenter(@Nullable ChatItemModel.ChatItemPresenter Presenter) {
        // Raises flag 0x2 and notifies property id 2. executeBindings ignores 0x2, so the existing
        // listener stays in place and sees the new presenter on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone, the only flag executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // mPresenter.onImageClick()
        final ChatItemModel.ChatItemPresenter mPresenter = this.mPresenter;
        // mPresenter.onImageClick()
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        // mPresenter is copied to a local before the null check, so the presenter that passes the
        // check is the one called. sourceId is ignored because only one listener exists.
        if (mPresenterJavaLangObjectNull) {

            mPresenter.onImageClick();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; a later invalidateAll sets 0x4 again and
            // reattaches the same listener.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
