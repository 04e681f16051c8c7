/*
 * Shows text chat messages in sent or received bubbles and caps the bubble width by screen size
 * when the holder is built. When the base class reports the message as pending, the text becomes
 * the unsupport_msg HTML string colored for the sender side, and tapping it opens this app's store
 * page. Otherwise the message content is shown as plain text. Clicks on views other than the text
 * go to the base class.
 */
package app.chat.card;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.DensityUtils;
import app.core.ScreenUtils;
import app.databinding.ChatMeTextBinding;
import app.databinding.ItemChatOtherTextBinding;

import com.global.zawa.message.chat.adapter.BaseChatViewHolder;
import com.kisskiss.tagged.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TextMessageViewHolder extends BaseChatViewHolder {
	public final boolean isMe;
	public TextView contentView;
  
	public static final Factory FACTORY = new Factory();

	public static final class Factory  {

		public final int getLayoutRes(boolean isMe) {
			return isMe ? R.layout.item_chat_me_text : R.layout.item_chat_other_text;
		}

		public final TextMessageViewHolder create(boolean isMe,
				ViewGroup parent) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			ViewDataBinding b;
			if(isMe){
				b = ChatMeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			}else{
				b=ItemChatOtherTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			}				
			return new TextMessageViewHolder(b.getRoot(),isMe);
		}

	}

	public TextMessageViewHolder(View view,boolean isMe) {
		// mask 12: the last two optional parameters keep their default values
		super(view,isMe,null, null);
		this.isMe =  isMe;
		View findViewById = view.findViewById(R.id.content);
		Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.content)");
		contentView = (TextView) findViewById;

		//动态适配内容最大宽度
		int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
		int screenDensity = ScreenUtils.getDisplayMetrics(view.getContext()).densityDpi;
		// Width rule: under 1080 px wide the cap is 260 dp. At 1080 px or more it is 250 dp on 480
		// dpi screens and 280 dp on any other density. For example, a 1080 px, 480 dpi screen gets
		// 250 dp.
		if(screenWidth<1080){
			contentView.setMaxWidth(DensityUtils.dp2px(view.getContext(),260f));
		}else{
			if(screenDensity == 480){
				contentView.setMaxWidth(DensityUtils.dp2px(view.getContext(),250f));
			}else{
				contentView.setMaxWidth(DensityUtils.dp2px(view.getContext(),280f));
			}
		}

		// The holder listens on the text view, and onClick sends this view to the store path and
		// any other view to the base class.
		contentView.setOnClickListener(this);
	}
	
	@Override
	public void bindContent(IMMessage imMessage, boolean isMe) {
		Intrinsics.checkNotNullParameter(imMessage,"imMessage");
		if (isPending()) {
			int tagColor = 0;
			if (this.isMe) {
				tagColor = ContextCompat.getColor(itemView.getContext(), R.color.chat_me_text_color);
			} else {
				tagColor = ContextCompat.getColor(itemView.getContext(), R.color.chat_other_text_color);
			}
			
			// The resource is a format string that takes the color int. The color comes from the
			// isMe field, not the parameter, so sent and received notices each use their own text
			// color.
			String format = String.format(itemView.getContext().getString(R.string.unsupport_msg), tagColor);
			Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
			contentView.setText(Html.fromHtml(format));
			
		}else {
			contentView.setText(imMessage.getContent());
		}
	}

	@Override
	public void onClick(View view) {
		if(Intrinsics.areEqual(view,contentView)){
			if(isPending()){
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + itemView.getContext().getPackageName()));
				intent.setPackage("com.android.vending");
				if(intent.resolveActivity(itemView.getContext().getPackageManager())!=null){
					itemView.getContext().startActivity(intent);
				}else{
					// If the store app cannot handle the intent, the package restriction is
					// dropped so any app handling the view intent can open it. If nothing resolves
					// even then, the tap does nothing.
					intent.setPackage(null);
					if(intent.resolveActivity(itemView.getContext().getPackageManager())!=null){
						itemView.getContext().startActivity(intent);
					}
				}
			}
		}else{
			super.onClick(view);
		}
	}
}
