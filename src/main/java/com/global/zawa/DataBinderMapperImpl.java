/*
 * Maps Android layout resource ids to ViewDataBinding instances for one module, and delegates to
 * other modules' mappers for any layout it does not own. Each of 80 R.layout ids is translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a dense local id from 1 to 80. getDataBinder then routes
 * that local id to one of two factory methods by groups of 50. Each factory checks the root view's
 * tag against one exact string before it constructs the matching binding class. Two lazily built
 * tables turn BR ids back into property names and turn tag strings back into R.layout ids. All
 * tables are filled once in static initializers and only read afterwards.
 */
package com.global.zawa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kisskiss.tagged.R;

import app.databinding.FragmentAboutBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.AddItemBinding;
import app.databinding.PaymentItemBinding;
import app.databinding.ItemChatOtherAudioBinding;
import app.databinding.LayoutGoldGuideDialogBinding;
import app.databinding.LayoutImCardBinding;
import app.databinding.LayoutMsgContactsItemBinding;
import app.databinding.ActivityUserDetailBinding;
import app.databinding.ActivityWebviewBinding;
import app.databinding.ItemChatOtherCallBinding;
import app.databinding.LayoutGreetingItemBinding;
import app.databinding.LayoutImGiftBinding;
import app.databinding.FragmentMyGalleryBinding;
import app.databinding.ActivityUserVideoBinding;
import app.databinding.LayoutUserDetailAdItemBinding;
import app.databinding.ItemChatOtherGiftBindingImpl;
import app.databinding.ChatFrameBindingImpl;
import app.databinding.LayoutImGreetingsDialogBinding;
import app.databinding.ConstraintBindingImpl;
import app.databinding.UserDetailBinding;
import app.databinding.ConstraintLayoutBinding;
import app.databinding.ActivityUserPhotoBinding;
import app.databinding.ItemChatOtherImageBinding;
import app.databinding.FragmentHomeMatchingBinding;
import app.databinding.LayoutImPushBinding;
import app.databinding.MyInfoBinding2;
import app.databinding.VideoItemBinding;
import app.databinding.LayoutChatAnswerContentBinding;
import app.databinding.ItemChatOtherQaBinding2;
import app.databinding.FragmentHomeMatchingNewBinding;
import app.databinding.ZoomableImageItemBinding;
import app.databinding.FrameLayoutItemBinding;
import app.databinding.PagerItemBinding;
import app.databinding.LayoutChatBannerBinding;
import app.databinding.ItemChatOtherTextBinding2;
import app.databinding.FragmentHomeMatchingVideoBinding;
import app.databinding.InputDialogLayoutBinding;
import app.databinding.FragmentPaymentMethodBinding;
import app.databinding.LayoutVideoCallDialogBinding;
import app.databinding.ChatCommonTextBinding;
import app.databinding.LayoutChatGiftItemBinding;
import app.databinding.CommonDialogLayoutBinding;
import app.databinding.HomeSearchItemBinding;
import app.databinding.LayoutAudioRecordingBinding;
import app.databinding.PaymentMethodItemBindingImpl;
import app.databinding.FragmentVipCenterDialogBinding;
import app.databinding.ItemChatMeAudioBinding;
import app.databinding.DebugInfoBindingImpl;
import app.databinding.LayoutHomeNearbyAdItemBinding;
import app.databinding.LayoutDatepickerBinding;
import app.databinding.LayoutHomePopGuideDialogBinding;
import app.databinding.FragmentVipCenterBinding;
import app.databinding.ItemChatMeCallBinding;
import app.databinding.FragmentChatBinding;
import app.databinding.FragmentHomeNearbyBinding;
import app.databinding.FragmentLoginBinding;
import app.databinding.FragmentProfilePhotoBinding;
import app.databinding.LayoutVipDialogBinding;
import app.databinding.ItemChatMeGiftBinding;
import app.databinding.FragmentHomeMatchingHolderBinding;
import app.databinding.LayoutHomeNearbyItemBinding;
import app.databinding.ActivityMainBinding2;
import app.databinding.FragmentRegisterBinding;
import app.databinding.LayoutVipDialogSingleItemBinding;
import app.databinding.ItemChatMeImageBinding;
import app.databinding.FragmentSplashBinding;
import app.databinding.PagingRefreshBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.FragmentReportBinding;
import app.databinding.LayoutVipGoodsItemBinding;
import app.databinding.ItemChatMeQaBinding2;
import app.databinding.GoldCenterBindingImpl;
import app.databinding.LayoutHomePopItemBinding;
import app.databinding.FragmentMessageBinding;
import app.databinding.EmptyLayoutBindingImpl;
import app.databinding.LayoutVipNativeAdBinding;
import app.databinding.ItemChatMeTextBinding;
import app.databinding.LayoutGoldCenterItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup table here is static, so all instances share the same mappings, and an instance
 * carries no state of its own. The three tables must stay in step with each other: a layout needs
 * a local id constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the right group method, and a
 * tag entry in InnerLayoutIdLookup. Otherwise getDataBinder returns null for it, or the tag round
 * trip fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not owned by this mapper". The constants must stay dense and unique
   * from 1 upward, since group routing divides by 50 and two layouts sharing a number would
   * collide in the switch.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYHOMEMATCHING = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMYINFO = 4;

  private static final int LAYOUT_ACTIVITYPAYMENT = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYUSERPHOTO = 8;

  private static final int LAYOUT_ACTIVITYUSERVIDEO = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  private static final int LAYOUT_COMMONDIALOGLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTABOUT = 12;

  private static final int LAYOUT_FRAGMENTCHAT = 13;

  private static final int LAYOUT_FRAGMENTDEBUGINFO = 14;

  private static final int LAYOUT_FRAGMENTGOLDCENTER = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTHOMEMATCHING = 17;

  private static final int LAYOUT_FRAGMENTHOMEMATCHINGHOLDER = 18;

  private static final int LAYOUT_FRAGMENTHOMEMATCHINGNEW = 19;

  private static final int LAYOUT_FRAGMENTHOMEMATCHINGVIDEO = 20;

  private static final int LAYOUT_FRAGMENTHOMENEARBY = 21;

  private static final int LAYOUT_FRAGMENTHOMEPOP = 22;

  /**
   * This constant is keyed by layout fragment_dallara, both in the lookup table and in its tag
   * check, so its name does not match the layout it stands for; search by the layout name when
   * tracing it.
   */
  private static final int LAYOUT_FRAGMENTIMAGEWATCHER = 23;

  private static final int LAYOUT_FRAGMENTLOGIN = 24;

  private static final int LAYOUT_FRAGMENTMAIN = 25;

  private static final int LAYOUT_FRAGMENTMESSAGE = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTMYGALLERY = 28;

  private static final int LAYOUT_FRAGMENTMYINFO = 29;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 30;

  private static final int LAYOUT_FRAGMENTPROFILEPHOTO = 31;

  private static final int LAYOUT_FRAGMENTREGISTER = 32;

  private static final int LAYOUT_FRAGMENTREPORT = 33;

  private static final int LAYOUT_FRAGMENTSPLASH = 34;

  private static final int LAYOUT_FRAGMENTUSERDETAIL = 35;

  private static final int LAYOUT_FRAGMENTUSERPHOTO = 36;

  private static final int LAYOUT_FRAGMENTVIPCENTER = 37;

  private static final int LAYOUT_FRAGMENTVIPCENTERDIALOG = 38;

  private static final int LAYOUT_HOMEMSGBAR = 39;

  private static final int LAYOUT_INPUTDIALOGLAYOUT = 40;

  private static final int LAYOUT_ITEMCHATCOMMON = 41;

  private static final int LAYOUT_ITEMCHATMEAUDIO = 42;

  private static final int LAYOUT_ITEMCHATMECALL = 43;

  private static final int LAYOUT_ITEMCHATMEGIFT = 44;

  private static final int LAYOUT_ITEMCHATMEIMAGE = 45;

  private static final int LAYOUT_ITEMCHATMEQA = 46;

  private static final int LAYOUT_ITEMCHATMETEXT = 47;

  private static final int LAYOUT_ITEMCHATOTHERAUDIO = 48;

  private static final int LAYOUT_ITEMCHATOTHERCALL = 49;

  /**
   * Value 50 is the last id that (id - 1) / 50 sends to group 0. It is the final case of
   * createBindingsForFirstGroup.
   */
  private static final int LAYOUT_ITEMCHATOTHERGIFT = 50;

  /**
   * Value 51 is the first id routed to group 1, because (51 - 1) / 50 = 1. Every constant from
   * here to 80 must have its case in createBindingsForSecondGroup, not the first group.
   */
  private static final int LAYOUT_ITEMCHATOTHERIMAGE = 51;

  private static final int LAYOUT_ITEMCHATOTHERQA = 52;

  private static final int LAYOUT_ITEMCHATOTHERTEXT = 53;

  private static final int LAYOUT_ITEMUSERADD = 54;

  private static final int LAYOUT_ITEMUSERGALLERY = 55;

  private static final int LAYOUT_LAYOUTAUDIORECORDING = 56;

  private static final int LAYOUT_LAYOUTCHATANSWERCONTENT = 57;

  private static final int LAYOUT_LAYOUTCHATBANNER = 58;

  private static final int LAYOUT_LAYOUTCHATGIFTITEM = 59;

  private static final int LAYOUT_LAYOUTDATEPICKER = 60;

  private static final int LAYOUT_LAYOUTGOLDCENTERITEM = 61;

  private static final int LAYOUT_LAYOUTGOLDGUIDEDIALOG = 62;

  private static final int LAYOUT_LAYOUTGREETINGITEM = 63;

  private static final int LAYOUT_LAYOUTHOMENEARBYADITEM = 64;

  private static final int LAYOUT_LAYOUTHOMENEARBYITEM = 65;

  private static final int LAYOUT_LAYOUTHOMEPOPGUIDEDIALOG = 66;

  private static final int LAYOUT_LAYOUTHOMEPOPITEM = 67;

  private static final int LAYOUT_LAYOUTIMCARD = 68;

  private static final int LAYOUT_LAYOUTIMGIFT = 69;

  private static final int LAYOUT_LAYOUTIMGREETINGSDIALOG = 70;

  private static final int LAYOUT_LAYOUTIMPUSH = 71;

  private static final int LAYOUT_LAYOUTMSGCONTACTSITEM = 72;

  private static final int LAYOUT_LAYOUTPAYMENTMETHODITEM = 73;

  private static final int LAYOUT_LAYOUTUSERDETAILADITEM = 74;

  private static final int LAYOUT_LAYOUTVIDEOCALLDIALOG = 75;

  private static final int LAYOUT_LAYOUTVIPDIALOG = 76;

  private static final int LAYOUT_LAYOUTVIPDIALOGSINGLEITEM = 77;

  private static final int LAYOUT_LAYOUTVIPGOODSITEM = 78;

  private static final int LAYOUT_LAYOUTVIPNATIVEAD = 79;

  /**
   * Value 80 is the highest local id, and it matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Adding a layout above 80 still routes to
   * group 1 up to id 100. Id 101 would give methodIndex 2, which no switch case handles, so
   * getDataBinder would return null.
   */
  private static final int LAYOUT_LAYOUTVIPSINGLEITEM = 80;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The table is sized for
   * exactly 80 entries. A get on any key not put here yields 0, which getDataBinder reads as
   * "unknown layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // The put order has no effect on lookup. The value each layout gets does matter, because it
    // decides which group method must hold its case. If one R.layout id were put twice, the later
    // put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_matching, LAYOUT_ACTIVITYHOMEMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_photo, LAYOUT_ACTIVITYUSERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_video, LAYOUT_ACTIVITYUSERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_layout, LAYOUT_COMMONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug_info, LAYOUT_FRAGMENTDEBUGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_center, LAYOUT_FRAGMENTGOLDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_matching, LAYOUT_FRAGMENTHOMEMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_matching_holder, LAYOUT_FRAGMENTHOMEMATCHINGHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_matching_new, LAYOUT_FRAGMENTHOMEMATCHINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_matching_video, LAYOUT_FRAGMENTHOMEMATCHINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_nearby, LAYOUT_FRAGMENTHOMENEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_pop, LAYOUT_FRAGMENTHOMEPOP);
    // Layout fragment_dallara is registered under LAYOUT_FRAGMENTIMAGEWATCHER (23), so it falls in
    // group 0 because (23 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dallara, LAYOUT_FRAGMENTIMAGEWATCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gallery, LAYOUT_FRAGMENTMYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_info, LAYOUT_FRAGMENTMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_photo, LAYOUT_FRAGMENTPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_photo, LAYOUT_FRAGMENTUSERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_center, LAYOUT_FRAGMENTVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_center_dialog, LAYOUT_FRAGMENTVIPCENTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_msg_bar, LAYOUT_HOMEMSGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_dialog_layout, LAYOUT_INPUTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_common, LAYOUT_ITEMCHATCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_me_audio, LAYOUT_ITEMCHATMEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_me_call, LAYOUT_ITEMCHATMECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_me_gift, LAYOUT_ITEMCHATMEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_me_image, LAYOUT_ITEMCHATMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_me_qa, LAYOUT_ITEMCHATMEQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_me_text, LAYOUT_ITEMCHATMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_audio, LAYOUT_ITEMCHATOTHERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_call, LAYOUT_ITEMCHATOTHERCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_gift, LAYOUT_ITEMCHATOTHERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_image, LAYOUT_ITEMCHATOTHERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_qa, LAYOUT_ITEMCHATOTHERQA);
    // Local id 53 is the last chat-item layout, and it belongs to the second group along with the
    // item_user and layout_* entries that follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other_text, LAYOUT_ITEMCHATOTHERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_add, LAYOUT_ITEMUSERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_gallery, LAYOUT_ITEMUSERGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_recording, LAYOUT_LAYOUTAUDIORECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_answer_content, LAYOUT_LAYOUTCHATANSWERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_banner, LAYOUT_LAYOUTCHATBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_gift_item, LAYOUT_LAYOUTCHATGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_datepicker, LAYOUT_LAYOUTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_center_item, LAYOUT_LAYOUTGOLDCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gold_guide_dialog, LAYOUT_LAYOUTGOLDGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_greeting_item, LAYOUT_LAYOUTGREETINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_nearby_ad_item, LAYOUT_LAYOUTHOMENEARBYADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_nearby_item, LAYOUT_LAYOUTHOMENEARBYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_pop_guide_dialog, LAYOUT_LAYOUTHOMEPOPGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_pop_item, LAYOUT_LAYOUTHOMEPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_card, LAYOUT_LAYOUTIMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_gift, LAYOUT_LAYOUTIMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_greetings_dialog, LAYOUT_LAYOUTIMGREETINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_push, LAYOUT_LAYOUTIMPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_contacts_item, LAYOUT_LAYOUTMSGCONTACTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_method_item, LAYOUT_LAYOUTPAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_detail_ad_item, LAYOUT_LAYOUTUSERDETAILADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_call_dialog, LAYOUT_LAYOUTVIDEOCALLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_dialog, LAYOUT_LAYOUTVIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_dialog_single_item, LAYOUT_LAYOUTVIPDIALOGSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_goods_item, LAYOUT_LAYOUTVIPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_native_ad, LAYOUT_LAYOUTVIPNATIVEAD);
    // Last of the 80 entries. It maps layout_vip_single_item to local id 80, which (80 - 1) / 50 =
    // 1 sends to createBindingsForSecondGroup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_single_item, LAYOUT_LAYOUTVIPSINGLEITEM);
  }

  /**
   * Each call builds a fresh list with new instances of six other mappers; nothing here is cached.
   * The capacity of 6 equals the number of adds. Returning a mapper here makes its layouts
   * available alongside this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper comes first in the list, ahead of the five module mappers below.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining five entries name mappers from other packages. Their layout tables are
    // separate from INTERNAL_LAYOUT_ID_LOOKUP, so a layout owned by one of them makes this class
    // return null.
    mappers.add(new com.global.baselib.DataBinderMapperImpl());
    mappers.add(new com.global.repository.DataBinderMapperImpl());
    mappers.add(new com.global.zawa.call.DataBinderMapperImpl());
    mappers.add(new com.global.zawa.payment.DataBinderMapperImpl());
    mappers.add(new com.global.zawa.uilib.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Returns null when the layout is not in this mapper's table. For a known layout it returns the
   * binding built by one of the two group methods. It throws when the root view has no tag, or
   * when the tag does not match the expected string for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, or any unregistered id, gives 0 here because that is
    // SparseIntArray's default. For example, R.layout.fragment_home gives 16, and
    // R.layout.layout_im_push gives 71.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 80 pass this test, so the tag check and group routing run only for
    // layouts this mapper owns.
    if(localizedLayoutId > 0) {
      // The tag is read before group routing. A known layout whose root has no tag fails here with
      // a RuntimeException, whichever group it belongs to.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: local id 16 gives (16 - 1) / 50 = 0, so it goes to the first group. Id 50
      // gives 49 / 50 = 0. Id 51 gives 50 / 50 = 1, and id 80 gives 79 / 50 = 1, so both go to the
      // second group. With the current 80 ids no other index arises.
      switch(methodIndex) {
        case 0: {
          return createBindingsForFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsForSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts (local id 0), and also for any methodIndex other than 0 or 1,
    // because the switch has no default.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. It validates the first root's tag for
   * known layouts but builds no binding in any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first root has a tag. The only
    // observable effect of this overload is the null-tag exception above.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with one exact string and constructs one
   * binding class on a match, or throws IllegalArgumentException naming the layout and the
   * received tag. getDataBinder only reaches here after rejecting a null tag. A direct call with a
   * null tag instead gets IllegalArgumentException with "Received: null", because equals on a
   * literal returns false for null.
   */
  public final ViewDataBinding createBindingsForFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCHAT: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply fails the match and throws IllegalArgumentException rather than
        // ClassCastException or NullPointerException.
        if("layout/activity_chat_0".equals(tag)) {
          // activity_chat is bound by ConstraintLayoutBinding. Several cases below pair a layout
          // with a class whose name does not follow the layout name, so the tag string, not the
          // class name, identifies which layout a case serves.
          return new ConstraintLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEMATCHING: {
        if("layout/activity_home_matching_0".equals(tag)) {
          // activity_home_matching is bound by ChatFrameBindingImpl.
          return new ChatFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if("layout/activity_my_info_0".equals(tag)) {
          // activity_my_info is bound by ConstraintBindingImpl, while fragment_my_info further
          // down uses MyInfoBinding2; the two are distinct cases with distinct tags.
          return new ConstraintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if("layout/activity_payment_0".equals(tag)) {
          // activity_payment is bound by FrameLayoutItemBinding.
          return new FrameLayoutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if("layout/activity_splash_0".equals(tag)) {
          // activity_splash uses EmptyLayoutBindingImpl, while fragment_splash has its own case
          // with FragmentSplashBinding.
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPHOTO: {
        if("layout/activity_user_photo_0".equals(tag)) {
          return new ActivityUserPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERVIDEO: {
        if("layout/activity_user_video_0".equals(tag)) {
          return new ActivityUserVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDIALOGLAYOUT: {
        if("layout/common_dialog_layout_0".equals(tag)) {
          return new CommonDialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEBUGINFO: {
        if("layout/fragment_debug_info_0".equals(tag)) {
          // fragment_debug_info is bound by DebugInfoBindingImpl; its local id 14 places it in
          // group 0.
          return new DebugInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOLDCENTER: {
        if("layout/fragment_gold_center_0".equals(tag)) {
          // fragment_gold_center is bound by GoldCenterBindingImpl, while layout_gold_center_item
          // (id 61) is handled in the second group.
          return new GoldCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if("layout/fragment_home_0".equals(tag)) {
          // fragment_home is bound by HomeFragmentBinding; this is local id 16, the example used
          // for the lookup above.
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMATCHING: {
        if("layout/fragment_home_matching_0".equals(tag)) {
          return new FragmentHomeMatchingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMATCHINGHOLDER: {
        if("layout/fragment_home_matching_holder_0".equals(tag)) {
          return new FragmentHomeMatchingHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_matching_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMATCHINGNEW: {
        if("layout/fragment_home_matching_new_0".equals(tag)) {
          return new FragmentHomeMatchingNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_matching_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMATCHINGVIDEO: {
        if("layout/fragment_home_matching_video_0".equals(tag)) {
          return new FragmentHomeMatchingVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_matching_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEARBY: {
        if("layout/fragment_home_nearby_0".equals(tag)) {
          return new FragmentHomeNearbyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_nearby is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPOP: {
        if("layout/fragment_home_pop_0".equals(tag)) {
          // fragment_home_pop is bound by PagingRefreshBindingImpl.
          return new PagingRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEWATCHER: {
        // The tag checked here is "layout/fragment_dallara_0", the same string InnerLayoutIdLookup
        // maps back to R.layout.fragment_dallara, so a tag obtained from getLayoutId passes this
        // check.
        if("layout/fragment_dallara_0".equals(tag)) {
          // Local id 23 (LAYOUT_FRAGMENTIMAGEWATCHER) builds ZoomableImageItemBinding.
          return new ZoomableImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dallara is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if("layout/fragment_main_0".equals(tag)) {
          // fragment_main is bound by MainBindingImpl, while activity_main above uses
          // ActivityMainBinding2.
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if("layout/fragment_mine_0".equals(tag)) {
          // fragment_mine is bound by MineFragmentBinding.
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYGALLERY: {
        if("layout/fragment_my_gallery_0".equals(tag)) {
          return new FragmentMyGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINFO: {
        if("layout/fragment_my_info_0".equals(tag)) {
          // fragment_my_info is bound by MyInfoBinding2.
          return new MyInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPHOTO: {
        if("layout/fragment_profile_photo_0".equals(tag)) {
          return new FragmentProfilePhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORT: {
        if("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDETAIL: {
        if("layout/fragment_user_detail_0".equals(tag)) {
          // fragment_user_detail is bound by UserDetailBinding, while activity_user_detail uses
          // ActivityUserDetailBinding.
          return new UserDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPHOTO: {
        if("layout/fragment_user_photo_0".equals(tag)) {
          // fragment_user_photo is bound by PagerItemBinding, while activity_user_photo uses
          // ActivityUserPhotoBinding.
          return new PagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPCENTER: {
        if("layout/fragment_vip_center_0".equals(tag)) {
          return new FragmentVipCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPCENTERDIALOG: {
        if("layout/fragment_vip_center_dialog_0".equals(tag)) {
          return new FragmentVipCenterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_center_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMSGBAR: {
        if("layout/home_msg_bar_0".equals(tag)) {
          // home_msg_bar is bound by HomeSearchItemBinding.
          return new HomeSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_msg_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTDIALOGLAYOUT: {
        if("layout/input_dialog_layout_0".equals(tag)) {
          return new InputDialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for input_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCOMMON: {
        if("layout/item_chat_common_0".equals(tag)) {
          // item_chat_common is bound by ChatCommonTextBinding.
          return new ChatCommonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMEAUDIO: {
        if("layout/item_chat_me_audio_0".equals(tag)) {
          // The chat-item cases from here on come in pairs for "me" and "other" variants. The "me"
          // variants (ids 42 to 47) all sit in this group. Of the "other" variants, audio, call
          // and gift (48 to 50) are here, and image, qa and text (51 to 53) are in the second
          // group.
          return new ItemChatMeAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMECALL: {
        if("layout/item_chat_me_call_0".equals(tag)) {
          return new ItemChatMeCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMEGIFT: {
        if("layout/item_chat_me_gift_0".equals(tag)) {
          return new ItemChatMeGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMEIMAGE: {
        if("layout/item_chat_me_image_0".equals(tag)) {
          return new ItemChatMeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMEQA: {
        if("layout/item_chat_me_qa_0".equals(tag)) {
          // item_chat_me_qa is bound by ItemChatMeQaBinding2, and its counterpart
          // item_chat_other_qa in the second group uses ItemChatOtherQaBinding2.
          return new ItemChatMeQaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMETEXT: {
        if("layout/item_chat_me_text_0".equals(tag)) {
          return new ItemChatMeTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERAUDIO: {
        if("layout/item_chat_other_audio_0".equals(tag)) {
          return new ItemChatOtherAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERCALL: {
        if("layout/item_chat_other_call_0".equals(tag)) {
          return new ItemChatOtherCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERGIFT: {
        // Local id 50, the last case this method handles; the tag check works the same way as in
        // every other case.
        if("layout/item_chat_other_gift_0".equals(tag)) {
          // item_chat_other_gift is bound by ItemChatOtherGiftBindingImpl.
          return new ItemChatOtherGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_gift is invalid. Received: " + tag);
      }
    }
    // Reached for any local id outside 1 to 50, which getDataBinder never passes here. A direct
    // call with, say, id 60 returns null rather than throwing.
    return null;
  }

  /**
   * Handles local ids 51 to 80 with the same tag-check-then-construct pattern as the first group.
   * Ids 1 to 50 passed here directly fall through to null.
   */
  public final ViewDataBinding createBindingsForSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMCHATOTHERIMAGE: {
        if("layout/item_chat_other_image_0".equals(tag)) {
          // Local id 51, the first case of this group: item_chat_other_image builds
          // ItemChatOtherImageBinding.
          return new ItemChatOtherImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERQA: {
        if("layout/item_chat_other_qa_0".equals(tag)) {
          return new ItemChatOtherQaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHERTEXT: {
        if("layout/item_chat_other_text_0".equals(tag)) {
          // item_chat_other_text is bound by ItemChatOtherTextBinding2.
          return new ItemChatOtherTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERADD: {
        if("layout/item_user_add_0".equals(tag)) {
          // item_user_add is bound by AddItemBinding.
          return new AddItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERGALLERY: {
        if("layout/item_user_gallery_0".equals(tag)) {
          // item_user_gallery is bound by VideoItemBinding.
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIORECORDING: {
        if("layout/layout_audio_recording_0".equals(tag)) {
          return new LayoutAudioRecordingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATANSWERCONTENT: {
        if("layout/layout_chat_answer_content_0".equals(tag)) {
          return new LayoutChatAnswerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_answer_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATBANNER: {
        if("layout/layout_chat_banner_0".equals(tag)) {
          // layout_chat_banner, local id 58, builds LayoutChatBannerBinding.
          return new LayoutChatBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATGIFTITEM: {
        if("layout/layout_chat_gift_item_0".equals(tag)) {
          return new LayoutChatGiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEPICKER: {
        if("layout/layout_datepicker_0".equals(tag)) {
          return new LayoutDatepickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_datepicker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOLDCENTERITEM: {
        if("layout/layout_gold_center_item_0".equals(tag)) {
          return new LayoutGoldCenterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_center_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOLDGUIDEDIALOG: {
        if("layout/layout_gold_guide_dialog_0".equals(tag)) {
          return new LayoutGoldGuideDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_guide_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGREETINGITEM: {
        if("layout/layout_greeting_item_0".equals(tag)) {
          return new LayoutGreetingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_greeting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMENEARBYADITEM: {
        if("layout/layout_home_nearby_ad_item_0".equals(tag)) {
          return new LayoutHomeNearbyAdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_nearby_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMENEARBYITEM: {
        if("layout/layout_home_nearby_item_0".equals(tag)) {
          return new LayoutHomeNearbyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_nearby_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPOPGUIDEDIALOG: {
        if("layout/layout_home_pop_guide_dialog_0".equals(tag)) {
          return new LayoutHomePopGuideDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_pop_guide_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPOPITEM: {
        if("layout/layout_home_pop_item_0".equals(tag)) {
          return new LayoutHomePopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_pop_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMCARD: {
        if("layout/layout_im_card_0".equals(tag)) {
          // layout_im_card, local id 68. The four layout_im_* cases run from 68 to 71 in the same
          // order as the lookup table.
          return new LayoutImCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMGIFT: {
        if("layout/layout_im_gift_0".equals(tag)) {
          return new LayoutImGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMGREETINGSDIALOG: {
        if("layout/layout_im_greetings_dialog_0".equals(tag)) {
          return new LayoutImGreetingsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_greetings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMPUSH: {
        if("layout/layout_im_push_0".equals(tag)) {
          return new LayoutImPushBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_push is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMSGCONTACTSITEM: {
        if("layout/layout_msg_contacts_item_0".equals(tag)) {
          return new LayoutMsgContactsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_contacts_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYMENTMETHODITEM: {
        if("layout/layout_payment_method_item_0".equals(tag)) {
          // layout_payment_method_item is bound by PaymentMethodItemBindingImpl.
          return new PaymentMethodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_method_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERDETAILADITEM: {
        if("layout/layout_user_detail_ad_item_0".equals(tag)) {
          return new LayoutUserDetailAdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_detail_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOCALLDIALOG: {
        if("layout/layout_video_call_dialog_0".equals(tag)) {
          return new LayoutVideoCallDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_call_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPDIALOG: {
        if("layout/layout_vip_dialog_0".equals(tag)) {
          // layout_vip_dialog is local id 76, and layout_vip_dialog_single_item follows at 77; the
          // two have separate tags and separate binding classes.
          return new LayoutVipDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPDIALOGSINGLEITEM: {
        if("layout/layout_vip_dialog_single_item_0".equals(tag)) {
          return new LayoutVipDialogSingleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_dialog_single_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPGOODSITEM: {
        if("layout/layout_vip_goods_item_0".equals(tag)) {
          return new LayoutVipGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPNATIVEAD: {
        if("layout/layout_vip_native_ad_0".equals(tag)) {
          return new LayoutVipNativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPSINGLEITEM: {
        // The tag compared here is "layout/layout_vip_single_item_0", which is the last tag string
        // in InnerLayoutIdLookup.
        if("layout/layout_vip_single_item_0".equals(tag)) {
          // layout_vip_single_item, local id 80, is bound by PaymentItemBinding.
          return new PaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_single_item is invalid. Received: " + tag);
      }
    }
    // Reached for any id outside 51 to 80, because the switch has no default.
    return null;
  }

  /**
   * Converts a numeric BR property id into its name through InnerBrLookup. For example, 7 gives
   * "model" and 13 gives "viewModel". Any id outside 0 to 13, such as 14 or -1, gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call touches InnerBrLookup.sKeys, which triggers that nested class's static
    // initializer. The table is filled then, not when this mapper is loaded.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The reverse of the tag checks. It turns a root-view tag string into the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts, returning 0 for null or unknown tags. Round trip:
   * "layout/fragment_home_0" gives R.layout.fragment_home, which gives local id 16, which builds
   * HomeFragmentBinding after the tag matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before InnerLayoutIdLookup is loaded or consulted.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and fills its map. Lookup is by exact string, so
    // "layout/fragment_home" without the suffix, or any difference in case, returns no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from the map gives null. It is mapped to 0 rather than unboxed, since unboxing
    // null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class whose static block runs on first access to sKeys, so the BR name table is built
   * only when convertBrIdToString is first called. Entries are never changed after that.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the 14 entries, ids 0 through 13.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(14);

    static {
      // Id 0 maps to "_all". The other 13 ids, 1 to 13, map to property names in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "builder");
      sKeys.put(2, "callback");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "dayValue");
      sKeys.put(5, "gift");
      sKeys.put(6, "handler");
      sKeys.put(7, "model");
      sKeys.put(8, "payment");
      sKeys.put(9, "paymentData");
      sKeys.put(10, "position");
      sKeys.put(11, "presenter");
      sKeys.put(12, "userInfo");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * A holder class for the tag-to-layout map, filled on first access from getLayoutId. It has 80
   * entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact tag string
   * compared in the group methods, so each value it returns translates to a local id from 1 to 80.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With initial capacity 80, a java.util.HashMap rounds its table up to 128 slots with a resize
     * threshold of 96 at the default 0.75 load factor, so the 80 puts below never trigger a
     * resize.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(80);

    static {
      // Keys follow the pattern "layout/<layout name>_0", matching the literals in the create
      // methods character for character. Changing one side without the other makes the round trip
      // through getLayoutId and getDataBinder throw IllegalArgumentException.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_home_matching_0", R.layout.activity_home_matching);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_user_photo_0", R.layout.activity_user_photo);
      sKeys.put("layout/activity_user_video_0", R.layout.activity_user_video);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/common_dialog_layout_0", R.layout.common_dialog_layout);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_debug_info_0", R.layout.fragment_debug_info);
      sKeys.put("layout/fragment_gold_center_0", R.layout.fragment_gold_center);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_matching_0", R.layout.fragment_home_matching);
      sKeys.put("layout/fragment_home_matching_holder_0", R.layout.fragment_home_matching_holder);
      sKeys.put("layout/fragment_home_matching_new_0", R.layout.fragment_home_matching_new);
      sKeys.put("layout/fragment_home_matching_video_0", R.layout.fragment_home_matching_video);
      sKeys.put("layout/fragment_home_nearby_0", R.layout.fragment_home_nearby);
      sKeys.put("layout/fragment_home_pop_0", R.layout.fragment_home_pop);
      // This key uses the fragment_dallara name, consistent with the case for
      // LAYOUT_FRAGMENTIMAGEWATCHER, whose tag check compares the same string.
      sKeys.put("layout/fragment_dallara_0", R.layout.fragment_dallara);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_gallery_0", R.layout.fragment_my_gallery);
      sKeys.put("layout/fragment_my_info_0", R.layout.fragment_my_info);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_profile_photo_0", R.layout.fragment_profile_photo);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      sKeys.put("layout/fragment_user_photo_0", R.layout.fragment_user_photo);
      sKeys.put("layout/fragment_vip_center_0", R.layout.fragment_vip_center);
      sKeys.put("layout/fragment_vip_center_dialog_0", R.layout.fragment_vip_center_dialog);
      sKeys.put("layout/home_msg_bar_0", R.layout.home_msg_bar);
      sKeys.put("layout/input_dialog_layout_0", R.layout.input_dialog_layout);
      sKeys.put("layout/item_chat_common_0", R.layout.item_chat_common);
      sKeys.put("layout/item_chat_me_audio_0", R.layout.item_chat_me_audio);
      sKeys.put("layout/item_chat_me_call_0", R.layout.item_chat_me_call);
      sKeys.put("layout/item_chat_me_gift_0", R.layout.item_chat_me_gift);
      sKeys.put("layout/item_chat_me_image_0", R.layout.item_chat_me_image);
      sKeys.put("layout/item_chat_me_qa_0", R.layout.item_chat_me_qa);
      sKeys.put("layout/item_chat_me_text_0", R.layout.item_chat_me_text);
      sKeys.put("layout/item_chat_other_audio_0", R.layout.item_chat_other_audio);
      sKeys.put("layout/item_chat_other_call_0", R.layout.item_chat_other_call);
      sKeys.put("layout/item_chat_other_gift_0", R.layout.item_chat_other_gift);
      // The entries from item_chat_other_image onward resolve to layouts whose local ids are 51 or
      // higher, so their bindings come from createBindingsForSecondGroup.
      sKeys.put("layout/item_chat_other_image_0", R.layout.item_chat_other_image);
      sKeys.put("layout/item_chat_other_qa_0", R.layout.item_chat_other_qa);
      sKeys.put("layout/item_chat_other_text_0", R.layout.item_chat_other_text);
      sKeys.put("layout/item_user_add_0", R.layout.item_user_add);
      sKeys.put("layout/item_user_gallery_0", R.layout.item_user_gallery);
      sKeys.put("layout/layout_audio_recording_0", R.layout.layout_audio_recording);
      sKeys.put("layout/layout_chat_answer_content_0", R.layout.layout_chat_answer_content);
      sKeys.put("layout/layout_chat_banner_0", R.layout.layout_chat_banner);
      sKeys.put("layout/layout_chat_gift_item_0", R.layout.layout_chat_gift_item);
      sKeys.put("layout/layout_datepicker_0", R.layout.layout_datepicker);
      sKeys.put("layout/layout_gold_center_item_0", R.layout.layout_gold_center_item);
      sKeys.put("layout/layout_gold_guide_dialog_0", R.layout.layout_gold_guide_dialog);
      sKeys.put("layout/layout_greeting_item_0", R.layout.layout_greeting_item);
      sKeys.put("layout/layout_home_nearby_ad_item_0", R.layout.layout_home_nearby_ad_item);
      sKeys.put("layout/layout_home_nearby_item_0", R.layout.layout_home_nearby_item);
      sKeys.put("layout/layout_home_pop_guide_dialog_0", R.layout.layout_home_pop_guide_dialog);
      sKeys.put("layout/layout_home_pop_item_0", R.layout.layout_home_pop_item);
      sKeys.put("layout/layout_im_card_0", R.layout.layout_im_card);
      sKeys.put("layout/layout_im_gift_0", R.layout.layout_im_gift);
      sKeys.put("layout/layout_im_greetings_dialog_0", R.layout.layout_im_greetings_dialog);
      sKeys.put("layout/layout_im_push_0", R.layout.layout_im_push);
      sKeys.put("layout/layout_msg_contacts_item_0", R.layout.layout_msg_contacts_item);
      sKeys.put("layout/layout_payment_method_item_0", R.layout.layout_payment_method_item);
      sKeys.put("layout/layout_user_detail_ad_item_0", R.layout.layout_user_detail_ad_item);
      sKeys.put("layout/layout_video_call_dialog_0", R.layout.layout_video_call_dialog);
      sKeys.put("layout/layout_vip_dialog_0", R.layout.layout_vip_dialog);
      sKeys.put("layout/layout_vip_dialog_single_item_0", R.layout.layout_vip_dialog_single_item);
      sKeys.put("layout/layout_vip_goods_item_0", R.layout.layout_vip_goods_item);
      sKeys.put("layout/layout_vip_native_ad_0", R.layout.layout_vip_native_ad);
      // The last of the 80 entries. It resolves to R.layout.layout_vip_single_item, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local id 80.
      sKeys.put("layout/layout_vip_single_item_0", R.layout.layout_vip_single_item);
    }
  }
}
