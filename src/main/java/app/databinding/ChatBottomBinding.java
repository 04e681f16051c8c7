/*
 * Abstract base for a chat bottom layout binding: it exposes the gift float view passed in at
 * construction and holds the ChatActions in mCallbacks, which subclasses set through setCallbacks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.message.chat.ChatFragment;
import com.global.zawa.message.chat.view.ChatGiftFloatView;

public abstract class ChatBottomBinding extends ViewDataBinding {

  public ChatFragment.ChatActions mCallbacks;

  public final ChatGiftFloatView giftFloatView;

  public ChatBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatGiftFloatView giftFloatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftFloatView = giftFloatView;
  }

  public abstract void setCallbacks(ChatFragment.ChatActions callbacks);
}
