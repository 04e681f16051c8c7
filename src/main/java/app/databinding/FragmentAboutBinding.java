/*
 * Binds the About screen. Two click listeners are built once and attached to the logo and app name
 * on the first full bind. On a click they read the current version-tap handler from mListener.
 * setListener and invalidateAll mark work in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears the flags under the lock, and attaches the listeners only when bit 2 is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.mine.about.AboutFragment;
import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;

public class FragmentAboutBinding extends AboutBinding implements BindingClickListener.ClickHandler {
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener copyClickListener;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // View id mapped to its index in the bindings array
        sViewsWithIds.put(R.id.about_version_name, 3);
    }

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 3 comes from the id table; slots 0 to 2 are the root, logo image and app name text,
        // cast in the next constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.mDirtyFlags = -1;
        this.appNameText.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 return as the position argument of onClick, so one handler can serve
        // both listeners.
        this.closeClickListener = new BindingClickListener(this, 1);
        this.copyClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment sets bit 2 and drops any pending bit 1, since a full bind covers
            // everything.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the listener, is accepted; other ids return false, and a value of
        // the wrong type throws ClassCastException in the cast.
        if (2 != variableId) {
            return false;
        }
        setListener((AboutFragment.VersionTapHandler) variable);
        return true;
    }

    public void setListener(AboutFragment.VersionTapHandler versionTapHandler) {
        this.mListener = versionTapHandler;
        synchronized (this) {
            // Bit 1 records the listener change, and notifyPropertyChanged(2) tells observers of
            // this binding that property 2 changed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(int position, View view) {
        AboutFragment.VersionTapHandler listener;
        // Ids 1 and 2 both end in onVersionTapped; any other id or a null handler makes the click
        // a no-op. Example: tapping the logo sends id 1, reads mListener and calls it if set.
        if (position != 1) {
            if (position != 2) {
                return;
            }
            listener = this.mListener;
            if (!(listener != null)) {
                return;
            }
        } else {
            listener = this.mListener;
            if (!(listener != null)) {
                return;
            }
        }
        listener.onVersionTapped();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass marks
            // the flags again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so the listeners are attached; a later
        // setListener leaves only bit 1, this block is skipped, and the attached listeners keep
        // serving the new handler.
        if ((dirtyFlags & 2) != 0) {
            this.appNameText.setOnClickListener(this.copyClickListener);
            this.logoImage.setOnClickListener(this.closeClickListener);
        }
    }
}
