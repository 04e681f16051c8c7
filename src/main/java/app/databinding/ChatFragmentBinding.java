/*
 * Gives the chat screen typed access to its views: the paging refresh layout, the input bar with
 * its edit text and action icons, the emoji, gift and more panels, the recording view, and four
 * included sub-layouts. The constructor fills every final view field once. The view model and the
 * action listener are plain mutable fields that stay null until something assigns them. Included
 * layouts are exposed as bindings rather than views, so their own views are reached through those
 * bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.global.nimlib.chat.action.EmojiLayout;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.zawa.message.chat.ChatFragment;
import com.global.zawa.message.chat.ChatUserViewModel;
import com.global.zawa.message.chat.view.ChatGiftLayout;
import com.global.zawa.message.chat.view.ChatRecordingView;

public abstract class ChatFragmentBinding extends ViewDataBinding {
  public final TextView backButton;

  public final LinearLayout bottomBar;

  public final EmojiLayout emojiLayout;

  public final ChatGiftLayout giftLayout;

  public final TextView recordHint;

  public final EditText inputEdit;

  public final FrameLayout moreContainer;

  public final ChatRecordingView recordingView;

  /**
   * Receiver for the screen's user actions; this class never sets it, so code reading it must
   * allow for null.
   */
  public ChatFragment.ChatActions mListener;

  public final ImageView iconVoice;

  public final ImageView iconEmoji;

  public final ImageView iconGift;

  public final ImageView iconMore;

  public final ImageView iconPhoto;

  public final ImageView iconCamera;

  /**
   * Chat view model; like mListener, it has no setter here and stays null until assigned from
   * outside.
   */
  public ChatUserViewModel mViewModel;

  public final ImageView iconSend;

  public final PagingRefreshLayout refreshLayout;

  public final TextView unreadText;

  /**
   * Only this included layout has a concrete binding type, so its views are reachable without a
   * cast. includeTop, includeEmpty and includeBottom are plain ViewDataBinding and must be cast to
   * the right subclass first.
   */
  public final ChatBottomBinding includeToolbar;

  public final androidx.databinding.ViewDataBinding includeTop;

  public final androidx.databinding.ViewDataBinding includeEmpty;

  public final androidx.databinding.ViewDataBinding includeBottom;

  /**
   * Argument order differs from field order (includeTop and includeBottom come before emojiLayout,
   * for example), so callers must match this list exactly. The seven ImageView arguments are easy
   * to swap without any compile error.
   */
  public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, LinearLayout bottomBar, androidx.databinding.ViewDataBinding includeTop,
      androidx.databinding.ViewDataBinding includeBottom, EmojiLayout emojiLayout, EditText inputEdit,
      ChatGiftLayout giftLayout, FrameLayout moreContainer, ChatBottomBinding includeToolbar,
      ConstraintLayout rootLayout, ImageView iconVoice, ImageView iconEmoji, ImageView iconGift,
      ImageView iconMore, ImageView iconPhoto, ImageView iconCamera, ImageView iconSend,
      TextView recordHint, ChatRecordingView recordingView, PagingRefreshLayout refreshLayout,
      androidx.databinding.ViewDataBinding includeEmpty, TextView unreadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.emojiLayout = emojiLayout;
    this.giftLayout = giftLayout;
    this.recordHint = recordHint;
    this.inputEdit = inputEdit;
    this.moreContainer = moreContainer;
    this.recordingView = recordingView;
    this.iconVoice = iconVoice;
    this.iconEmoji = iconEmoji;
    this.iconGift = iconGift;
    this.iconMore = iconMore;
    this.iconPhoto = iconPhoto;
    this.iconCamera = iconCamera;
    this.iconSend = iconSend;
    this.refreshLayout = refreshLayout;
    this.unreadText = unreadText;
    this.includeToolbar = includeToolbar;
    this.includeTop = includeTop;
    this.includeEmpty = includeEmpty;
    this.includeBottom = includeBottom;
  }
}
