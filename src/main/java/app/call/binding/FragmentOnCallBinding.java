/*
 * Binds fragment_on_call. Twelve views with ids are handed to OnCallBindingBase, five click
 * listeners are made once, and the single variable, callback, supplies the
 * OnCallFragment.ActionHandler that they forward to. Each listener carries its own id back into
 * onItemClick, which picks the handler method. executeBindings attaches the listeners only when
 * the dirty bit is set, which happens at construction and on invalidateAll.
 */
package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import app.call.listener.PositionClickListener;
import com.kisskiss.tagged.R;

import android.widget.ImageView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.gift.OnCallGiftLayout;
import com.global.zawa.call.ui.fragment.OnCallFragment;

/**
 * The binding of layout fragment_on_call as the binding compiler generates it for OnCallBindingBase: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentOnCallBinding extends OnCallBindingBase implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 1);
        sViewsWithIds.put(R.id.gift_layout, 2);
        sViewsWithIds.put(R.id.bottom_group, 3);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.iv_end, 5);
        sViewsWithIds.put(R.id.iv_camera, 6);
        sViewsWithIds.put(R.id.iv_gift, 7);
        sViewsWithIds.put(R.id.iv_send, 8);
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.message_list, 10);
        sViewsWithIds.put(R.id.svga_sub, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
    }

    public long mDirtyFlags = -1;

    public FragmentOnCallBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 13: slot 0 is the root, and slots 1 through 12 hold the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentOnCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in sViewsWithIds, so a reordered map puts the wrong
        // view in a field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.global.zawa.call.gift.OnCallGiftLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (android.widget.TextView) bindings[12]);
        // Ties the svga_sub stub's proxy to this binding, so the layout it later inflates is bound
        // with this binding's component.
        this.svgaSub.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Click ids: 1 camera, 2 end, 3 gift, 4 send, 5 the screen around the gift panel.
        cameraListener = new PositionClickListener(this, 1);
        endListener = new PositionClickListener(this, 2);
        giftListener = new PositionClickListener(this, 3);
        sendListener = new PositionClickListener(this, 4);
        rootListener = new PositionClickListener(this, 5);
        // Sets the dirty bit so the first executeBindings attaches the five listeners.
        invalidateAll();
    }

    /**
     * Made once per binding and never replaced, so each rebind re-attaches the same objects.
     */
    public final View.OnClickListener cameraListener;
    public final View.OnClickListener endListener;
    public final View.OnClickListener giftListener;
    public final View.OnClickListener sendListener;
    public final View.OnClickListener rootListener;

    // The handler is read at click time; clicks are dropped while it is null.
    @Override
    public final void onItemClick(int itemId, View view) {
        // Read once into a local so the null check and the call use the same handler.
        final OnCallFragment.ActionHandler handler = this.mHandler;
        if (handler == null) {
            return;
        }
        // Ids other than 1 to 5 fall through and do nothing.
        switch (itemId) {
            case 1:
                handler.switchCamera();
                break;
            case 2:
                handler.hangUp();
                break;
            case 3:
                handler.clearInputFocus();
                break;
            case 4:
                handler.sendMessage();
                break;
            case 5:
                handler.hideGiftLayout();
                break;
        }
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
        // Stores the handler without dirtying or requesting a rebind: the listeners read mHandler
        // at click time, so a new handler takes effect on the next click.
        if (BR.callback == variableId) {
            this.mHandler = (OnCallFragment.ActionHandler) variable;
        }
        else {
            // Any other variable id is reported as not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll arriving during the
            // view updates leaves a new pending rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, and it is set by the constructor and invalidateAll, so listeners
        // are reattached only then.
        if ((dirtyFlags & 0x1L) != 0) {
            this.ivCamera.setOnClickListener(this.cameraListener);
            this.ivEnd.setOnClickListener(this.endListener);
            this.ivGift.setOnClickListener(this.giftListener);
            this.ivSend.setOnClickListener(this.sendListener);
            this.rootLayout.setOnClickListener(this.rootListener);
        }
    }
}
