/*
 * Concrete binding for the gold-center layout that turns clicks on the icon and action text into
 * calls on the current GoldCenterListener. The constructor builds two BindingClickListener objects
 * with ids 1 and 2, which route back through onClick. executeBindings attaches them to the views
 * only when the full-invalidation bit is set. setCallback stores the listener and requests a
 * rebind, but the listener is looked up afresh on each click, so replacing it needs no
 * reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import com.global.zawa.payment.gold.GoldCenterFragment;
import com.kisskiss.tagged.R;

public class GoldCenterBindingImpl extends GoldCenterBinding implements BindingClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Maps layout ids to slots in the bindings array; slots 0, 1 and 2 (root, icon, action
        // text) are not listed here and are found through their binding tags instead.
        viewIdMap.put(R.id.tv_gold, 3);
        viewIdMap.put(R.id.tv_tip_1, 4);
        viewIdMap.put(R.id.recycler, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener iconClickListener;

    // 0x1: callback changed, 0x2: everything invalidated
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, the only bit executeBindings checks, so the click listeners are
            // attached on the next pass.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 2 is the callback variable; any other id is rejected by returning false.
        if (2 == variableId) {
            setCallback((GoldCenterFragment.GoldCenterListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(GoldCenterFragment.GoldCenterListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Marks bit 0x1; executeBindings takes no action on it because clicks read the field
            // directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dispatch target for BindingClickListener: method id 1 comes from the icon listener, 2 from
     * the action-text listener, and any other id falls through and does nothing.
     */
    @Override
    public final void onClick(int __methodId, View __view) {
        switch(__methodId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                GoldCenterFragment.GoldCenterListener callback = this.callback;



                // The field is copied into a local first, so the null check and the call use the
                // same listener even if setCallback runs in between.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onIconClick();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull_1 = false;
                // callback
                GoldCenterFragment.GoldCenterListener callback_1 = this.callback;



                callbackJavaLangObjectNull_1 = (callback_1) != (null);
                if (callbackJavaLangObjectNull_1) {




                    callback_1.onActionTextClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set while this pass runs cause another
            // rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after setCallback alone the snapshot is 0x1, this test fails, and the
        // listeners attached earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(this.iconClickListener);
            this.actionText.setOnClickListener(this.actionClickListener);
        }
    }

    public GoldCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 icon, 2 action text, then 3 to 5 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public GoldCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.actionClickListener = new BindingClickListener(this, 2);
        this.iconClickListener = new BindingClickListener(this, 1);
        // Runs after both listeners exist, because the rebind it triggers attaches them to the
        // views.
        invalidateAll();
    }
}
