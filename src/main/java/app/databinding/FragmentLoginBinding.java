/*
 * Binds the login layout's six views into LoginBinding and accepts two variables, a LoginViewModel
 * and a LoginClickHandler, under BR.viewModel and BR.callback. mapBindings fills a seven-slot
 * array that the private constructor casts in slot order, among them a CheckBox in slot 1 and a
 * UrlSpanTextView in slot 5. setVariable only stores the variables. executeBindings writes nothing
 * to the views and just clears the dirty flag, so views are driven from outside this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.global.baselib.view.UrlSpanTextView;
import com.global.zawa.user.login.LoginFragment;
import com.global.zawa.user.login.LoginViewModel;

/**
 * The binding of layout fragment_login as the binding compiler generates it for LoginBinding: the class
 * the mapper builds. Its views are found by id, slot 0 being the root.
 */
public class FragmentLoginBinding extends LoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 must stay in the order the superclass constructor takes its views: check box,
     * login text, register text, logo, policy text, then the Facebook text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agree_check, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.register_text, 3);
        sViewsWithIds.put(R.id.logo_view, 4);
        sViewsWithIds.put(R.id.policy_text, 5);
        sViewsWithIds.put(R.id.facebook_button, 6);
    }

    public long mDirtyFlags = -1;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.global.baselib.view.UrlSpanTextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        if (BR.viewModel == variableId) {
            // Stored in the superclass field; no dirty bit is set and no rebind is requested.
            this.mViewModel = (LoginViewModel) variable;
        }
        else if (BR.callback == variableId) {
            // The click handler is only stored as well. No listener is attached to any view here.
            this.mListener = (LoginFragment.LoginClickHandler) variable;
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
            // With no expressions to evaluate, a rebind amounts to clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
