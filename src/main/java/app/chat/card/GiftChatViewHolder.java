/*
 * Shows a gift message row and reports taps on it. The factory inflates the sender or receiver
 * gift layout and builds the holder with the adapter's gift listener. bindContent loads the gift
 * cover into the iv_gift image and keeps the animation URL in giftUrl. onClick later hands that
 * URL to the listener, so giftUrl is the state binding and clicking share.
 */
package app.chat.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.nimlib.attachment.GiftAttachment;
import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.kisskiss.tagged.R;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.databinding.ChatMeGiftBinding;
import app.databinding.ItemChatOtherGiftBinding;

import app.image.ImageLoader;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GiftChatViewHolder extends BaseChatViewHolder {

    public  SimpleDraweeView giftImage;
    public  String giftUrl;

    /**
     * May be null, in which case a row tap does nothing.
     */
    public  OnGiftClickListener listener;

    public static final GiftChatViewHolderFactory FACTORY=new GiftChatViewHolderFactory(null);

    public GiftChatViewHolder( View view, boolean isMine, OnGiftClickListener listener) {
        super(view, isMine, null, null);
        Intrinsics.checkNotNullParameter(view, "view")
        ;
        this.listener = listener;
        View findViewById = view.findViewById(R.id.iv_gift);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_gift)");
        giftImage = (SimpleDraweeView) findViewById;
        // The holder is its own click listener, so taps on the whole row arrive in onClick below.
        itemView.setOnClickListener(this);

    }

    @Override
    public void bindContent(IMMessage imMessage, boolean isSender) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage")
        ;
        MsgAttachment attachment = imMessage.getAttachment();
        // Only a GiftAttachment sets the cover and giftUrl; other attachments leave both
        // untouched.
        if(attachment instanceof GiftAttachment){
            GiftAttachment giftAttachment=(GiftAttachment)attachment;
            ImageLoader.load(giftImage,giftAttachment.getGiftCover());
            giftUrl =giftAttachment.getGifAnimation();
        }

    }

    @Override
    public void onClick(View v) {
        // Row taps are handled here and never reach super.onClick; clicks on any other view go to
        // the base class.
        if (Intrinsics.areEqual(v, itemView)) {
            String url = giftUrl;
            if (url != null) {
                // The prefix match is case-sensitive. A URL starting with https passes because it
                // begins with http, while uppercase HTTP or a relative path fails. A row tap with
                // no usable URL is dropped.
                if (StringsKt.startsWith(url, "http",false)) {
                    OnGiftClickListener onGiftClickListener = listener;
                    if (onGiftClickListener == null) {
                        return;
                    }
                    onGiftClickListener.onGiftAnimationClick(url);
                    return;

                }
            }

        }else{
            super.onClick(v);
        }
    }

    public static interface OnGiftClickListener {
        void onGiftAnimationClick(String url);
    }


    public static final class GiftChatViewHolderFactory {
        public GiftChatViewHolderFactory() {
        }

        public GiftChatViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the id the adapter uses as the view type, so it must match the gift cases in
         * ChatMessageAdapter's switches.
         */
        public final int getLayoutRes(boolean isSender) {
            if (isSender) {
                return R.layout.item_chat_me_gift;
            }
            return R.layout.item_chat_other_gift;
        }

        public final GiftChatViewHolder create(boolean isSender, ViewGroup parent, OnGiftClickListener listener) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ViewDataBinding binding;
            // Both binding types are held as ViewDataBinding because only their root view is
            // needed afterwards.
            if (isSender) {
                binding = ChatMeGiftBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(binding, "ChatMeGiftBindig.inflate\u2026  false\n                )");
            } else {
                binding = ItemChatOtherGiftBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(binding, "ChatOtherGiftBinding.inf\u2026  false\n                )");
            }
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return new GiftChatViewHolder(root, isSender, listener);
        }
    }
}
