/*
 * Binds the chat gift layout: a float gift view whose clicks call toggleGiftPanel(1) on the
 * ChatActions passed as the callback variable. It extends ViewDataBinding directly, holds the view
 * and callbacks itself, and offers a static inflate that uses the default binding component.
 * Setting the callback marks bit 0x2 and schedules a rebind. executeBindings clears all bits and
 * re-attaches the listener whenever callbacks is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

/**
 * The binding of layout layout_im_gift as the binding compiler generates it: its views are found by
 * id, slot 0 being the root.
 */
public class LayoutImGiftBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.float_gift_view, 1);
    }

    /**
     * Comes from slot 1 of the mapped bindings and is assigned once in the constructor.
     */
    public final com.global.zawa.message.chat.view.ChatGiftFloatView floatGiftView;
    /**
     * Set only by setVariable with BR.callback and read in executeBindings.
     */
    public com.global.zawa.message.chat.ChatFragment.ChatActions mCallbacks;

    public long mDirtyFlags = -1;

    public LayoutImGiftBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and float_gift_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutImGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.floatGiftView = (com.global.zawa.message.chat.view.ChatGiftFloatView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutImGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.layout_im_gift and returns the binding built for it,
        // cast here to this class.
        return (LayoutImGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_im_gift, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.callback is the only variable accepted. A value of another type fails the cast.
        if (BR.callback == variableId) {
            this.mCallbacks = (com.global.zawa.message.chat.ChatFragment.ChatActions) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are not read, so every pass re-attaches the listener, whatever marked it.
            mDirtyFlags = 0;
        }
        // A final local, so the lambda keeps this pass's callbacks. When it is null, the view
        // keeps whatever listener it had.
        final com.global.zawa.message.chat.ChatFragment.ChatActions callbacks = mCallbacks;
        if (callbacks != null) {
            floatGiftView.setOnClickListener(v -> callbacks.toggleGiftPanel(1));
        }
    }
}
