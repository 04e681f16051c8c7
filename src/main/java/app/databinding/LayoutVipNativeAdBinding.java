/*
 * Connects the VIP native-ad layout to VipNativeAdBinding. mapBindings finds seven views and the
 * constructor passes them to the superclass. They are a TextView, the ad SDK's AdIconView, a
 * ConstraintLayout container, the SDK's MediaView, two more TextViews and a plain divider View.
 * The layout declares no variables, so setVariable rejects every id, and executeBindings only
 * clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdIconView;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.MediaView;

/**
 * The binding of layout layout_vip_native_ad as the binding compiler generates it for VipNativeAdBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutVipNativeAdBinding extends VipNativeAdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index matches the position of a cast in the constructor below; index 7 is a plain
        // View, not a TextView.
        sViewsWithIds.put(R.id.ad_open, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.media_view, 4);
        sViewsWithIds.put(R.id.ad_title, 5);
        sViewsWithIds.put(R.id.ad_desc, 6);
        sViewsWithIds.put(R.id.ad_divider, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public LayoutVipNativeAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutVipNativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdIconView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zeus.gmc.sdk.mobileads.mintmediation.nativead.MediaView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one executeBindings, which only clears the flags.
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
        // No variable ids exist for this layout, so every id, including BR ones, returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
