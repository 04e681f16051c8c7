/*
 * Maps drawable resource names to fixed integer ids, so code can pass a name-checked constant
 * instead of a bare number wherever Android takes a drawable resource id. Each field is a public
 * static final int holding one id. The class keeps no changing state and has no methods, so no
 * order of calls applies and the values can be read from any thread. Every value shares the high
 * half 0x7f07 and differs only in its low 16 bits, which keeps the ids unique within this class.
 */
package com.global.baselib;

/** @noinspection all*/
public final class R$drawable {

	/**
	 * Android resource ids use the 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit
	 * entry index. Here 0x7f070011 splits into package 0x7f (the byte Android uses for an app's
	 * own resources), type 0x07 and entry 0x0011, which is 17. Because the field is a compile-time
	 * constant, javac copies the number into every class that reads it. A changed value therefore
	 * reaches only the code that is recompiled against it.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070011;

	public static final int abc_action_bar_item_background_material = 0x7f070012;

	public static final int abc_btn_borderless_material = 0x7f070013;

	public static final int abc_btn_check_material = 0x7f070014;

	public static final int abc_btn_check_material_anim = 0x7f070015;

	/**
	 * The ids step by one per field in this run, so 0x7f070016 is entry 22 and the next field,
	 * 0x7f070017, is entry 23. That holds only inside a run, and code should not rely on it.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070016;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070017;

	public static final int abc_btn_colored_material = 0x7f070018;

	public static final int abc_btn_default_mtrl_shape = 0x7f070019;

	public static final int abc_btn_radio_material = 0x7f07001a;

	public static final int abc_btn_radio_material_anim = 0x7f07001b;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001c;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001d;

	/**
	 * Entry 0x001e is 30, directly after entry 29 on the field above. The run of consecutive
	 * entries started at 0x0011 continues unbroken up to 0x0066.
	 */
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

	/**
	 * Fields with light and dark suffixes are separate entries, 0x40 (64) here and 0x3f (63)
	 * above. Swapping one for the other needs a different constant; nothing here derives one from
	 * the other.
	 */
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

	/**
	 * After 0x7f070066 (entry 102), the next value jumps to 0x7f070091 (entry 145). The ids are
	 * not a dense sequence, so each one must be read by name, and a neighbour must never be
	 * computed by adding or subtracting one.
	 */
	public static final int abc_vector_test = 0x7f070066;

	/**
	 * Entries 0x91 and 0x92 (145 and 146) are adjacent here, but the following field skips to
	 * 0x94. Even ids that look paired are not guaranteed to sit side by side.
	 */
	public static final int avd_hide_password = 0x7f070091;

	public static final int avd_show_password = 0x7f070092;

	public static final int btn_checkbox_checked_mtrl = 0x7f070094;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070095;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f070096;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070097;

	public static final int btn_radio_off_mtrl = 0x7f070099;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07009a;

	public static final int btn_radio_on_mtrl = 0x7f07009b;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009c;

	/**
	 * The entry index jumps from 0x9c (156) to 0xf6 (246) at this field. This is another gap that
	 * rules out arithmetic on the ids.
	 */
	public static final int design_bottom_navigation_item_background = 0x7f0700f6;

	public static final int design_fab_background = 0x7f0700f7;

	public static final int design_ic_visibility = 0x7f0700f8;

	public static final int design_ic_visibility_off = 0x7f0700f9;

	public static final int design_password_eye = 0x7f0700fa;

	public static final int design_snackbar_background = 0x7f0700fb;

	public static final int dialog_loading_drawable = 0x7f0700fc;

	public static final int dialog_loading_pic = 0x7f0700fd;

	/**
	 * The fields are in alphabetical order by name, and the ids rise in the same order throughout
	 * the class. For example, error_picture at 0xfe is followed by 0x11e.
	 */
	public static final int error_picture = 0x7f0700fe;

	public static final int ic_arrow_drop_down_white_24dp = 0x7f07011e;

	public static final int ic_avatar = 0x7f07011f;

	public static final int ic_back = 0x7f070121;

	public static final int ic_check_white_18dp = 0x7f070125;

	public static final int ic_clock_black_24dp = 0x7f070127;

	public static final int ic_empty_dracula = 0x7f070130;

	public static final int ic_empty_zhihu = 0x7f070131;

	public static final int ic_gif = 0x7f070135;

	public static final int ic_keyboard_black_24dp = 0x7f07013c;

	/**
	 * Entries 0x141 to 0x148 (321 to 328) are consecutive again. The rule against arithmetic still
	 * applies, because the run ends at 0x148 and the next field is 0x167.
	 */
	public static final int ic_mtrl_checked_circle = 0x7f070141;

	public static final int ic_mtrl_chip_checked_black = 0x7f070142;

	public static final int ic_mtrl_chip_checked_circle = 0x7f070143;

	public static final int ic_mtrl_chip_close_circle = 0x7f070144;

	public static final int ic_photo_camera_white_24dp = 0x7f070145;

	public static final int ic_play_circle_outline_white_48dp = 0x7f070146;

	public static final int ic_preview_radio_off = 0x7f070147;

	public static final int ic_preview_radio_on = 0x7f070148;

	/**
	 * Entry 0x167 is 359. The material_ prefix group then runs without gaps to 0x170 (368).
	 */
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

	/**
	 * The mtrl_ group runs from 0x179 to 0x181 (377 to 385). Its first value sits nine entries
	 * past the end of the material_ group.
	 */
	public static final int mtrl_dialog_background = 0x7f070179;

	public static final int mtrl_dropdown_arrow = 0x7f07017a;

	public static final int mtrl_ic_arrow_drop_down = 0x7f07017b;

	public static final int mtrl_ic_arrow_drop_up = 0x7f07017c;

	public static final int mtrl_ic_cancel = 0x7f07017d;

	public static final int mtrl_ic_error = 0x7f07017e;

	public static final int mtrl_popupmenu_background = 0x7f07017f;

	public static final int mtrl_popupmenu_background_dark = 0x7f070180;

	public static final int mtrl_tabs_default_indicator = 0x7f070181;

	/**
	 * Each id is valid only against the resource table built together with these constants.
	 * Passing an id with no matching entry to a Resources lookup throws
	 * Resources.NotFoundException rather than returning null.
	 */
	public static final int navigation_empty_icon = 0x7f070183;

	/**
	 * The notification_ fields form one unbroken run from 0x186 to 0x190 (390 to 400). The run
	 * continues into the notify_ field at 0x191.
	 */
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

	/**
	 * Entry 0x1b4 is 436, and the last three fields occupy 436 to 438. The largest value in the
	 * class is therefore 0x7f0701b6, which still fits in a signed int because the top byte 0x7f
	 * keeps the sign bit clear.
	 */
	public static final int test_custom_background = 0x7f0701b4;

	public static final int tooltip_frame_dark = 0x7f0701b5;

	public static final int tooltip_frame_light = 0x7f0701b6;

	/**
	 * The private constructor stops any other class from creating an instance, and the final class
	 * modifier prevents subclassing. All access goes through the static fields, which hold no
	 * per-instance data.
	 */
	private R$drawable() {}
}
