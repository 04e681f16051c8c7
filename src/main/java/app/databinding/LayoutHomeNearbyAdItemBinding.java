/*
 * Binds the layout_home_nearby_ad_item layout to HomeNearbyAdItemBinding. It finds the title, ad
 * icon, media, call-to-action, advertiser, and click-area views by id and passes them to the base
 * class in slot order. With no variables, the binding only raises and clears one dirty bit, and no
 * view content is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.TextView;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdIconView;
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.MediaView;

/**
 * The binding of layout layout_home_nearby_ad_item as the binding compiler generates it for HomeNearbyAdItemBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class LayoutHomeNearbyAdItemBinding extends HomeNearbyAdItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide the casts. For example, ad_icon at slot 2 must be an AdIconView and
        // ad_media at slot 3 a MediaView, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.ad_media, 3);
        sViewsWithIds.put(R.id.cta_text, 4);
        sViewsWithIds.put(R.id.advertiser_text, 5);
        sViewsWithIds.put(R.id.ad_click_area, 6);
    }

    public long mDirtyFlags = -1;

    public LayoutHomeNearbyAdItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutHomeNearbyAdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.zeus.gmc.sdk.mobileads.mintmediation.nativead.AdIconView) bindings[2]
            , (com.zeus.gmc.sdk.mobileads.mintmediation.nativead.MediaView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit and marks a pending rebind.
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
        // Every id is refused, since the layout has no variables.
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
            // Resetting the flag is the entire bind.
            mDirtyFlags = 0;
        }
    }
}
