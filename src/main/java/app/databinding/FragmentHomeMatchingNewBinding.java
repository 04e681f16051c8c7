/*
 * Binds the matching screen's fifteen views into MatchingFragmentBinding and sends taps on two of
 * its layouts to a MatchActions callback. mapBindings fills a sixteen-slot array from
 * sViewsWithIds, and the private constructor casts each slot to its view type. invalidateAll sets
 * bit 0x1, so the first executeBindings attaches the two BindingClickListeners to layoutTop and
 * layoutBottom. Those listeners route into onClick with their source id. onClick reads mPresenter
 * at tap time, so a callback set after binding still receives taps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import com.global.zawa.home.match.HomeMatchingFragmentNew;

import app.binding.callback.BindingClickListener;

/**
 * The binding of layout fragment_home_matching_new as the binding compiler generates it for MatchingFragmentBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentHomeMatchingNewBinding extends MatchingFragmentBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here fix the argument order of the superclass call: slot 6 must be an
     * SVGAImageView and slots 8 and 15 ConstraintLayouts, or the cast in the private constructor
     * fails.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_left, 1);
        sViewsWithIds.put(R.id.image_right, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.image_cover, 4);
        sViewsWithIds.put(R.id.image_mask, 5);
        sViewsWithIds.put(R.id.animation_left, 6);
        sViewsWithIds.put(R.id.animation_right, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.text_prefix, 9);
        sViewsWithIds.put(R.id.text_name, 10);
        sViewsWithIds.put(R.id.text_age, 11);
        sViewsWithIds.put(R.id.text_sign, 12);
        sViewsWithIds.put(R.id.text_suffix, 13);
        sViewsWithIds.put(R.id.text_gender, 14);
        sViewsWithIds.put(R.id.layout_bottom, 15);
    }

    public long mDirtyFlags = -1;
    // layoutTop starts a video match, layoutBottom a chat match (source ids 1 and 2 in onClick).
    public final View.OnClickListener videoClickListener = new BindingClickListener(this, 1);
    public final View.OnClickListener chatClickListener = new BindingClickListener(this, 2);

    public FragmentHomeMatchingNewBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus the fifteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMatchingNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind. This is what later leads executeBindings to attach
        // the click listeners.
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
            // Stores the callback without marking anything dirty. No rebind is needed, because
            // onClick looks up mPresenter only when a tap arrives.
            this.mPresenter = (HomeMatchingFragmentNew.MatchActions) variable;
        }
        else {
            // An unknown id returns false and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Read into a local once, so the null check and the call use the same reference. With no
        // callback set, a tap does nothing.
        HomeMatchingFragmentNew.MatchActions presenter = this.mPresenter;
        if (presenter == null) {
            return;
        }
        // Source 1 comes from videoClickListener and 2 from chatClickListener; any other id is
        // ignored.
        if (sourceId == 1) {
            presenter.onVideoClicked();
        } else if (sourceId == 2) {
            presenter.onChatClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll. The listeners are therefore attached on the first
        // pass and after each full invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.layoutTop.setOnClickListener(this.videoClickListener);
            this.layoutBottom.setOnClickListener(this.chatClickListener);
        }
    }
}
