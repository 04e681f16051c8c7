/*
 * Declares the views of the incoming call panel (accept and reject buttons, avatar, and name, age
 * and content texts) plus the CallInActions handler that the concrete FragmentCallInBinding calls
 * when a button is clicked.
 */
package app.call.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.ui.fragment.CallInFragment;

public abstract class CallInBindingBase extends ViewDataBinding {

    public final ImageView acceptButton;

    public final ImageView rejectButton;

    public final SimpleDraweeView avatarView;

    public final TextView ageText;

    public final TextView contentText;

    public final TextView nameText;



    /**
     * Set through FragmentCallInBinding.setHandler; it is null until then, and clicks do nothing
     * while it is null.
     */
    public CallInFragment.CallInActions handler;

    /**
     * Parameter order differs from field order: the avatar comes between the two buttons.
     */
    public CallInBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView acceptButton, SimpleDraweeView avatarView, ImageView rejectButton,
                                TextView ageText, TextView contentText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.avatarView = avatarView;
        this.ageText = ageText;
        this.contentText = contentText;
        this.nameText = nameText;
    }

    public CallInFragment.CallInActions getHandler() {
        return handler;
    }
}
