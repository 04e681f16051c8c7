/*
 * Holds the views of the VIP center screen for its base class VipCenterBinding and takes one
 * callback variable. The constructor maps eight child ids plus the root into a nine-slot array. It
 * hands those views to the superclass in slot order and then tags the root. Finally it marks the
 * binding dirty, so hasPendingBindings is true until executeBindings clears the flag. The callback
 * is only stored here, because executeBindings writes nothing to the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.global.zawa.payment.vip.VipCenterFragment;

/**
 * The binding of layout fragment_vip_center as the binding compiler generates it for VipCenterBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentVipCenterBinding extends VipCenterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.pager goes to slot 1
     * and R.id.subtitle_text to slot 8. The slot numbers must match the indexes the private
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tab_container, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the moment it exists.
     */
    public long mDirtyFlags = -1;

    public FragmentVipCenterBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 9 is the highest slot, 8, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentVipCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout, or construction throws
        // ClassCastException. The argument order must also follow the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root after that view's plain tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so a new binding always begins with one
        // pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, and every invalidation collapses into it.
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
        // Only BR.callback is accepted. Its value goes into the inherited mListener and must be a
        // VipCenterFragment.ActionHandler, or the cast throws. Any other id leaves mListener alone
        // and returns false.
        if (BR.callback == variableId) {
            this.mListener = (VipCenterFragment.ActionHandler) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated here; the pass just clears the dirty state under the shared
            // lock.
            mDirtyFlags = 0;
        }
    }
}
