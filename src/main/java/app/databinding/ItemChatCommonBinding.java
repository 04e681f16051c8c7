/*
 * Base type for the item_chat_common layout. Its static inflate helpers inflate
 * R.layout.item_chat_common and cast the result to this type, while subclasses such as
 * ChatCommonTextBinding supply the view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemChatCommonBinding extends ViewDataBinding {
    public ItemChatCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemChatCommonBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return ItemChatCommonBinding.inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatCommonBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // The cast expects inflateInternal to return a binding of this type for the layout; any
        // other binding type throws ClassCastException.
        return (ItemChatCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_common, container, attachToRoot, component);
    }

}
