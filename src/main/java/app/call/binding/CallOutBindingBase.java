/*
 * Declares the outgoing call panel's avatar, hang-up button, and name and content texts, plus the
 * CallOutActions handler that FragmentCallOutBinding invokes on hang-up.
 */
package app.call.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.ui.fragment.CallOutFragment;

public abstract class CallOutBindingBase extends ViewDataBinding {

    public final SimpleDraweeView avatarView;

    public final ImageView hangUpButton;

    public final TextView nameText;

    public final TextView contentText;

    public CallOutFragment.CallOutActions handler;

    /**
     * Content text comes before name text here, the reverse of the field order;
     * FragmentCallOutBinding passes slot 4 and then slot 3 to match.
     */
    public CallOutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 SimpleDraweeView avatarView, ImageView hangUpButton,
                                 TextView contentText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.hangUpButton = hangUpButton;
        this.nameText = nameText;
        this.contentText = contentText;
    }

    public CallOutFragment.CallOutActions getHandler() {
        return handler;
    }
}
