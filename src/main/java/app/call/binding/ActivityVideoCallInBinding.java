/*
 * Binds the incoming video call layout: it maps the root, the remote and local video containers, a
 * background image and a navigation fragment container, and hands all but the root to
 * CallVideoBindingBase. It binds no variables, so the dirty flag only tracks whether a pending
 * rebind has run yet.
 */
package app.call.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public class ActivityVideoCallInBinding extends CallVideoBindingBase {


    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.remote_video_container, 1);
        VIEWS_WITH_IDS.put(R.id.local_video_container, 2);
        VIEWS_WITH_IDS.put(R.id.iv_background, 3);
        VIEWS_WITH_IDS.put(R.id.call_nav_fragment, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ActivityVideoCallInBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: slot 0 is the root, and slots 1 to 4 come from
        // VIEWS_WITH_IDS, in the order the second constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityVideoCallInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[4],
                (SimpleDraweeView) bindings[3], (FrameLayout) bindings[2],
                (FrameLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view; setRootTag then
        // tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the binding dirty; executeBindings has no views to update and only
            // resets it to zero.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
