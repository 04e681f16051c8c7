/*
 * Base type for the item_chat_other_qa layout. Its constructor receives the avatar, label, extra
 * image, extra text and progress views. Its inflate helpers inflate R.layout.item_chat_other_qa
 * with either the default component or a given one and cast the result.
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

public abstract class ItemChatOtherQaBinding extends ViewDataBinding {
    /**
     * textLabel is the only one of the five constructor views exposed as a field.
     */
    @NonNull
    public final android.widget.TextView textLabel;
    public ItemChatOtherQaBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ItemChatOtherQaBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // With no component given, DataBindingUtil.getDefaultComponent() is passed to the
        // four-argument form.
        return ItemChatOtherQaBinding.inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatOtherQaBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to container; with false, container
        // only supplies layout parameters.
        return (ItemChatOtherQaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_qa, container, attachToRoot, component);
    }

}
