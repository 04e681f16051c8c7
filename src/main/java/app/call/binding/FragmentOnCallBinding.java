package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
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
public class FragmentOnCallBinding extends OnCallBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_edit, 1);
        sViewsWithIds.put(R.id.gift_group, 2);
        sViewsWithIds.put(R.id.bottom_group, 3);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.mute_button, 5);
        sViewsWithIds.put(R.id.camera_button, 6);
        sViewsWithIds.put(R.id.mic_button, 7);
        sViewsWithIds.put(R.id.speaker_button, 8);
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.message_list, 10);
        sViewsWithIds.put(R.id.gift_panel, 11);
        sViewsWithIds.put(R.id.timer_text, 12);
    }

    public long mDirtyFlags = -1;

    public FragmentOnCallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentOnCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.giftPanel.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        if (BR.callback == variableId) {
            this.mHandler = (OnCallFragment.ActionHandler) variable;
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
            mDirtyFlags = 0;
        }
    }
}
