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

/**
 * Base binding for the in-call screen: text input, gift views, call controls, message list and
 * timer.
 */
public abstract class OnCallBindingBase extends ViewDataBinding {

    public final EditText inputEdit;

    public final OnCallGiftLayout giftLayout;

    public final LinearLayout bottomLayout;

    public final SimpleDraweeView avatarView;

    public final ImageView muteButton;

    public final ImageView cameraButton;

    public final ImageView micButton;

    public final ImageView speakerButton;

    public final ConstraintLayout rootLayout;

    /**
     * This is a ViewStubProxy, so the gift panel's view and binding exist only after the stub is
     * inflated.
     */
    public final ViewStubProxy giftPanel;

    public final TextView timerText;

    public final RecyclerView messageList;

    public OnCallFragment.ActionHandler mHandler;

    /**
     * Constructor order differs from field order. giftGroup and bottomGroup fill giftLayout and
     * bottomLayout, and messageList comes before giftPanel and timerText.
     */
    public OnCallBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText inputEdit, OnCallGiftLayout giftGroup, LinearLayout bottomGroup,
                                SimpleDraweeView avatarView, ImageView muteButton, ImageView cameraButton,
                                ImageView micButton, ImageView speakerButton,
                                ConstraintLayout rootLayout, RecyclerView messageList,
                                ViewStubProxy giftPanel, TextView timerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.giftLayout = giftGroup;
        this.bottomLayout = bottomGroup;
        this.avatarView = avatarView;
        this.muteButton = muteButton;
        this.cameraButton = cameraButton;
        this.micButton = micButton;
        this.speakerButton = speakerButton;
        this.rootLayout = rootLayout;
        this.messageList = messageList;
        this.giftPanel = giftPanel;
        this.timerText = timerText;
    }
}
