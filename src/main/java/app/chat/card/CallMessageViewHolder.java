/*
 * Builds chat list holders for call messages, picking the sent or received layout by isMe and
 * inflating it with data binding. The holder adds no binding of its own, so the row stays as
 * inflated.
 */
package app.chat.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.ChatMeCallItemBinding;
import app.databinding.ChatOtherCallItemBinding;

import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.kisskiss.tagged.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.Intrinsics;

public final class CallMessageViewHolder extends BaseChatViewHolder {
	public static final Factory FACTORY = new Factory();

	public static final class Factory {

		public final int getLayoutRes(boolean isMe) {
			return isMe ? R.layout.item_chat_me_call : R.layout.item_chat_other_call;
		}

		public final CallMessageViewHolder create(boolean isMe,
				ViewGroup parent) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			ViewDataBinding b;
			if(isMe){
				// Inflating with attachToRoot false leaves attaching the row to the RecyclerView,
				// while the parent still supplies layout params.
				b = ChatMeCallItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			}else{
				b=ChatOtherCallItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			}				
			return new CallMessageViewHolder(b.getRoot(),isMe);
		}
	}

	public CallMessageViewHolder(View view,boolean isMe) {
		// mask 12: the last two optional parameters keep their default values
		super(view,isMe,null, null);
	}
	
	@Override
	public void bindContent(IMMessage imMessage, boolean isMe) {
		// Nothing is read from the message, so every call row shows the same static content.
		Intrinsics.checkNotNullParameter(imMessage,"imMessage");
	}
}
