/*
 * Abstract binding for a chat item layout that exposes its chat text view. inflate creates the
 * view from item_chat_me_qa and returns the binding attached to it, using the default binding
 * component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

public abstract class ItemChatMeQaBinding extends ViewDataBinding {
    public final TextView chatText;

    public ItemChatMeQaBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , TextView chatText
        , ImageView reviewIcon
        , TextView showText
        , ProgressBar statsProgress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.chatText = chatText;
    }
    public static ItemChatMeQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatMeQaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if this layout resource is mapped to this binding class.
        return (ItemChatMeQaBinding)inflateInternal(inflater, R.layout.item_chat_me_qa, root, attachToRoot, bindingComponent);
    }
}
