/*
 * Declares the views of the in-call screen: message input and send, end, camera and gift buttons,
 * the gift layout and bottom bar, avatar and name, the message list, a stub for the gift
 * animation, and the root layout, plus an ActionHandler reference. All views are final and fixed
 * at construction; only mHandler can change.
 */
package app.call.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.gift.OnCallGiftLayout;
import com.global.zawa.call.ui.fragment.OnCallFragment;

public abstract class OnCallBindingBase extends ViewDataBinding {

    public final EditText etInput;

    public final OnCallGiftLayout giftLayout;

    public final LinearLayout bottomLayout;

    public final SimpleDraweeView avatarView;

    public final ImageView ivEnd;

    public final ImageView ivCamera;

    public final ImageView ivGift;

    public final ImageView ivSend;

    public final ConstraintLayout rootLayout;

    /**
     * This is a ViewStubProxy, so the gift animation view exists only after the stub is inflated.
     */
    public final ViewStubProxy svgaSub;

    public final TextView tvName;

    public final RecyclerView messageList;

    /**
     * Never assigned in this class, so it is null until set from outside; code that reads it must
     * allow for null.
     */
    public OnCallFragment.ActionHandler mHandler;

    /**
     * Constructor order differs from field order. giftGroup and bottomGroup fill giftLayout and
     * bottomLayout, and messageList comes before svgaSub and tvName.
     */
    public OnCallBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText etInput, OnCallGiftLayout giftGroup, LinearLayout bottomGroup,
                                SimpleDraweeView avatarView, ImageView ivEnd, ImageView ivCamera,
                                ImageView ivGift, ImageView ivSend,
                                ConstraintLayout rootLayout, RecyclerView messageList,
                                ViewStubProxy svgaSub, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.giftLayout = giftGroup;
        this.bottomLayout = bottomGroup;
        this.avatarView = avatarView;
        this.ivEnd = ivEnd;
        this.ivCamera = ivCamera;
        this.ivGift = ivGift;
        this.ivSend = ivSend;
        // Unlike the other bindings in this package, the root layout is stored on the base class
        // from a constructor argument.
        this.rootLayout = rootLayout;
        this.messageList = messageList;
        this.svgaSub = svgaSub;
        this.tvName = tvName;
    }
}
