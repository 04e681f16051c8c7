/*
 * Base binding for a sent text chat bubble; of the views it receives only the message text is
 * kept, and static helpers inflate the bubble layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.kisskiss.tagged.R;

public abstract class ChatMeTextBinding extends ViewDataBinding {
    public final TextView messageText;

    /**
     * The avatar, image, secondary text and progress bar are accepted but not stored in fields.
     */
    public ChatMeTextBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView draweeView, TextView messageText, ImageView imageView, TextView secondaryText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    public static ChatMeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflateWithObject(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatMeTextBinding inflateWithObject(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The result is cast to this base type; the concrete binding for the layout is what
        // inflateInternal creates.
        return (ChatMeTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_me_text, parent, attachToParent, bindingComponent);
    }
}
