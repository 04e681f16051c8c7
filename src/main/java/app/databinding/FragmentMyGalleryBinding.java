/*
 * Binds the gallery screen's twelve views straight onto its own fields, since it extends
 * ViewDataBinding directly, and wires three of them to a NavActions callback. inflate creates it
 * through the data binding machinery for the fragment_my_gallery layout. The constructor chain has
 * mapBindings fill a thirteen-slot array and casts each slot into its field. setVariable stores
 * the callback under BR.callback without requesting a rebind. executeBindings then attaches
 * lambdas for the photo tab, video tab and profile photo, capturing whichever NavActions was
 * present when it ran.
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
 * The binding of layout fragment_my_gallery as the binding compiler generates it: its views are found by
 * id, slot 0 being the root.
 */
public class FragmentMyGalleryBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers pair with the casts in the private constructor. Slot 1 is a Toolbar, slot 2 a
     * SimpleDraweeView and slots 11 and 12 RecyclerViews.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_profile_photo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_weight, 5);
        sViewsWithIds.put(R.id.tv_charge, 6);
        sViewsWithIds.put(R.id.tv_uid, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_photo, 9);
        sViewsWithIds.put(R.id.tv_video, 10);
        sViewsWithIds.put(R.id.rv_photo, 11);
        sViewsWithIds.put(R.id.rv_video, 12);
    }

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.facebook.drawee.view.SimpleDraweeView ivProfilePhoto;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvAge;
    public final android.widget.TextView tvWeight;
    public final android.widget.TextView tvCharge;
    public final android.widget.TextView tvUid;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvPhoto;
    public final android.widget.TextView tvVideo;
    public final androidx.recyclerview.widget.RecyclerView rvPhoto;
    public final androidx.recyclerview.widget.RecyclerView rvVideo;
    /**
     * Not final and set only through setVariable; executeBindings reads it once per pass.
     */
    public com.global.zawa.mine.gallery.GalleryFragment.NavActions navActions;

    /**
     * Every bit set at first, then reduced to 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public FragmentMyGalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentMyGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.ivProfilePhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvAge = (android.widget.TextView) bindings[4];
        this.tvWeight = (android.widget.TextView) bindings[5];
        this.tvCharge = (android.widget.TextView) bindings[6];
        this.tvUid = (android.widget.TextView) bindings[7];
        this.tvContent = (android.widget.TextView) bindings[8];
        this.tvPhoto = (android.widget.TextView) bindings[9];
        this.tvVideo = (android.widget.TextView) bindings[10];
        this.rvPhoto = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.rvVideo = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind. The listeners are attached only if navActions is already
        // set when that pass runs.
        invalidateAll();
    }

    public static FragmentMyGalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_my_gallery with the default binding component and casts the resulting
        // binding to this class.
        return (FragmentMyGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Stored without marking the binding dirty, so the views pick it up on the next
        // executeBindings, not immediately.
        if (BR.callback == variableId) {
            this.navActions = (com.global.zawa.mine.gallery.GalleryFragment.NavActions) variable;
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
        // Captured in a final local, so all three lambdas call the same NavActions even if the
        // field changes later.
        final com.global.zawa.mine.gallery.GalleryFragment.NavActions actions = navActions;
        if (actions != null) {
            // Each tap calls one action: the photo tab showPhotos, the video tab showVideos, and
            // the profile photo openMyInfo.
            this.tvPhoto.setOnClickListener(v -> actions.showPhotos());
            this.tvVideo.setOnClickListener(v -> actions.showVideos());
            this.ivProfilePhoto.setOnClickListener(v -> actions.openMyInfo());
        }
    }
}
