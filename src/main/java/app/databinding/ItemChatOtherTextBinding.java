/*
 * Base type for the item_chat_other_text layout. Its constructor takes the same five views as the
 * Q&A item: avatar, label, extra image, extra text and progress bar. Its two inflate helpers build
 * R.layout.item_chat_other_text and cast the binding to this class.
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

public abstract class ItemChatOtherTextBinding extends ViewDataBinding {
    /**
     * Of the five views passed to the constructor, only textLabel is kept as a field.
     */
    @NonNull
    public final android.widget.TextView textLabel;
    public ItemChatOtherTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imageAvatar
        , android.widget.TextView textLabel
        , android.widget.ImageView imageExtra
        , android.widget.TextView textExtra
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
    }

    @NonNull
    public static ItemChatOtherTextBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return ItemChatOtherTextBinding.inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatOtherTextBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // A null container with attachToRoot false returns a detached view whose root layout
        // parameters are not resolved against any parent.
        return (ItemChatOtherTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_text, container, attachToRoot, component);
    }

}
