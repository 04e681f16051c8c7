/*
 * Base binding for the add-user list item, with helpers that inflate that item layout through data
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public abstract class AddItemBase extends ViewDataBinding {
    /**
     * The image view argument is taken but not stored in a field.
     */
    public AddItemBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AddItemBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflateWithObject(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddItemBase inflateWithObject(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return (AddItemBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_add, parent, attachToParent, bindingComponent);
    }
}
