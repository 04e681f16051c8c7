/*
 * Shows the most recent call chat messages in a RecyclerView, newest first. addMessage puts each
 * new RTMMsg at index 0 and redraws every row, and getItemCount caps the number of rows shown.
 * Each MessageViewHolder fills its CallMsgItemBinding one way for gift messages and another for
 * text messages. Older messages stay in the list after they fall outside the count.
 */
package app.call.message;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.call.binding.CallMsgItemBinding;

import com.kisskiss.tagged.R;
import com.global.zawa.call.data.RTMGiftMsg;
import com.global.zawa.call.data.RTMMsg;
import com.global.zawa.call.data.RTMTextMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CallMessageAdapter extends RecyclerView.Adapter<CallMessageAdapter.MessageViewHolder> {

    /**
     * addMessage inserts at the front, so index 0 holds the newest message it added.
     */
    public final List<RTMMsg> messages = new ArrayList<>();

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // NO_POSITION is -1; the guard keeps that value from reaching messages.get.
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(messages.get(position));
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated without attaching, since RecyclerView attaches item views itself; the adapter
        // has a single view type.
        final CallMsgItemBinding binding = CallMsgItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "CallMsgItemBinding.infla\u2026.context), parent, false)");
        return new MessageViewHolder(binding);
    }

    public final void addMessage(RTMMsg rtmMsg) {
        Intrinsics.checkNotNullParameter(rtmMsg, "rtmMsg");

        messages.add(0, rtmMsg);

        // Every row is rebound, which is needed because the insert shifts each message down one
        // position.
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {

        // Only the newest four messages are shown.
        final int size = messages.size();
        // Example: with six messages the count is 4, rows 0 to 3 show the four newest, and the two
        // oldest remain stored but unseen.
        return size > 4 ? 4 : size;
    }





    public final class MessageViewHolder extends RecyclerView.ViewHolder {


        public final CallMsgItemBinding binding;

        public MessageViewHolder(CallMsgItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }


        public final void bind(RTMMsg rtmMsg) {
            Intrinsics.checkNotNullParameter(rtmMsg, "rtmMsg");



            // Gift messages hide the name view and show a one-line tip in a fixed highlight color.
            if (rtmMsg instanceof RTMGiftMsg) {
                final CallMsgItemBinding binding = this.binding;
                final TextView nameView = binding.nameView;
                Intrinsics.checkNotNullExpressionValue(nameView, "tvName");
                nameView.setVisibility(View.GONE);

                final TextView contentView = binding.contentView;
                // The content color is set on every gift bind; the name view's color is left as it
                // was because that view is hidden.
                binding.contentView.setTextColor(Color.parseColor("#FFCA06"));


                Intrinsics.checkNotNullExpressionValue(contentView, "tvContent");
                final StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                final View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                final String giftTipFormat = itemView.getContext().getString(R.string.gift_tip);
                Intrinsics.checkNotNullExpressionValue(giftTipFormat, "itemView.context.getString(R.string.gift_tip)");
                final Object[] os = new Object[2];
                final String nickName = ((RTMGiftMsg) rtmMsg).getNickName();
                // A null nickname or gift name becomes an empty string, so the format always gets
                // two non-null arguments. For a null nickname and the gift name Rose, the
                // arguments are the empty string and Rose, in that order.
                os[0] = nickName == null ? "" : nickName;
                final String giftName = ((RTMGiftMsg) rtmMsg).getGiftName();
                os[1] = giftName != null ? giftName : "";
                final String tip = String.format(giftTipFormat, Arrays.copyOf(os, 2));
                Intrinsics.checkNotNullExpressionValue(tip, "java.lang.String.format(format, *args)");
                contentView.setText(tip);
                return;
            }



            // Both text branches set visibility and colors on both views, so a row recycled from a
            // gift message gets its name view back.
            if (rtmMsg instanceof RTMTextMsg) {

                final CallMsgItemBinding binding = this.binding;
                // Your own messages show the localized me string as the name; other messages show
                // the sender's nickname followed by a colon, so nickname abc shows as abc:.
                if (rtmMsg.isFromMe()){
                    final TextView nameView = binding.nameView;
                    Intrinsics.checkNotNullExpressionValue(nameView, "tvName");
                    final View itemView = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    nameView.setText(itemView.getContext().getString(R.string.me));
                    nameView.setTextColor(Color.parseColor("#00FED2"));
                    Intrinsics.checkNotNullExpressionValue(nameView, "tvName");
                    nameView.setVisibility(View.VISIBLE);


                    final TextView contentView = binding.contentView;
                    Intrinsics.checkNotNullExpressionValue(contentView, "tvContent");
                    contentView.setText(((RTMTextMsg) rtmMsg).getContent());
                    contentView.setTextColor(Color.parseColor("#00FED2"));

                }else {
                    final TextView nameView = binding.nameView;
                    Intrinsics.checkNotNullExpressionValue(nameView, "tvName");
                    final RTMTextMsg msg = (RTMTextMsg) rtmMsg;
                    nameView.setText(msg.getNickName() + ":");
                    nameView.setTextColor(Color.parseColor("#80FFFFFF"));
                    Intrinsics.checkNotNullExpressionValue(nameView, "tvName");
                    nameView.setVisibility(View.VISIBLE);

                    final TextView contentView = binding.contentView;
                    Intrinsics.checkNotNullExpressionValue(contentView, "tvContent");
                    contentView.setText(msg.getContent());
                    contentView.setTextColor(Color.parseColor("#FFFFFF"));
                }

            }
        }


    }
}
