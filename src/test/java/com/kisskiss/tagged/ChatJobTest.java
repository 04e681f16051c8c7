package com.kisskiss.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.global.nimlib.contacts.IMContactsViewModel;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.MainActivity;
import com.global.zawa.message.MessageFragment;
import com.global.zawa.message.chat.ChatActivity;
import com.global.zawa.payment.PaymentActivity;
import com.global.zawa.payment.request.BillingRequest;
import com.global.zawa.splash.SplashActivity;
import com.netease.nimlib.sdk.IMStandIn;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.MessageHelper;
import backend.BackendStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Issue 10: the Message tab's conversations and the chat over the IM stand-in. */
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
      BillingRequest billing = new BillingRequest();
      String order = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, c) -> billing.createOrder(2, "vip_week", c));
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, c) -> billing.authPayResult(order, "purchase-token", c));
    }
  }

  /** From the launcher: the splash sends a signed-in user to the main screen. */
  private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
    for (Fragment f : fragments) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
      T child = find(f.getChildFragmentManager().getFragments(), type);
      if (child != null) {
        return child;
      }
    }
    return null;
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
    MessageFragment message = find(main.getSupportFragmentManager().getFragments(), MessageFragment.class);
    assertNotNull(message);
    RecyclerView list = message.requireView().findViewById(R.id.recycler_view);
    waitUntil(() -> {
      list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 720, 1280);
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

  @Test
  public void incomingMessageIsListedAndOpensTheChat() throws Exception {
    signIn(false);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    // The chat shows Mia's message.
    RecyclerView messages = ((com.global.refresh.view.PagingRefreshLayout) chat.findViewById(R.id.refresh_layout)).getRecyclerView();
    waitUntil(() -> {
      messages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
      messages.layout(0, 0, 720, 1280);
      return shows(messages, "hello");
    });
  }

  @Test
  public void vipSendsATextThroughTheIm() throws Exception {
    signIn(true);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    type(chat, "hi Mia");
    waitUntil(() -> {
      List<IMMessage> all = session();
      return all.size() == 2 && "hi Mia".equals(all.get(0).getContent())
          && all.get(0).getDirect() == MsgDirectionEnum.Out && all.get(0).getStatus() == MsgStatusEnum.success;
    });
    assertEquals("", ((TextView) chat.findViewById(R.id.et_input)).getText().toString());
    for (Intent started; (started = shadowOf(chat).getNextStartedActivity()) != null; ) {
      assertTrue(started.getComponent() == null
          || !PaymentActivity.class.getName().equals(started.getComponent().getClassName()));
    }
  }

  /** A non-VIP user's text to an ordinary user is held back and the VIP paywall opens. */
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
  }

  /** A VIP user's gift: gift/list fills the panel, gift/present takes the coins, the gift message is sent. */
  @Test
  public void vipSendsAGift() throws Exception {
    signIn(true);
    FragmentActivity chat = startChat(openChatFromMessageTab(startMain()));
    int before = BackendStandIn.balance(me.getUserId());
    chat.findViewById(R.id.iv_gift).performClick();
    RecyclerView gifts = find((android.view.ViewGroup) chat.findViewById(R.id.gift_layout));
    waitUntil(() -> {
      gifts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
      gifts.layout(0, 0, 720, 600);
      return gifts.getChildCount() > 0;
    });
    gifts.getChildAt(0).performClick();
    android.view.ViewGroup panel = chat.findViewById(R.id.gift_layout);
    android.view.ViewGroup bar = (android.view.ViewGroup) panel.getChildAt(1);
    bar.getChildAt(1).performClick();
    waitUntil(() -> {
      List<IMMessage> all = session();
      return all.size() == 2 && all.get(0).getAttachment() instanceof com.global.nimlib.attachment.GiftAttachment
          && all.get(0).getStatus() == MsgStatusEnum.success;
    });
    assertEquals(before - 10, BackendStandIn.balance(me.getUserId()));
  }

  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  private static RecyclerView find(android.view.ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof RecyclerView) {
        return (RecyclerView) child;
      }
    }
    return null;
  }
}
