/*
 * Provides the fallback chat row, which the adapter uses for notifications and for messages
 * without a specific holder. Its factory supplies the item_chat_common layout id and builds the
 * holder from an inflated ItemChatCommonBinding. bindContent sets nothing from the message.
 */
package app.chat.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.kisskiss.tagged.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.databinding.ItemChatCommonBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonChatViewHolder extends BaseChatViewHolder {

    /**
     * A single shared factory, built through the marker constructor, which only delegates to the
     * no-argument one.
     */
    public static final CommonChatViewHolderFactory FACTORY = new CommonChatViewHolderFactory(null);

    public CommonChatViewHolder(ItemChatCommonBinding binding) {
        // The binding root becomes the item view; the three other base-class arguments are fixed
        // at true, null and null.
        super(binding.getRoot(), true, null, null);
        Intrinsics.checkNotNullParameter(binding, "binding");

    }

    @Override
    public void bindContent(IMMessage imMessage, boolean isSender) {
        Intrinsics.checkNotNullParameter(imMessage, "imMessage")
        ;
    }


    public static final class CommonChatViewHolderFactory {
        public CommonChatViewHolderFactory() {
        }

        public CommonChatViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final int getLayoutRes() {
            return R.layout.item_chat_common;
        }

        public final CommonChatViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToParent is false because RecyclerView adds the row to the list itself.
            ItemChatCommonBinding binding= ItemChatCommonBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(binding, "ChatCommonBinding.inflat\u2026  false\n                )");
            return new CommonChatViewHolder(binding);
        }
    }
}
