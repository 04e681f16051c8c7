/*
 * Binds the video matching screen's seven views into VideoMatchingBinding and routes taps on two
 * of its images to an ActionHandler. The constructor chain maps the ids to slots and casts them,
 * including a SimpleDraweeView in slot 1 and a CustomerVideoView in slot 6. Its invalidateAll
 * makes the first executeBindings attach goBackClickListener to imageOne and
 * toggleCameraClickListener to imageTwo. A tap goes through BindingClickListener into onClick,
 * which looks up the current mPresenter and picks the action by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import com.global.zawa.home.match.HomeMatchingVideoFragment;

import app.binding.callback.BindingClickListener;

/**
 * The binding of layout fragment_home_matching_video as the binding compiler generates it for VideoMatchingBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentHomeMatchingVideoBinding extends VideoMatchingBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each number is the slot the private constructor casts. Changing one means changing the
     * matching cast and argument position too.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cover, 1);
        sViewsWithIds.put(R.id.image_one, 2);
        sViewsWithIds.put(R.id.image_two, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.text_view, 7);
    }

    public long mDirtyFlags = -1;
    // imageOne goes back, imageTwo turns the camera round (source ids 1 and 2 in onClick).
    public final View.OnClickListener goBackClickListener = new BindingClickListener(this, 1);
    public final View.OnClickListener toggleCameraClickListener = new BindingClickListener(this, 2);

    public FragmentHomeMatchingVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMatchingVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.global.zawa.home.match.view.CustomerVideoView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks bit 0x1 so the first executeBindings sets both click listeners.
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
            // Stored without a rebind; the listeners already attached read mPresenter at tap time,
            // so a handler set or replaced later takes effect on the next tap.
            this.mPresenter = (HomeMatchingVideoFragment.ActionHandler) variable;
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
    public void onClick(int sourceId, View view) {
        // Read once into a local. A tap before any handler is set is simply dropped.
        HomeMatchingVideoFragment.ActionHandler presenter = this.mPresenter;
        if (presenter == null) {
            return;
        }
        // 1 is the source id given to goBackClickListener, 2 the one given to
        // toggleCameraClickListener.
        if (sourceId == 1) {
            presenter.goBack();
        } else if (sourceId == 2) {
            presenter.toggleCamera();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x1, so setting the handler alone never re-attaches the
        // listeners.
        if ((dirtyFlags & 0x1L) != 0) {
            this.imageOne.setOnClickListener(this.goBackClickListener);
            this.imageTwo.setOnClickListener(this.toggleCameraClickListener);
        }
    }
}
