/*
 * Backs a paged chat list in a RecyclerView. getItemViewType maps each MessageItem to a layout
 * resource id, using its IM message type, custom attachment type and direction, and that id serves
 * as the view type throughout. onCreateViewHolder turns the id back into the matching view holder
 * and wires in the listeners held in the fields. Both onBindViewHolder overloads switch on the
 * holder's view type to cast it and call bind or refresh. The three switches must agree on ids,
 * because a holder created for one id is cast by the bind switch for that same id.
 */
package app.chat.card;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.listener.MessageEventListener;
import app.chat.message.MessageDiffCallback;
import app.chat.message.MessageItem;
import app.chat.MessageHelper;
import app.misaren.OnGiftClickListener;

import com.global.nimlib.attachment.CustomAttachment;
import com.global.refresh.adapter.BasePagingDataAdapter;
import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.kisskiss.tagged.R;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageAdapter extends BasePagingDataAdapter<MessageItem, BaseChatViewHolder> {

    /**
     * These four listeners are read only in onCreateViewHolder. stringCallback and chatListener go
     * to every holder, giftListener only to gift holders and cardListener only to card holders. A
     * holder keeps what it got at creation, so a later setter call reaches only holders created
     * afterwards.
     */
    public OnGiftClickListener<String> stringCallback;
    public GiftChatViewHolder.OnGiftClickListener giftListener;
    public IMCardViewHolder.CardClickListener cardListener;
    public MessageEventListener chatListener;

    public ChatMessageAdapter() {
        // MessageDiffCallback decides which items are the same and which changed when new paged
        // data arrives; the second base-class argument is passed as false.
        super(new MessageDiffCallback(), false);

    }

    @Override
    public int getItemViewType(int i) {
        // This default stays in three cases: a null item, a custom message whose attachment is not
        // a CustomAttachment, and a custom type other than 1, 2, 3 or 200. All three get the
        // common layout.
        int result= CommonChatViewHolder.FACTORY.getLayoutRes();
        MessageItem item=getItem(i);
        if(item!=null){
            // Direction picks the sender or receiver variant of a layout; the common and card
            // layouts ignore it.
            boolean isOutgoing = MessageHelper.isOutgoing(item.getImMessage());
            MsgTypeEnum msgType = item.getImMessage().getMsgType();
            // A message with no type, like any type not listed below, is shown with the text
            // layout and flagged unsupported on the item itself. That flag is set as a side effect
            // of this view-type query.
            if (msgType == null) {
                item.setUnSupport(true);
                result = TextMessageViewHolder.FACTORY.getLayoutRes(isOutgoing);
            } else {
                // For example, an outgoing audio message returns
                // AudioChatViewHolder.Factory.getLayoutId(true), and onCreateViewHolder later
                // builds the audio holder for that same id.
                switch (msgType) {
                    case text:
                        result=TextMessageViewHolder.FACTORY.getLayoutRes(isOutgoing);
                        break;
                    case image:
                        result=ImageChatViewHolder.Factory.getLayoutId(isOutgoing);
                        break;
                    case audio:
                        result=AudioChatViewHolder.Factory.getLayoutId(isOutgoing);
                        break;
                    // Notifications share the common layout with the fallback cases.
                    case notification:
                        result=CommonChatViewHolder.FACTORY.getLayoutRes();
                        break;
                    case custom:
                        // Only a CustomAttachment carries the numeric type; any other attachment
                        // leaves result at the common layout.
                        MsgAttachment attachment = item.getImMessage().getAttachment();
                        if (attachment instanceof CustomAttachment) {
                            CustomAttachment customAttachment = (CustomAttachment) attachment;
                            // custom attachment types: 1 gift, 2 call, 3 question, 200 card
                            switch (customAttachment.getType()) {
                                case 2:
                                    result=CallMessageViewHolder.FACTORY.getLayoutRes(isOutgoing);
                                    break;
                                case 1:
                                    result = GiftChatViewHolder.FACTORY.getLayoutRes(isOutgoing);
                                    break;
                                case 3:
                                    result=QaChatViewHolder.Factory.getLayoutId(isOutgoing);
                                    break;
                                case 200:
                                    result=IMCardViewHolder.CardViewHolderFactory.getLayoutRes();
                                    break;
                                // Unknown custom types keep the common layout. Unknown message
                                // types instead get the text layout and the unsupported flag.
                                default:
                                    break;
                            }
                        }
                        break;
                    default:
                        item.setUnSupport(true);
                        result = TextMessageViewHolder.FACTORY.getLayoutRes(isOutgoing);
                        break;
                }
            }
        }

        return result;
    }

    @Override
    public void onViewRecycled(BaseChatViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder")
        ;
        // stopAnimation is called on the holder each time RecyclerView recycles it, before it can
        // be reused for another item.
        if (holder instanceof BaseChatViewHolder) {
            holder.stopAnimation();
        }
    }

    @Override
    public void onBindViewHolder(BaseChatViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder")
        ;

        // -1 is RecyclerView.NO_POSITION; returning early avoids calling getItem with it.
        if (position == -1) {
            return;
        }
        // The view type is the layout id chosen by getItemViewType, so each case casts to the
        // holder class onCreateViewHolder built for that id. getItem's result goes straight to
        // bind, so a null item reaches bind as null.
        int resLayout = holder.getItemViewType();
        switch (resLayout) {

            case R.layout.item_chat_me_call:
                ((CallMessageViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_me_gift:
                ((GiftChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_me_image:
                ((ImageChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_me_qa:
                ((QaChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_me_text:
                (( TextMessageViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_me_audio:
                (( AudioChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_other_audio:
                (( AudioChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_other_call:
                ((CallMessageViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_other_gift:
                ((GiftChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_other_image:
                ((ImageChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_other_qa:
                ((QaChatViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_other_text:
                ((TextMessageViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.layout_im_card:
                ((IMCardViewHolder)holder).bind(getItem(position));
                break;
            case R.layout.item_chat_common:
                ((CommonChatViewHolder)holder).bind(getItem(position));
                break;
            // Any other view type is left unbound.
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseChatViewHolder holder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Same NO_POSITION guard as in the full bind.
        if (position == -1) {
            return;
        }
        // A bind without payloads is a full bind, as RecyclerView.Adapter's own does.
        if (list.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is read, even when the list holds more. A payload that is not a
        // MessageItem leaves the row as it is, with no full bind.
        Object payload=list.get(0);
        if(payload instanceof MessageItem){
            // refresh receives the payload itself rather than getItem(position), so the holder
            // updates from the MessageItem carried in the payload.
            int resLayout=holder.getItemViewType();
            switch (resLayout){

                case R.layout.item_chat_me_call :
                    ((CallMessageViewHolder)holder).refresh((MessageItem) payload);
                        break;
                case R.layout.item_chat_me_gift :
                    ((GiftChatViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_me_image :
                    ((ImageChatViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_me_qa :
                    ((QaChatViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_me_text :
                    ((TextMessageViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_me_audio :
                    ((AudioChatViewHolder)holder).refresh((MessageItem) payload);
                    break;

                case R.layout.item_chat_other_audio :
                    ((AudioChatViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_other_call :
                    ((CallMessageViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_other_gift :
                    ((GiftChatViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_other_image :
                    ((ImageChatViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.item_chat_other_qa :
                    ((QaChatViewHolder)holder).refresh((MessageItem) payload);
                    break;

                case R.layout.item_chat_other_text :
                    ((TextMessageViewHolder)holder).refresh((MessageItem) payload);
                    break;
                case R.layout.layout_im_card :
                    ((IMCardViewHolder)holder).refresh((MessageItem) payload);
                    break;

                case R.layout.item_chat_common :
                    ((CommonChatViewHolder)holder).refresh((MessageItem) payload);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public BaseChatViewHolder onCreateViewHolder(ViewGroup parent, int resLayout) {
        Intrinsics.checkNotNullParameter(parent, "parent")
        ;
        BaseChatViewHolder holder;
        // Cases mirror getItemViewType: the me layouts pass true as the direction flag and the
        // other layouts pass false. That keeps the inflated layout in line with the id the holder
        // will be bound under.
        switch (resLayout) {

            case R.layout.item_chat_me_call:
                holder=CallMessageViewHolder.FACTORY.create(true, parent);
                break;
            case R.layout.item_chat_me_gift:
                holder=GiftChatViewHolder.FACTORY.create(true, parent, giftListener);
                break;
            case R.layout.item_chat_me_image:
                holder=ImageChatViewHolder.Factory.createHolder(true, parent);
                break;
            case R.layout.item_chat_me_qa:
                holder=QaChatViewHolder.Factory.createHolder(true, parent);
                break;
            case R.layout.item_chat_me_text:
                holder=TextMessageViewHolder.FACTORY.create(true, parent);
                break;
            case R.layout.item_chat_me_audio:
                holder=AudioChatViewHolder.Factory.createHolder(true, parent);
                break;

            case R.layout.item_chat_other_audio:
                holder=AudioChatViewHolder.Factory.createHolder(false, parent);
                break;
            case R.layout.item_chat_other_call:
                holder=CallMessageViewHolder.FACTORY.create(false, parent);
                break;
            case R.layout.item_chat_other_gift:
                holder=GiftChatViewHolder.FACTORY.create(false, parent, giftListener);
                break;
            case R.layout.item_chat_other_image:
                holder=ImageChatViewHolder.Factory.createHolder(false, parent);
                break;
            case R.layout.item_chat_other_qa:
                holder=QaChatViewHolder.Factory.createHolder(false, parent);
                break;

            case R.layout.item_chat_other_text:
                holder=TextMessageViewHolder.FACTORY.create(false, parent);
                break;
            case R.layout.layout_im_card:
                holder=IMCardViewHolder.CardViewHolderFactory.create( parent,cardListener);
                break;
            // Any unlisted id, item_chat_common included, yields a CommonChatViewHolder, which is
            // the class the bind switches cast to for item_chat_common.
            default:
                holder=CommonChatViewHolder.FACTORY.create(parent);
                break;
        }
        // Every holder gets the chat listener and avatar callback as they stand at this moment; a
        // field that is still null is passed as null.
        holder.setAlertListener(chatListener);
        holder.setAvatarClickListener(stringCallback);
        return holder;
    }

    /**
     * Setters only store the listener; see the fields for when each one takes effect.
     */
    public final void setStringCallback(OnGiftClickListener<String> stringCallback) {
        this.stringCallback = stringCallback;
    }
    public final void setGiftListener(GiftChatViewHolder.OnGiftClickListener listener) {
        this.giftListener = listener;
    }

    public final void setCardListener(IMCardViewHolder.CardClickListener listener) {
        this.cardListener = listener;
    }

    public final void setChatListener(MessageEventListener listener) {
        this.chatListener = listener;
    }
}
