/*
 * Concrete binding for the main screen layout: it collects a ViewPager2 and a bottom navigation
 * bar by id, keeps the root LinearLayout, and has no variables or bound expressions. Construction
 * marks it dirty and requests a rebind, after which executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public class MainBindingImpl extends MainBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Ids map to bindings-array slots 1 and 2; slot 0 is the root container.
        viewIds.put(R.id.view_pager, 1);
        viewIds.put(R.id.bottom_navigation_bar, 2);
    }
    // views
    public final android.widget.LinearLayout linearContainer;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as set, though the layout declares none and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flags is all a pass does.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, view pager and navigation bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices come from the id map: 2 is the navigation bar and 1 the pager, passed in
        // the order the superclass constructor expects.
        super(bindingComponent, root, 0
            , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
