/*
 * Holds integer handles for drawable resources, one public static final int per drawable name, for
 * code to pass wherever a drawable resource ID is expected. The class has no state and no
 * behaviour; callers only read these constants. Because each field is a compile-time constant, the
 * Java compiler copies its value into every class that reads it, so a value changed here reaches
 * another class only after that class is recompiled too.
 */
package com.global.repository;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so every field is reached statically. Field order is not value order: the next two
 * lines go from 0x7F080131 down to 0x7F0800FC. Nothing should scan these fields expecting sorted
 * IDs.
 */
public final class R$drawable {
	/**
	 * All values here share the upper 16 bits 0x7F08 and differ only in the lower 16; for this
	 * field the low part is 0x0131, which is 305 in decimal. Every value is a positive int,
	 * because a top byte of 0x7F leaves the sign bit clear.
	 */
	public static final int ic_empty_zhihu = 0x7F080131;
	public static final int dialog_loading_drawable = 0x7F0800FC;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7F080061;
	public static final int mtrl_ic_cancel = 0x7F08017D;
	public static final int btn_radio_on_mtrl = 0x7F08009B;
	public static final int abc_seekbar_tick_mark_material = 0x7F080052;
	public static final int abc_spinner_mtrl_am_alpha = 0x7F080054;
	public static final int design_snackbar_background = 0x7F0800FB;
	public static final int abc_tab_indicator_material = 0x7F080058;
	public static final int abc_spinner_textfield_background_material = 0x7F080055;
	public static final int abc_ic_ab_back_material = 0x7F080026;
	public static final int ic_avatar = 0x7F08011F;
	public static final int material_cursor_drawable = 0x7F080167;
	public static final int ic_preview_radio_off = 0x7F080147;
	public static final int abc_btn_check_material_anim = 0x7F080015;
	public static final int abc_vector_test = 0x7F080066;
	public static final int abc_seekbar_track_material = 0x7F080053;
	public static final int tooltip_frame_dark = 0x7F0801B5;
	public static final int abc_btn_radio_material = 0x7F08001A;
	/**
	 * The holo dark and light variants sit side by side in value, 0x7F080039 here and 0x7F08003A
	 * two fields down. Even so, code must pick a variant by field name, not by adding one to the
	 * dark ID.
	 */
	public static final int abc_item_background_holo_dark = 0x7F080039;
	public static final int ic_keyboard_black_24dp = 0x7F08013C;
	public static final int abc_btn_radio_material_anim = 0x7F08001B;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7F08005E;
	public static final int abc_edit_text_material = 0x7F080025;
	public static final int ic_mtrl_checked_circle = 0x7F080141;
	/**
	 * The values are not contiguous. ic_avatar is 0x7F08011F and this field is 0x7F080121, and no
	 * field here holds 0x7F080120. So one ID cannot be worked out from another by counting steps
	 * between names.
	 */
	public static final int ic_back = 0x7F080121;
	/**
	 * The numeric suffix belongs to the name and is not an offset. The _000 field here is
	 * 0x7F08001C and the _015 field below is 0x7F08001D, one apart rather than fifteen.
	 */
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08001C;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080027;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7F08004F;
	public static final int ic_play_circle_outline_white_48dp = 0x7F080146;
	public static final int design_ic_visibility = 0x7F0800F8;
	public static final int abc_ic_star_half_black_16dp = 0x7F080035;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08001D;
	public static final int ic_gif = 0x7F080135;
	public static final int ic_clock_black_24dp = 0x7F080127;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080063;
	public static final int material_ic_edit_black_24dp = 0x7F08016A;
	public static final int abc_btn_colored_material = 0x7F080018;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F08016B;
	public static final int abc_list_longpressed_holo = 0x7F08003E;
	public static final int design_password_eye = 0x7F0800FA;
	public static final int navigation_empty_icon = 0x7F080183;
	public static final int error_picture = 0x7F0800FE;
	public static final int btn_checkbox_checked_mtrl = 0x7F080094;
	public static final int ic_mtrl_chip_checked_circle = 0x7F080143;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080095;
	public static final int abc_ic_search_api_material = 0x7F080031;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7F08005F;
	/**
	 * avd_hide_password is 0x7F080091 and this field is 0x7F080092, matching the alphabetical
	 * order of their names. The same holds for design_ic_visibility (0x7F0800F8) and
	 * design_ic_visibility_off (0x7F0800F9).
	 */
	public static final int avd_show_password = 0x7F080092;
	public static final int ic_check_white_18dp = 0x7F080125;
	public static final int ic_photo_camera_white_24dp = 0x7F080145;
	public static final int material_ic_clear_black_24dp = 0x7F080169;
	public static final int abc_text_cursor_material = 0x7F08005A;
	public static final int abc_cab_background_top_material = 0x7F080021;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080016;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7F08009A;
	/**
	 * The notification_bg family fills 0x7F080187 through 0x7F08018C in order of full name: bg,
	 * bg_low, bg_low_normal, bg_low_pressed, bg_normal, bg_normal_pressed. Their positions in this
	 * class follow a different order, spread across the file.
	 */
	public static final int notification_bg = 0x7F080187;
	public static final int notification_bg_normal = 0x7F08018B;
	public static final int mtrl_dialog_background = 0x7F080179;
	public static final int test_custom_background = 0x7F0801B4;
	public static final int abc_btn_check_material = 0x7F080014;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7F080060;
	public static final int ic_arrow_drop_down_white_24dp = 0x7F08011E;
	public static final int ic_empty_dracula = 0x7F080130;
	public static final int abc_dialog_material_background = 0x7F080024;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08002C;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7F08009C;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080064;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08002B;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F08005D;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F08016C;
	public static final int abc_ic_clear_material = 0x7F080028;
	public static final int design_fab_background = 0x7F0800F7;
	public static final int btn_radio_off_mtrl = 0x7F080099;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080047;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08002E;
	public static final int mtrl_ic_arrow_drop_up = 0x7F08017C;
	public static final int abc_item_background_holo_light = 0x7F08003A;
	public static final int abc_btn_default_mtrl_shape = 0x7F080019;
	public static final int abc_ic_star_black_48dp = 0x7F080034;
	public static final int notification_tile_bg = 0x7F080190;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080097;
	public static final int abc_ic_menu_overflow_material = 0x7F08002D;
	public static final int abc_list_pressed_holo_dark = 0x7F08003F;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7F08005C;
	public static final int abc_list_pressed_holo_light = 0x7F080040;
	public static final int btn_checkbox_unchecked_mtrl = 0x7F080096;
	public static final int ic_preview_radio_on = 0x7F080148;
	/**
	 * 0x7F0801B6 is the largest value in this class, and abc_ab_share_pack_mtrl_alpha's 0x7F080011
	 * is the smallest. Every field therefore falls inside that range, with gaps where no field is
	 * declared.
	 */
	public static final int tooltip_frame_light = 0x7F0801B6;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080017;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7F080022;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F08016D;
	public static final int notification_bg_normal_pressed = 0x7F08018C;
	public static final int mtrl_popupmenu_background_dark = 0x7F080180;
	public static final int notification_icon_background = 0x7F08018D;
	public static final int notification_template_icon_low_bg = 0x7F08018F;
	public static final int abc_ratingbar_indicator_material = 0x7F080049;
	public static final int ic_mtrl_chip_close_circle = 0x7F080144;
	public static final int mtrl_ic_arrow_drop_down = 0x7F08017B;
	public static final int notification_bg_low = 0x7F080188;
	public static final int abc_switch_track_mtrl_alpha = 0x7F080057;
	public static final int abc_textfield_default_mtrl_alpha = 0x7F080062;
	public static final int notification_action_background = 0x7F080186;
	public static final int abc_switch_thumb_material = 0x7F080056;
	public static final int abc_ic_voice_search_api_material = 0x7F080038;
	public static final int abc_control_background_material = 0x7F080023;
	public static final int mtrl_popupmenu_background = 0x7F08017F;
	public static final int notification_bg_low_normal = 0x7F080189;
	public static final int mtrl_tabs_default_indicator = 0x7F080181;
	public static final int avd_hide_password = 0x7F080091;
	public static final int abc_list_selector_disabled_holo_light = 0x7F080044;
	public static final int ic_mtrl_chip_checked_black = 0x7F080142;
	public static final int abc_list_selector_holo_light = 0x7F080046;
	public static final int abc_list_focused_holo = 0x7F08003D;
	public static final int abc_seekbar_thumb_material = 0x7F080051;
	public static final int abc_list_divider_material = 0x7F08003B;
	public static final int abc_textfield_search_material = 0x7F080065;
	public static final int abc_ic_go_search_api_material = 0x7F08002A;
	/**
	 * As with the radio and checkbox pairs, 00001 and 00012 are parts of names. This field is
	 * 0x7F08001E and the 00012 one is 0x7F08001F.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08001E;
	public static final int abc_btn_borderless_material = 0x7F080013;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08001F;
	public static final int abc_list_selector_holo_dark = 0x7F080045;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7F080050;
	public static final int notification_template_icon_bg = 0x7F08018E;
	public static final int mtrl_dropdown_arrow = 0x7F08017A;
	/**
	 * The scrubber pair follows the same pattern: _000 is 0x7F08004D and _005 is 0x7F08004E, with
	 * abc_scrubber_control_off_mtrl_alpha just before them at 0x7F08004C.
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08004D;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08004E;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08004C;
	public static final int notify_panel_notification_icon_bg = 0x7F080191;
	public static final int design_bottom_navigation_item_background = 0x7F0800F6;
	public static final int material_ic_calendar_black_24dp = 0x7F080168;
	public static final int abc_list_divider_mtrl_alpha = 0x7F08003C;
	public static final int abc_popup_background_mtrl_mult = 0x7F080048;
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080011;
	public static final int abc_action_bar_item_background_material = 0x7F080012;
	public static final int abc_cab_background_internal_bg = 0x7F080020;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080029;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08002F;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080030;
	public static final int abc_ic_star_black_16dp = 0x7F080032;
	public static final int abc_ic_star_black_36dp = 0x7F080033;
	public static final int abc_ic_star_half_black_36dp = 0x7F080036;
	public static final int abc_ic_star_half_black_48dp = 0x7F080037;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7F080041;
	public static final int abc_list_selector_background_transition_holo_light = 0x7F080042;
	public static final int abc_list_selector_disabled_holo_dark = 0x7F080043;
	public static final int abc_ratingbar_small_material = 0x7F08004B;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7F080059;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7F08005B;
	public static final int design_ic_visibility_off = 0x7F0800F9;
	/**
	 * dialog_loading_drawable (0x7F0800FC), this field (0x7F0800FD) and error_picture (0x7F0800FE)
	 * run consecutively by name. That works only because no other name in this class sorts between
	 * them.
	 */
	public static final int dialog_loading_pic = 0x7F0800FD;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F08016E;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7F08016F;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7F080170;
	public static final int mtrl_ic_error = 0x7F08017E;
	public static final int notification_bg_low_pressed = 0x7F08018A;

	/**
	 * Declaring this constructor private and empty stops the compiler from adding a public default
	 * one, so the class cannot be instantiated from outside.
	 */
	private R$drawable() {
	}
}
