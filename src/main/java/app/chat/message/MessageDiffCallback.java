/*
 * DiffUtil calls areItemsTheSame to pair rows, areContentsTheSame on each pair, and
 * getChangePayload when the contents differ.
 */
package app.chat.message;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Chat rows are the same row when their messages have the same uuid; their content is the same
 * while status, attachment status and time label agree. A changed row gets its new item as the
 * payload, which the adapter's partial bind refreshes from.
 */
public final class MessageDiffCallback extends DiffUtil.ItemCallback<MessageItem> {

    @Override
    public boolean areItemsTheSame(MessageItem oldItem, MessageItem newItem) {
        // TextUtils.equals also counts two null uuids as the same row.
        return TextUtils.equals(oldItem.getImMessage().getUuid(), newItem.getImMessage().getUuid());
    }

    @Override
    public boolean areContentsTheSame(MessageItem oldItem, MessageItem newItem) {
        IMMessage a = oldItem.getImMessage();
        IMMessage b = newItem.getImMessage();
        // Both the item and its message must be the very same objects, so a replaced item or
        // message always counts as changed.
        return oldItem == newItem && a == b && a.getStatus() == b.getStatus()
                && a.getAttachStatus() == b.getAttachStatus() && oldItem.isShowTime() == newItem.isShowTime();
    }

    @Override
    public Object getChangePayload(MessageItem oldItem, MessageItem newItem) {
        return newItem;
    }
}
