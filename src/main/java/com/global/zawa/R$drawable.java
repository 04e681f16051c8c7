/*
 * Maps drawable names to fixed int identifiers, so other code can refer to image and shape
 * resources by a compile-time constant instead of by a string. Every field is a public static
 * final int whose value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x07, and a 16-bit entry index in the low half. The values run without a gap from
 * 0x7f070011 to 0x7f0701cd, each one higher than the field before it. The fields appear in the
 * order of their names sorted by character code. The class cannot be instantiated or subclassed,
 * so no state or call order is involved.
 */
package com.global.zawa;

/**
 * Holds only static constants, read as R$drawable.name. Each field is a static final int with a
 * constant initializer, so javac copies the number into every class that uses it. A changed value
 * therefore reaches other classes only when they are recompiled, and a stale class keeps the old
 * number. Because the fields are constant expressions with distinct values, they can also serve as
 * case labels in a switch.
 */
public final class R$drawable {
    /**
     * Lowest value in the class. Worked split: 0x7f070011 >>> 24 gives 0x7f, (0x7f070011 >>> 16) &
     * 0xff gives 0x07, and 0x7f070011 & 0xffff gives 0x11, which is 17. The high byte 0x7f keeps
     * the sign bit clear, so every value here is a positive int, and comparing the values as
     * signed ints gives the same order as the list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070011;
    /**
     * From here on, each value is exactly one more than the line above, for example 0x7f070011 + 1
     * = 0x7f070012. A field's value is therefore 0x7f070011 plus its zero-based position in the
     * list, and no two fields share a value.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070012;
    public static final int abc_btn_borderless_material = 0x7f070013;
    public static final int abc_btn_check_material = 0x7f070014;
    public static final int abc_btn_check_material_anim = 0x7f070015;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070016;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070017;
    public static final int abc_btn_colored_material = 0x7f070018;
    public static final int abc_btn_default_mtrl_shape = 0x7f070019;
    public static final int abc_btn_radio_material = 0x7f07001a;
    /**
     * A name that is a prefix of another sorts first, so abc_btn_radio_material (0x1a) comes one
     * below abc_btn_radio_material_anim (0x1b).
     */
    public static final int abc_btn_radio_material_anim = 0x7f07001b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001d;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001f;
    public static final int abc_cab_background_internal_bg = 0x7f070020;
    public static final int abc_cab_background_top_material = 0x7f070021;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070022;
    public static final int abc_control_background_material = 0x7f070023;
    public static final int abc_dialog_material_background = 0x7f070024;
    public static final int abc_edit_text_material = 0x7f070025;
    public static final int abc_ic_ab_back_material = 0x7f070026;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070027;
    public static final int abc_ic_clear_material = 0x7f070028;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070029;
    public static final int abc_ic_go_search_api_material = 0x7f07002a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002c;
    public static final int abc_ic_menu_overflow_material = 0x7f07002d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070030;
    public static final int abc_ic_search_api_material = 0x7f070031;
    public static final int abc_ic_star_black_16dp = 0x7f070032;
    public static final int abc_ic_star_black_36dp = 0x7f070033;
    public static final int abc_ic_star_black_48dp = 0x7f070034;
    public static final int abc_ic_star_half_black_16dp = 0x7f070035;
    public static final int abc_ic_star_half_black_36dp = 0x7f070036;
    public static final int abc_ic_star_half_black_48dp = 0x7f070037;
    public static final int abc_ic_voice_search_api_material = 0x7f070038;
    public static final int abc_item_background_holo_dark = 0x7f070039;
    public static final int abc_item_background_holo_light = 0x7f07003a;
    public static final int abc_list_divider_material = 0x7f07003b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07003c;
    public static final int abc_list_focused_holo = 0x7f07003d;
    public static final int abc_list_longpressed_holo = 0x7f07003e;
    public static final int abc_list_pressed_holo_dark = 0x7f07003f;
    public static final int abc_list_pressed_holo_light = 0x7f070040;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070041;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070042;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070043;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070044;
    public static final int abc_list_selector_holo_dark = 0x7f070045;
    public static final int abc_list_selector_holo_light = 0x7f070046;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070047;
    public static final int abc_popup_background_mtrl_mult = 0x7f070048;
    public static final int abc_ratingbar_indicator_material = 0x7f070049;
    public static final int abc_ratingbar_material = 0x7f07004a;
    public static final int abc_ratingbar_small_material = 0x7f07004b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07004c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070050;
    public static final int abc_seekbar_thumb_material = 0x7f070051;
    public static final int abc_seekbar_tick_mark_material = 0x7f070052;
    public static final int abc_seekbar_track_material = 0x7f070053;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070054;
    public static final int abc_spinner_textfield_background_material = 0x7f070055;
    public static final int abc_switch_thumb_material = 0x7f070056;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070057;
    public static final int abc_tab_indicator_material = 0x7f070058;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070059;
    public static final int abc_text_cursor_material = 0x7f07005a;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07005b;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07005c;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07005d;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005e;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005f;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070060;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070061;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070062;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070063;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070064;
    public static final int abc_textfield_search_material = 0x7f070065;
    public static final int abc_vector_test = 0x7f070066;
    /**
     * Names compare character by character, and "abc_" sorts before "ad_" because 'b' is below
     * 'd'. The last abc_ entry above ends at 0x66 and this one continues at 0x67.
     */
    public static final int ad_jumper_gp_loading_bg = 0x7f070067;
    public static final int ad_jumper_gp_loading_progress = 0x7f070068;
    public static final int age_female_bg = 0x7f070069;
    public static final int age_male_bg = 0x7f07006a;
    public static final int applovin_ic_check_mark = 0x7f07006b;
    public static final int applovin_ic_disclosure_arrow = 0x7f07006c;
    public static final int applovin_ic_mediation_adcolony_network = 0x7f07006d;
    public static final int applovin_ic_mediation_admob_network = 0x7f07006e;
    public static final int applovin_ic_mediation_amazon_network = 0x7f07006f;
    public static final int applovin_ic_mediation_applovin_network = 0x7f070070;
    public static final int applovin_ic_mediation_chartboost_network = 0x7f070071;
    public static final int applovin_ic_mediation_facebook_mediate = 0x7f070072;
    public static final int applovin_ic_mediation_fyber_network = 0x7f070073;
    public static final int applovin_ic_mediation_google_ad_manager_network = 0x7f070074;
    public static final int applovin_ic_mediation_inmobi_network = 0x7f070075;
    public static final int applovin_ic_mediation_ironsource_network = 0x7f070076;
    public static final int applovin_ic_mediation_maio_network = 0x7f070077;
    public static final int applovin_ic_mediation_mintegral_network = 0x7f070078;
    public static final int applovin_ic_mediation_mytarget_network = 0x7f070079;
    public static final int applovin_ic_mediation_nend_network = 0x7f07007a;
    public static final int applovin_ic_mediation_ogury_presage_network = 0x7f07007b;
    public static final int applovin_ic_mediation_pangle_network = 0x7f07007c;
    public static final int applovin_ic_mediation_placeholder_network = 0x7f07007d;
    public static final int applovin_ic_mediation_smaato_network = 0x7f07007e;
    public static final int applovin_ic_mediation_snap_network = 0x7f07007f;
    public static final int applovin_ic_mediation_tapjoy_network = 0x7f070080;
    public static final int applovin_ic_mediation_tiktok_network = 0x7f070081;
    public static final int applovin_ic_mediation_unity_network = 0x7f070082;
    public static final int applovin_ic_mediation_verizon_network = 0x7f070083;
    public static final int applovin_ic_mediation_vungle_network = 0x7f070084;
    public static final int applovin_ic_mediation_yandex_network = 0x7f070085;
    public static final int applovin_ic_white_small = 0x7f070086;
    public static final int applovin_ic_x_mark = 0x7f070087;
    public static final int arrow_down_gray = 0x7f070088;
    public static final int arrow_gift = 0x7f070089;
    public static final int arrow_left_black = 0x7f07008a;
    public static final int arrow_left_white = 0x7f07008b;
    public static final int arrow_white_right = 0x7f07008c;
    public static final int avatar_1 = 0x7f07008d;
    public static final int avatar_2 = 0x7f07008e;
    public static final int avatar_3 = 0x7f07008f;
    /**
     * The digit '3' (0x33) sorts below the letter 'c' (0x63), which places avatar_3 at 0x8f, just
     * before avatar_circle_bg at 0x90.
     */
    public static final int avatar_circle_bg = 0x7f070090;
    public static final int avd_hide_password = 0x7f070091;
    public static final int avd_show_password = 0x7f070092;
    public static final int btn_cancel_bg = 0x7f070093;
    public static final int btn_checkbox_checked_mtrl = 0x7f070094;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070095;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070096;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070097;
    public static final int btn_ok_bg = 0x7f070098;
    public static final int btn_radio_off_mtrl = 0x7f070099;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07009a;
    public static final int btn_radio_on_mtrl = 0x7f07009b;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009c;
    public static final int btn_send_gift_bg = 0x7f07009d;
    public static final int call_accept = 0x7f07009e;
    public static final int call_camera = 0x7f07009f;
    public static final int call_end = 0x7f0700a0;
    public static final int call_gift = 0x7f0700a1;
    /**
     * Reverse-lookup example: 0x7f0700a2 has entry 0xa2 = 162, and 162 - 17 = 145. That makes it
     * the field at zero-based position 145, the 146th constant in the list.
     */
    public static final int call_hangup = 0x7f0700a2;
    public static final int call_img_bg = 0x7f0700a3;
    public static final int call_send = 0x7f0700a4;
    public static final int camera_icon = 0x7f0700a5;
    public static final int chat_audio = 0x7f0700a6;
    public static final int chat_avatar_default = 0x7f0700a7;
    public static final int chat_call_click = 0x7f0700a8;
    public static final int chat_call_selector = 0x7f0700a9;
    public static final int chat_call_unclick = 0x7f0700aa;
    public static final int chat_emoji_click = 0x7f0700ab;
    public static final int chat_emoji_delete_bg = 0x7f0700ac;
    public static final int chat_emoji_selector = 0x7f0700ad;
    public static final int chat_emoji_unclick = 0x7f0700ae;
    public static final int chat_gift_click = 0x7f0700af;
    public static final int chat_gift_selector = 0x7f0700b0;
    public static final int chat_gift_unclick = 0x7f0700b1;
    public static final int chat_image_selector = 0x7f0700b2;
    public static final int chat_img_click = 0x7f0700b3;
    public static final int chat_img_unclick = 0x7f0700b4;
    public static final int chat_keyboard = 0x7f0700b5;
    public static final int chat_mask = 0x7f0700b6;
    public static final int chat_me_audio_1 = 0x7f0700b7;
    public static final int chat_me_audio_2 = 0x7f0700b8;
    public static final int chat_me_audio_3 = 0x7f0700b9;
    public static final int chat_me_audio_anim = 0x7f0700ba;
    public static final int chat_me_miss_call_icon = 0x7f0700bb;
    public static final int chat_micro = 0x7f0700bc;
    public static final int chat_micro_cancel = 0x7f0700bd;
    public static final int chat_msg_send_disable = 0x7f0700be;
    public static final int chat_msg_send_enable = 0x7f0700bf;
    public static final int chat_other_audio_1 = 0x7f0700c0;
    public static final int chat_other_audio_2 = 0x7f0700c1;
    public static final int chat_other_audio_3 = 0x7f0700c2;
    public static final int chat_other_audio_anim = 0x7f0700c3;
    public static final int chat_other_miss_call_icon = 0x7f0700c4;
    public static final int chat_send_bg = 0x7f0700c5;
    public static final int columbus_player_back = 0x7f0700c6;
    public static final int columbus_player_enlarge = 0x7f0700c7;
    public static final int columbus_player_finish_more = 0x7f0700c8;
    public static final int columbus_player_finish_replay = 0x7f0700c9;
    public static final int columbus_player_pause = 0x7f0700ca;
    public static final int columbus_player_play = 0x7f0700cb;
    public static final int columbus_player_reward_ad = 0x7f0700cc;
    public static final int columbus_player_reward_btn_corner = 0x7f0700cd;
    public static final int columbus_player_reward_close = 0x7f0700ce;
    public static final int columbus_player_reward_close_bg = 0x7f0700cf;
    public static final int columbus_player_reward_close_land = 0x7f0700d0;
    public static final int columbus_player_reward_close_resume = 0x7f0700d1;
    public static final int columbus_player_reward_install = 0x7f0700d2;
    public static final int columbus_player_reward_install_page_land = 0x7f0700d3;
    public static final int columbus_player_reward_mute = 0x7f0700d4;
    public static final int columbus_player_reward_mute_land = 0x7f0700d5;
    public static final int columbus_player_reward_seconds_bg = 0x7f0700d6;
    public static final int columbus_player_reward_volume = 0x7f0700d7;
    public static final int columbus_player_reward_volume_land = 0x7f0700d8;
    public static final int columbus_player_shrink = 0x7f0700d9;
    public static final int columbus_video_silent = 0x7f0700da;
    public static final int columbus_video_volume = 0x7f0700db;
    public static final int com_facebook_auth_dialog_background = 0x7f0700dc;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0700dd;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0700de;
    public static final int com_facebook_button_background = 0x7f0700df;
    public static final int com_facebook_button_icon = 0x7f0700e0;
    public static final int com_facebook_button_like_background = 0x7f0700e1;
    public static final int com_facebook_button_like_icon_selected = 0x7f0700e2;
    public static final int com_facebook_close = 0x7f0700e3;
    public static final int com_facebook_favicon_blue = 0x7f0700e4;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f0700e5;
    public static final int com_facebook_profile_picture_blank_square = 0x7f0700e6;
    public static final int com_facebook_tooltip_black_background = 0x7f0700e7;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0700e8;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0700e9;
    public static final int com_facebook_tooltip_black_xout = 0x7f0700ea;
    public static final int com_facebook_tooltip_blue_background = 0x7f0700eb;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0700ec;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0700ed;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0700ee;
    public static final int crop__divider = 0x7f0700ef;
    public static final int crop__ic_cancel = 0x7f0700f0;
    public static final int crop__ic_done = 0x7f0700f1;
    public static final int crop__selectable_background = 0x7f0700f2;
    public static final int crop__texture = 0x7f0700f3;
    public static final int crop__tile = 0x7f0700f4;
    public static final int default_empty_icon = 0x7f0700f5;
    public static final int design_bottom_navigation_item_background = 0x7f0700f6;
    public static final int design_fab_background = 0x7f0700f7;
    public static final int design_ic_visibility = 0x7f0700f8;
    public static final int design_ic_visibility_off = 0x7f0700f9;
    public static final int design_password_eye = 0x7f0700fa;
    public static final int design_snackbar_background = 0x7f0700fb;
    public static final int dialog_loading_drawable = 0x7f0700fc;
    public static final int dialog_loading_pic = 0x7f0700fd;
    public static final int error_picture = 0x7f0700fe;
    public static final int fb_login_icon = 0x7f0700ff;
    /**
     * The entry index reaches 0x100 = 256 here. The carry out of the lowest byte goes into the
     * upper half of the 16-bit entry field and leaves the type byte 0x07 unchanged, so the value
     * becomes 0x7f070100 rather than spilling into 0x7f08.
     */
    public static final int female_sel = 0x7f070100;
    public static final int female_unsel = 0x7f070101;
    public static final int follow_holder = 0x7f070102;
    public static final int gallery_add_item = 0x7f070103;
    public static final int gender_selected_bg = 0x7f070104;
    public static final int gender_unselected_bg = 0x7f070105;
    public static final int gold_center_header_bg = 0x7f070106;
    public static final int gold_guide_1 = 0x7f070107;
    public static final int gold_guide_2 = 0x7f070108;
    public static final int gold_guide_3 = 0x7f070109;
    public static final int gold_icon_big = 0x7f07010a;
    public static final int gold_icon_small = 0x7f07010b;
    public static final int greeting_item_select_bg = 0x7f07010c;
    public static final int guest_login_icon = 0x7f07010d;
    public static final int guide_hand = 0x7f07010e;
    public static final int guide_hand_1 = 0x7f07010f;
    public static final int hang_up_call = 0x7f070110;
    public static final int heart_big = 0x7f070111;
    public static final int heart_small = 0x7f070112;
    public static final int home_boy_icon = 0x7f070113;
    public static final int home_girl_icon = 0x7f070114;
    public static final int home_hi_bg = 0x7f070115;
    public static final int home_ic_hi = 0x7f070116;
    public static final int home_msg_match = 0x7f070117;
    public static final int home_nearby_call = 0x7f070118;
    public static final int home_sel_icon = 0x7f070119;
    public static final int home_unsel_icon = 0x7f07011a;
    public static final int home_user_default = 0x7f07011b;
    public static final int home_video_match = 0x7f07011c;
    public static final int ic_agreement = 0x7f07011d;
    public static final int ic_arrow_drop_down_white_24dp = 0x7f07011e;
    public static final int ic_avatar = 0x7f07011f;
    public static final int ic_avatar_2 = 0x7f070120;
    public static final int ic_back = 0x7f070121;
    public static final int ic_camera = 0x7f070122;
    public static final int ic_chat = 0x7f070123;
    public static final int ic_chat_bg = 0x7f070124;
    public static final int ic_check_white_18dp = 0x7f070125;
    public static final int ic_circle_close = 0x7f070126;
    public static final int ic_clock_black_24dp = 0x7f070127;
    public static final int ic_close = 0x7f070128;
    public static final int ic_coin = 0x7f070129;
    public static final int ic_delete = 0x7f07012a;
    public static final int ic_detail = 0x7f07012b;
    public static final int ic_detail_img = 0x7f07012c;
    public static final int ic_edit = 0x7f07012d;
    public static final int ic_edit_white = 0x7f07012e;
    public static final int ic_empty = 0x7f07012f;
    public static final int ic_empty_dracula = 0x7f070130;
    public static final int ic_empty_zhihu = 0x7f070131;
    public static final int ic_end = 0x7f070132;
    public static final int ic_follow = 0x7f070133;
    public static final int ic_follow_s = 0x7f070134;
    public static final int ic_gif = 0x7f070135;
    public static final int ic_gift_coin = 0x7f070136;
    public static final int ic_go = 0x7f070137;
    /**
     * Another lookup check: 0x138 = 312, and 312 - 17 = 295, so this is the field at zero-based
     * position 295.
     */
    public static final int ic_greeting_unselected = 0x7f070138;
    public static final int ic_hand = 0x7f070139;
    public static final int ic_hi = 0x7f07013a;
    public static final int ic_im_gift = 0x7f07013b;
    public static final int ic_keyboard_black_24dp = 0x7f07013c;
    public static final int ic_launcher_background = 0x7f07013d;
    public static final int ic_launcher_foreground = 0x7f07013e;
    public static final int ic_mail = 0x7f07013f;
    public static final int ic_more = 0x7f070140;
    public static final int ic_mtrl_checked_circle = 0x7f070141;
    public static final int ic_mtrl_chip_checked_black = 0x7f070142;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070143;
    public static final int ic_mtrl_chip_close_circle = 0x7f070144;
    public static final int ic_photo_camera_white_24dp = 0x7f070145;
    public static final int ic_play_circle_outline_white_48dp = 0x7f070146;
    public static final int ic_preview_radio_off = 0x7f070147;
    public static final int ic_preview_radio_on = 0x7f070148;
    public static final int ic_privacy = 0x7f070149;
    public static final int ic_push_call = 0x7f07014a;
    public static final int ic_radio_check = 0x7f07014b;
    public static final int ic_ranking = 0x7f07014c;
    public static final int ic_report = 0x7f07014d;
    public static final int ic_version = 0x7f07014e;
    public static final int ic_video = 0x7f07014f;
    public static final int ic_vip = 0x7f070150;
    public static final int ic_whatsapp = 0x7f070151;
    public static final int ic_withdrawal = 0x7f070152;
    /**
     * This sorts after every "ic_" name because '_' (0x5f) is below 'o' (0x6f). That is why
     * ic_withdrawal gets 0x152 and icon_add gets 0x153.
     */
    public static final int icon_add = 0x7f070153;
    public static final int icon_alert = 0x7f070154;
    public static final int icon_delete_emoji = 0x7f070155;
    public static final int icon_delete_gray = 0x7f070156;
    public static final int icon_lock = 0x7f070157;
    public static final int icon_play_small = 0x7f070158;
    public static final int index_ic_bg = 0x7f070159;
    public static final int load_fail_default_icon = 0x7f07015a;
    public static final int load_fail_icon = 0x7f07015b;
    public static final int loading_anim = 0x7f07015c;
    public static final int loading_icon = 0x7f07015d;
    public static final int login_bg = 0x7f07015e;
    public static final int male_sel = 0x7f07015f;
    public static final int male_unsel = 0x7f070160;
    public static final int match_circle_1 = 0x7f070161;
    public static final int match_circle_2 = 0x7f070162;
    public static final int match_circle_3 = 0x7f070163;
    public static final int matching_bg = 0x7f070164;
    public static final int matching_center = 0x7f070165;
    public static final int matching_search = 0x7f070166;
    public static final int material_cursor_drawable = 0x7f070167;
    public static final int material_ic_calendar_black_24dp = 0x7f070168;
    public static final int material_ic_clear_black_24dp = 0x7f070169;
    public static final int material_ic_edit_black_24dp = 0x7f07016a;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07016b;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07016c;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07016d;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07016e;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07016f;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070170;
    public static final int mine_arrow_r = 0x7f070171;
    public static final int mine_sel_icon = 0x7f070172;
    public static final int mine_unsel_icon = 0x7f070173;
    public static final int mine_v = 0x7f070174;
    public static final int mine_vbg = 0x7f070175;
    public static final int miss_call = 0x7f070176;
    public static final int msg_sel_icon = 0x7f070177;
    public static final int msg_unsel_icon = 0x7f070178;
    public static final int mtrl_dialog_background = 0x7f070179;
    public static final int mtrl_dropdown_arrow = 0x7f07017a;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07017b;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07017c;
    public static final int mtrl_ic_cancel = 0x7f07017d;
    public static final int mtrl_ic_error = 0x7f07017e;
    public static final int mtrl_popupmenu_background = 0x7f07017f;
    public static final int mtrl_popupmenu_background_dark = 0x7f070180;
    public static final int mtrl_tabs_default_indicator = 0x7f070181;
    public static final int mute_to_unmute = 0x7f070182;
    public static final int navigation_empty_icon = 0x7f070183;
    public static final int next_disable_icon = 0x7f070184;
    public static final int next_enable_icon = 0x7f070185;
    public static final int notification_action_background = 0x7f070186;
    public static final int notification_bg = 0x7f070187;
    public static final int notification_bg_low = 0x7f070188;
    public static final int notification_bg_low_normal = 0x7f070189;
    public static final int notification_bg_low_pressed = 0x7f07018a;
    public static final int notification_bg_normal = 0x7f07018b;
    public static final int notification_bg_normal_pressed = 0x7f07018c;
    public static final int notification_icon_background = 0x7f07018d;
    public static final int notification_template_icon_bg = 0x7f07018e;
    public static final int notification_template_icon_low_bg = 0x7f07018f;
    public static final int notification_tile_bg = 0x7f070190;
    public static final int notify_panel_notification_icon_bg = 0x7f070191;
    public static final int on_call_gift_bg = 0x7f070192;
    public static final int on_call_gift_coin = 0x7f070193;
    public static final int on_call_send_gift_bg = 0x7f070194;
    public static final int pay_selected = 0x7f070195;
    public static final int pay_unselected = 0x7f070196;
    public static final int pick_container_bg = 0x7f070197;
    /**
     * play_arrow sorts before player_more_bg_round_corner_4 because, after the shared "play", '_'
     * (0x5f) is below 'e' (0x65). Any new name that belongs between two neighbours would fall
     * between their values. Keeping the run without gaps would then mean shifting every later
     * value by one.
     */
    public static final int play_arrow = 0x7f070198;
    /**
     * Same prefix-and-suffix rule as above: "_4" sorts before "_6" by digit, so corner_4 gets
     * 0x199 and corner_6 gets 0x19a.
     */
    public static final int player_more_bg_round_corner_4 = 0x7f070199;
    public static final int player_more_bg_round_corner_6 = 0x7f07019a;
    public static final int policy_bg = 0x7f07019b;
    public static final int policy_sel = 0x7f07019c;
    public static final int policy_unsel = 0x7f07019d;
    public static final int pop_msg_bg = 0x7f07019e;
    public static final int radio_choose = 0x7f07019f;
    /**
     * The names stay in character order even where the spelling is unusual: "radio_" sorts below
     * "radiu" because 'o' is below 'u', so radio_unckeck (0x1a0) precedes radius_12_e7 (0x1a1).
     */
    public static final int radio_unckeck = 0x7f0701a0;
    public static final int radius_12_e7 = 0x7f0701a1;
    public static final int register_avatar_next_bg = 0x7f0701a2;
    public static final int register_female_selected_bg = 0x7f0701a3;
    public static final int register_female_unselected_bg = 0x7f0701a4;
    public static final int register_male_selected_bg = 0x7f0701a5;
    public static final int register_male_unselected_bg = 0x7f0701a6;
    public static final int report_bg = 0x7f0701a7;
    public static final int report_edit_bg = 0x7f0701a8;
    public static final int rounded_button = 0x7f0701a9;
    public static final int rounded_text_view_border = 0x7f0701aa;
    public static final int select_avatar_bg = 0x7f0701ab;
    public static final int selector_pickerview_btn = 0x7f0701ac;
    public static final int set_arrow = 0x7f0701ad;
    public static final int shape_corner4_blue_border = 0x7f0701ae;
    public static final int shape_corner4_white = 0x7f0701af;
    public static final int shoot_icon = 0x7f0701b0;
    public static final int splash_bg = 0x7f0701b1;
    public static final int splash_content = 0x7f0701b2;
    public static final int splash_icon = 0x7f0701b3;
    public static final int test_custom_background = 0x7f0701b4;
    public static final int tooltip_frame_dark = 0x7f0701b5;
    public static final int tooltip_frame_light = 0x7f0701b6;
    public static final int uid_bg = 0x7f0701b7;
    public static final int union = 0x7f0701b8;
    public static final int unmute_to_mute = 0x7f0701b9;
    public static final int user_media_holder = 0x7f0701ba;
    public static final int video_chat_bg = 0x7f0701bb;
    public static final int video_chat_title = 0x7f0701bc;
    public static final int video_lock_bg = 0x7f0701bd;
    public static final int vip_alert_ic = 0x7f0701be;
    public static final int vip_avatar = 0x7f0701bf;
    public static final int vip_banner_1 = 0x7f0701c0;
    public static final int vip_banner_2 = 0x7f0701c1;
    public static final int vip_banner_3 = 0x7f0701c2;
    public static final int vip_dialog_banner_1 = 0x7f0701c3;
    public static final int vip_dialog_banner_2 = 0x7f0701c4;
    public static final int vip_dialog_banner_3 = 0x7f0701c5;
    public static final int vip_dialog_close = 0x7f0701c6;
    public static final int vip_goods_select_bg = 0x7f0701c7;
    public static final int vip_goods_unselect_bg = 0x7f0701c8;
    public static final int vip_header_bg_1 = 0x7f0701c9;
    public static final int vip_icon = 0x7f0701ca;
    public static final int vip_item_l = 0x7f0701cb;
    public static final int vip_item_r = 0x7f0701cc;
    /**
     * Highest value in the class. Its entry is 0x1cd = 461, and 461 - 17 + 1 = 445, which is the
     * number of constants declared. The 16-bit entry field could reach 0xffff, so further entries
     * after 0x1cd still fit without reaching the type byte.
     */
    public static final int vip_new_ic = 0x7f0701cd;

    /**
     * The empty private constructor stops other classes from creating instances. Together with the
     * final class modifier, this means no object of this type exists, and the constants are
     * reached only through the class name.
     */
    private R$drawable() {
    }
}
