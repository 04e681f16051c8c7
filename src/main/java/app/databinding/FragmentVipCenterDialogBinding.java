/*
 * Binds the VIP dialog layout for its base class VipCenterDialogBinding, mapping ten child views
 * plus the root into eleven slots. It also wires the close and purchase clicks to the callback set
 * through setVariable. Each click handler reads mListener only when it is tapped, so the callback
 * can be set or replaced after construction. Clicks made before any callback is set do nothing. A
 * binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.global.zawa.payment.vip.VipCenterDialogFragment;

/**
 * The binding of layout fragment_vip_center_dialog as the binding compiler generates it for VipCenterDialogBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentVipCenterDialogBinding extends VipCenterDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot must match the index the private constructor casts. For example,
     * R.id.close_icon goes to slot 7 and R.id.tv_purchase to slot 8, and those two views receive
     * the click handlers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_layout, 1);
        sViewsWithIds.put(R.id.banner_pager, 2);
        sViewsWithIds.put(R.id.goods_pager, 3);
        sViewsWithIds.put(R.id.index_1, 4);
        sViewsWithIds.put(R.id.index_2, 5);
        sViewsWithIds.put(R.id.index_3, 6);
        sViewsWithIds.put(R.id.close_icon, 7);
        sViewsWithIds.put(R.id.tv_purchase, 8);
        sViewsWithIds.put(R.id.tv_error, 9);
        sViewsWithIds.put(R.id.ad_container, 10);
    }

    /**
     * All bits set at first, so the binding reports pending work until its first pass.
     */
    public long mDirtyFlags = -1;

    public FragmentVipCenterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root in 0 plus the highest mapped slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentVipCenterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three index views are plain Views, and the ad container is a ConstraintLayout. A
        // layout that changes any of these view types makes the matching cast throw.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // The listeners are attached after super has assigned closeIcon and tvPurchase, since they
        // depend on those fields. The null check means a tap without a callback is silently
        // ignored.
        this.closeIcon.setOnClickListener(v -> { if (mListener != null) mListener.close(); });
        // Like close, purchase is forwarded only when a VipCenterDialogFragment.VipActions
        // callback is present at tap time.
        this.tvPurchase.setOnClickListener(v -> { if (mListener != null) mListener.purchase(); });
        // Registers the binding on the root; this is done before invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit covers everything this binding could refresh.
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
        // BR.callback is the only id handled. The value must be a
        // VipCenterDialogFragment.VipActions, or the cast throws. Passing null clears the
        // callback, so later taps are ignored. Other ids return false and change nothing.
        if (BR.callback == variableId) {
            this.mListener = (VipCenterDialogFragment.VipActions) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes nothing to views; the click behaviour comes entirely from the
            // constructor's listeners.
            mDirtyFlags = 0;
        }
    }
}
