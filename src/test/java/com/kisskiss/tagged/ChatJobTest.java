package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.global.nimlib.attachment.GiftAttachment;
import com.global.nimlib.attachment.IMCardAttachment;
import com.global.nimlib.attachment.QAAttachment;
import com.global.nimlib.attachment.VideoCallAttachment;
import com.global.nimlib.contacts.IMContactsViewModel;
import com.global.refresh.view.PagingRefreshLayout;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.call.ui.VideoCallInActivity;
import com.global.zawa.call.ui.VideoCallOutActivity;
import com.global.zawa.message.MessageFragment;
import com.global.zawa.message.chat.ChatActivity;
import com.global.zawa.message.chat.ChatFragment;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.user.detail.UserDetailActivity;
import com.global.zawa.webview.WebViewActivity;
import com.netease.nimlib.sdk.IMStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.agora.rtm.RtmStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.chat.MessageHelper;
import app.chat.card.AudioChatViewHolder;
import app.chat.card.GiftChatViewHolder;
import app.chat.card.IMCardViewHolder;
import app.chat.card.ImageChatViewHolder;
import app.chat.card.QaChatViewHolder;
import app.chat.message.MessageItem;
import app.push.SlideBannerView;
import backend.BackendStandIn;

/** The Message tab's conversations and the chat over the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest extends JobTest {

  /** A seed user of the backend stand-in: the other side of the chat. */
  private static final String MIA = "100001";

  private UserInfo me;

  /** The IM stand-in is one store for the whole run: each test starts with none of the earlier ones' messages. */
  @Before
  public void clearIm() {
    NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    NIMClient.getService(MsgService.class).clearMsgDatabase(true);
  }

  /** Logs in a fresh guest at the stand-in and keeps its session and IM credentials as the app's login does. */
  private void signIn(boolean vip) throws Exception {
    me = signInGuest("Me");
    MessageHelper.saveYxCredentials(me.getUserId(), me.getYxToken());
    if (vip) {
      buy("vip_week");
    }
  }

  private static View rowWithText(RecyclerView list, int textId, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView view = list.getChildAt(i).findViewById(textId);
      if (view != null && text.contentEquals(view.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** Mia writes; on the Message tab her conversation is listed, unread; a tap opens the chat with her. */
  private Intent openChatFromMessageTab(MainActivity main) throws Exception {
    IMStandIn.putUser(MIA, "Mia", null);
    IMStandIn.receive(MIA, MessageBuilder.createTextMessage(MIA, SessionTypeEnum.P2P, "hello"));
    BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
    bar.selectTab(1);
    MessageFragment message = find(main.getSupportFragmentManager(), MessageFragment.class);
    assertNotNull(message);
    RecyclerView list = message.requireView().findViewById(R.id.recycler_view);
    waitUntil(() -> {
      layOut(list, 1280);
      return rowWithText(list, R.id.stat_description, "hello") != null;
    });
    RecentContact contact = new ViewModelProvider(message).get(IMContactsViewModel.class)
        .getRecentContactsLiveData().getValue().get(0);
    assertEquals(MIA, contact.getContactId());
    assertEquals(1, contact.getUnreadCount());

    rowWithText(list, R.id.stat_description, "hello").performClick();
    Intent chat = shadowOf(main).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(MIA, chat.<UserInfo>getParcelableExtra("key_bundle").getUserId());
    assertEquals("contactsList", chat.getStringExtra("from"));
    return chat;
  }

  private static FragmentActivity startChat(Intent intent) throws Exception {
    FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    return chat;
  }

  /** The messages of the chat with Mia the IM stand-in holds, newest first. */
  private static List<IMMessage> session() throws Exception {
    List<IMMessage> result = new ArrayList<>();
    boolean[] done = {false};
    NIMClient.getService(MsgService.class)
        .queryMessageListEx(MessageBuilder.createEmptyMessage(MIA, SessionTypeEnum.P2P, 0),
            QueryDirectionEnum.QUERY_OLD, 50, false)
        .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
          @Override
          public void onResult(int code, List<IMMessage> messages, Throwable exception) {
            if (messages != null) {
              result.addAll(messages);
            }
            done[0] = true;
          }
        });
    waitUntil(() -> done[0]);
    return result;
  }

  private static void type(FragmentActivity chat, String text) {
    TextView input = chat.findViewById(R.id.et_input);
    input.setText(text);
    chat.findViewById(R.id.tv_send).performClick();
    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
  }

  /** Mia's message is listed and opens her chat, where her avatar and her IM card lead to her detail; the tab's ranking button to the ranking page. */
  @Test
  public void incomingMessageIsListedAndOpensTheChat() throws Exception {
    signIn(false);
    MainActivity main = startMain();
    Intent intent = openChatFromMessageTab(main);
    // With a second message from Mia the Message tab's badge counts both; once her chat is read (opened and left) it goes.
    IMStandIn.receive(MIA, MessageBuilder.createTextMessage(MIA, SessionTypeEnum.P2P, "again"));
    TextView badge = ((ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
        .getChildAt(1).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
    waitUntil(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
    Robolectric.buildActivity(ChatActivity.class, intent).setup().pause().stop().destroy();
    waitUntil(() -> badge.getVisibility() == View.GONE);
    FragmentActivity chat = startChat(intent);
    // The chat shows Mia's message.
    waitUntil(() -> shows(messageList(chat), "hello"));
    // Her avatar hands on to her detail screen.
    messageList(chat).getChildAt(0).findViewById(R.id.avatar).performClick();
    Intent detail = shadowOf(chat).getNextStartedActivity();
    assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(MIA, detail.getStringExtra("uid"));
    assertEquals("im", detail.getStringExtra("from"));
    // Her IM card (her photos), added once the whole history is loaded, leads there too.
    waitUntil(() -> row(chat, IMCardViewHolder.class) != null);
    row(chat, IMCardViewHolder.class).performClick();
    Intent card = shadowOf(chat).getNextStartedActivity();
    assertEquals(UserDetailActivity.class.getName(), card.getComponent().getClassName());
    assertEquals(MIA, card.getStringExtra("uid"));
    // The Message tab's ranking button opens the ranking page at the web host.
    main.findViewById(R.id.ranking_view).performClick();
    Intent ranking = shadowOf(main).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), ranking.getComponent().getClassName());
    assertEquals(BackendStandIn.webUrl() + "rankingList", ranking.getStringExtra("url"));
  }

  /** A VIP user types, adds an emoji from the emoji panel at the cursor, and sends: the text goes through the IM. */
  @Test
  public void vipSendsATextWithAnEmojiThroughTheIm() throws Exception {
    signIn(true);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    EditText input = chat.findViewById(R.id.et_input);
    input.setText("hi Mia");
    input.setSelection(input.length());
    tap(chat.findViewById(R.id.iv_emoji));
    RecyclerView emojis = find((ViewGroup) chat.findViewById(R.id.emoji_layout));
    waitUntil(() -> {
      layOut(chat.getWindow().getDecorView(), 1280);
      return emojis.getChildCount() > 0;
    });
    tap(emojis.getChildAt(0));
    assertEquals("hi Mia\uD83D\uDE0A", input.getText().toString());
    chat.findViewById(R.id.tv_send).performClick();
    waitUntil(() -> {
      List<IMMessage> all = session();
      return all.size() == 2 && "hi Mia\uD83D\uDE0A".equals(all.get(0).getContent())
          && all.get(0).getDirect() == MsgDirectionEnum.Out && all.get(0).getStatus() == MsgStatusEnum.success;
    });
    assertEquals("", ((TextView) chat.findViewById(R.id.et_input)).getText().toString());
    for (Intent started; (started = shadowOf(chat).getNextStartedActivity()) != null; ) {
      assertTrue(started.getComponent() == null
          || !PaymentActivity.class.getName().equals(started.getComponent().getClassName()));
    }
  }

  /** A non-VIP user's text to an ordinary user is held back and the VIP paywall opens; so does the video icon. */
  @Test
  public void nonVipTextOpensTheVipPaywall() throws Exception {
    signIn(false);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    type(chat, "hi Mia");
    Intent payment = shadowOf(chat).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
    assertEquals("vip", payment.getStringExtra("name"));
    assertEquals("chat", payment.getStringExtra("from"));
    assertEquals(1, session().size());
    assertEquals("hi Mia", ((TextView) chat.findViewById(R.id.et_input)).getText().toString());
    // The video icon takes a non-VIP user to the same paywall.
    chat.findViewById(R.id.iv_call).performClick();
    Intent video = shadowOf(chat).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), video.getComponent().getClassName());
    assertEquals("im_video", video.getStringExtra("from"));
  }

  /** A VIP user's gift: gift/list fills the panel, gift/present takes the coins, the gift message is sent and its animation plays; then the video icon calls her. */
  @Test
  public void vipSendsAGiftThenCalls() throws Exception {
    signIn(true);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    int before = BackendStandIn.balance(me.getUserId());
    chat.findViewById(R.id.iv_gift).performClick();
    RecyclerView gifts = find((ViewGroup) chat.findViewById(R.id.gift_layout));
    waitUntil(() -> {
      layOut(gifts, 600);
      return gifts.getChildCount() > 0;
    });
    // The first cell shows gift/list's first gift: its name, price and image.
    View rose = gifts.getChildAt(0);
    assertEquals("Rose 10", ((TextView) rose.findViewById(R.id.name_text)).getText() + " "
        + ((TextView) rose.findViewById(R.id.price_text)).getText());
    assertTrue(((SimpleDraweeView) rose.findViewById(R.id.avatar_image)).getController().toString().contains("/files/gift/1.png"));
    rose.performClick();
    ViewGroup panel = chat.findViewById(R.id.gift_layout);
    ViewGroup bar = (ViewGroup) panel.getChildAt(1);
    bar.getChildAt(1).performClick();
    waitUntil(() -> {
      List<IMMessage> all = session();
      return all.size() == 2 && all.get(0).getAttachment() instanceof GiftAttachment
          && all.get(0).getStatus() == MsgStatusEnum.success;
    });
    assertEquals(before - 10, BackendStandIn.balance(me.getUserId()));
    waitUntil(() -> row(chat, GiftChatViewHolder.class) != null);
    // A tap on the gift plays its animation, which hides itself when it ends.
    row(chat, GiftChatViewHolder.class).performClick();
    ChatFragment chatFragment = find(chat.getSupportFragmentManager(), ChatFragment.class);
    waitUntil(() -> chatFragment.getSvgaView() != null && chatFragment.getSvgaView().getVisibility() == View.VISIBLE);
    waitUntil(() -> chatFragment.getSvgaView().getVisibility() == View.GONE);

    // The video icon calls her: the invitation goes out and the calling screen starts for her.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    chat.findViewById(R.id.iv_call).performClick();
    Intent[] calling = {null};
    waitUntil(() -> {
      for (Intent next; (next = shadowOf(chat).getNextStartedActivity()) != null; ) {
        if (next.getComponent() != null
            && VideoCallOutActivity.class.getName().equals(next.getComponent().getClassName())) {
          calling[0] = next;
        }
      }
      return calling[0] != null;
    });
    assertEquals(MIA, calling[0].getBundleExtra("key_bundle").<UserInfo>getParcelable("to_user_info").getUserId());
    assertEquals(MIA, RtmStandIn.pendingInvitation().getCalleeId());
  }

  /** The main screen with its Message page made (the pager keeps it off screen, not resumed). */
  private static MainActivity startMainWithMessagePage() throws Exception {
    MainActivity main = startMain();
    waitUntil(() -> find(main.getSupportFragmentManager(), MessageFragment.class) != null);
    IMStandIn.putUser(MIA, "Mia", null);
    return main;
  }

  /** The visible in-app banner laid over the activity that shows text, or null. */
  private static View banner(Activity activity, String text) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    for (int i = 0; i < decor.getChildCount(); i++) {
      View child = decor.getChildAt(i);
      if (child instanceof SlideBannerView && child.getVisibility() == View.VISIBLE && shows(child, text)) {
        return child;
      }
    }
    return null;
  }

  /** Mia writes while the Home tab shows: the banner brings her name and text with the mail sound, and a tap opens her chat. */
  @Test
  public void messageWhileElsewhereBringsTheBannerThatOpensTheChat() throws Exception {
    signIn(false);
    MainActivity main = startMainWithMessagePage();
    // The device can play the app's sound (a second long); the players the app makes are kept.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.app_mail_push),
        new ShadowMediaPlayer.MediaInfo(1000, 0));
    List<ShadowMediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    IMStandIn.receive(MIA, MessageBuilder.createTextMessage(MIA, SessionTypeEnum.P2P, "hello"));
    waitUntil(() -> banner(main, "hello") != null);
    View banner = banner(main, "hello");
    assertTrue(shows(banner, "Mia"));
    // With the mail sound.
    assertEquals(1, players.size());
    assertEquals(R.raw.app_mail_push, players.get(0).getSourceResId());
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

    banner.findViewById(R.id.content_view).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(MIA, intent.<UserInfo>getParcelableExtra("key_bundle").getUserId());
    assertEquals(View.GONE, banner.getVisibility());
    FragmentActivity chat = startChat(intent);
    waitUntil(() -> shows(messageList(chat), "hello"));
  }

  /**
   * Mia's call message with call status 2 while the Home tab shows: her chat opens and her incoming
   * call starts (channel "strategy"), and no banner comes.
   */
  @Test
  public void videoCallMessageOpensTheChatAndTheIncomingCall() throws Exception {
    signIn(false);
    MainActivity main = startMainWithMessagePage();
    IMStandIn.receive(MIA, MessageBuilder.createCustomMessage(MIA, SessionTypeEnum.P2P,
        new VideoCallAttachment(2, 0, "Mia", "")));
    Map<String, Intent> started = new HashMap<>();
    waitUntil(() -> {
      for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
        if (next.getComponent() != null) {
          started.put(next.getComponent().getClassName(), next);
        }
      }
      return started.size() >= 2;
    });
    UserInfo mia = started.get(ChatActivity.class.getName()).getParcelableExtra("key_bundle");
    assertEquals(MIA, mia.getUserId());
    assertEquals("Mia", mia.getNickname());
    Bundle call = started.get(VideoCallInActivity.class.getName()).getBundleExtra("key_bundle");
    assertEquals(MIA, call.<UserInfo>getParcelable("to_user_info").getUserId());
    assertEquals("strategy", call.getString("channel"));
    assertEquals(2, call.getInt("call_status"));
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertEquals(null, banner(main, "Mia"));
  }

  /** The chat's message list, laid out as on a phone. */
  private static RecyclerView messageList(FragmentActivity chat) {
    RecyclerView messages = ((PagingRefreshLayout) chat.findViewById(R.id.refresh_layout)).getRecyclerView();
    layOut(messages, 1280);
    return messages;
  }

  /** The chat's row shown by a view holder of the given type, or null. */
  private static View row(FragmentActivity chat, Class<?> type) {
    RecyclerView messages = messageList(chat);
    for (int i = 0; i < messages.getChildCount(); i++) {
      if (type.isInstance(messages.getChildViewHolder(messages.getChildAt(i)))) {
        return messages.getChildAt(i);
      }
    }
    return null;
  }

  /** A VIP user picks the device's photo through the media picker: it is sent as an image and shown by the image holder. */
  @Test
  public void vipSendsAPickedImage() throws Exception {
    DeviceMedia.install();
    signIn(true);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));

    chat.findViewById(R.id.iv_image).performClick();
    DeviceMedia.pickFirst(chat);
    waitUntil(() -> {
      List<IMMessage> all = session();
      return all.size() == 2 && all.get(0).getAttachment() instanceof ImageAttachment
          && DeviceMedia.photo.getPath().equals(((ImageAttachment) all.get(0).getAttachment()).getPath())
          && all.get(0).getStatus() == MsgStatusEnum.success;
    });
    waitUntil(() -> row(chat, ImageChatViewHolder.class) != null);

    // An image still sending shows the share of it sent so far.
    IMMessage sending = MessageBuilder.createImageMessage(MIA, SessionTypeEnum.P2P, DeviceMedia.photo, "photo");
    sending.setStatus(MsgStatusEnum.sending);
    ImageChatViewHolder holder = ImageChatViewHolder.Factory.createHolder(true, messageList(chat));
    holder.bind(new MessageItem(sending, false, false, 0, false, 40));
    assertEquals("40%", ((TextView) holder.itemView.findViewById(R.id.tv_progress)).getText().toString());
  }

  /** Touches the view at its middle for ms of the clock. */
  private static void press(View view, long ms) {
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    view.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, x, y, 0));
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }


  /**
   * A VIP user switches to voice and holds the voice button: under a second is refused as too
   * short and nothing is sent; a longer hold sends the recording, shown by the audio holder.
   */
  @Test
  public void vipSendsAVoiceNote() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    signIn(true);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    chat.findViewById(R.id.icon_voice).performClick();
    View voice = chat.findViewById(R.id.tv_audio);
    assertEquals(View.VISIBLE, voice.getVisibility());

    press(voice, 300);
    assertEquals(chat.getString(R.string.chat_audio_error_tip_2), ShadowToast.getTextOfLatestToast());
    assertEquals(1, session().size());

    press(voice, 1500);
    waitUntil(() -> {
      List<IMMessage> all = session();
      return all.size() == 2 && all.get(0).getAttachment() instanceof AudioAttachment
          && ((AudioAttachment) all.get(0).getAttachment()).getDuration() >= 1500
          && all.get(0).getStatus() == MsgStatusEnum.success;
    });
    waitUntil(() -> row(chat, AudioChatViewHolder.class) != null);
  }

  /** Mia's messages while the chat is in the background show on return; one of a custom type the app does not read is passed over. */
  @Test
  public void messagesWhileInTheBackgroundShowOnReturn() throws Exception {
    signIn(false);
    ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, openChatFromMessageTab(startMain())).setup();
    FragmentActivity chat = controller.get();
    waitUntil(() -> shows(messageList(chat), "hello"));
    IMStandIn.receive(MIA, MessageBuilder.createCustomMessage(MIA, SessionTypeEnum.P2P, new IMCardAttachment(new ArrayList<>(), null)));
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    controller.pause().saveInstanceState(new Bundle()).stop();
    IMStandIn.receive(MIA, MessageBuilder.createTextMessage(MIA, SessionTypeEnum.P2P, "back soon"));
    controller.start().resume();
    waitUntil(() -> shows(messageList(chat), "back soon"));
  }

  /** Mia asks a question with answers: the chat offers them, and a tap sends the chosen answer, a non-VIP user's too. */
  @Test
  public void qaAnswerIsOfferedAndSent() throws Exception {
    signIn(false);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    List<QAAttachment.AnswerData> answers = new ArrayList<>();
    answers.add(new QAAttachment.AnswerData(1, "Yes"));
    answers.add(new QAAttachment.AnswerData(2, "No"));
    IMStandIn.receive(MIA, MessageBuilder.createCustomMessage(MIA, SessionTypeEnum.P2P, new QAAttachment(1, 7, "Coffee?", answers)));
    ViewGroup offered = chat.findViewById(R.id.answer_layout);
    waitUntil(() -> offered.getVisibility() == View.VISIBLE && offered.getChildCount() == 2);
    assertTrue(row(chat, QaChatViewHolder.class) != null);

    TextView no = offered.getChildAt(1).findViewById(R.id.answer_content);
    assertEquals("No", no.getText().toString());
    no.performClick();
    waitUntil(() -> {
      List<IMMessage> all = session();
      if (all.size() != 3 || !(all.get(0).getAttachment() instanceof QAAttachment) || all.get(0).getStatus() != MsgStatusEnum.success) {
        return false;
      }
      QAAttachment answer = (QAAttachment) all.get(0).getAttachment();
      return answer.getQaType() == 2 && answer.getQId() == 7 && answer.getAData().size() == 1
          && "No".equals(answer.getAData().get(0).getAContent());
    });
    assertEquals(View.GONE, offered.getVisibility());
  }

  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  private static RecyclerView find(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof RecyclerView) {
        return (RecyclerView) child;
      }
    }
    return null;
  }
}
