/*
 * Holds integer identifiers for drawable resources as static constants in a holder class that
 * cannot be instantiated, in the int form that Android resource lookups such as
 * Resources.getDrawable take. There are no methods or shared mutable state. Most fields are
 * compile-time constants that javac copies into every class reading them. A few are blank finals
 * set in static blocks, so they are read from this class at run time, which initializes it on
 * first access.
 */
package com.google.android.material;

/**
 * The class is final and has only static members. Every value shown is distinct and strictly
 * increases in declaration order, but with gaps, so two names here never share an identifier.
 */
public final class R$drawable {

	/**
	 * A private constructor means no code outside this class can create an instance, so the class
	 * serves only as a namespace for its constants.
	 */
	private R$drawable() {

	}

	/**
	 * A static final int set from a literal is a compile-time constant. Callers get the number
	 * copied into their own bytecode, so editing a value here does not reach callers already
	 * compiled until they are rebuilt. Such constants can also serve as switch case labels.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165201;
	public static final int abc_action_bar_item_background_material = 2131165202;
	public static final int abc_btn_borderless_material = 2131165203;
	public static final int abc_btn_check_material = 2131165204;
	public static final int abc_btn_check_material_anim = 2131165205;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165206;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165207;
	public static final int abc_btn_colored_material = 2131165208;
	public static final int abc_btn_default_mtrl_shape = 2131165209;
	public static final int abc_btn_radio_material = 2131165210;
	public static final int abc_btn_radio_material_anim = 2131165211;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165212;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165213;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165214;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165215;
	public static final int abc_cab_background_internal_bg = 2131165216;
	public static final int abc_cab_background_top_material = 2131165217;
	public static final int abc_cab_background_top_mtrl_alpha = 2131165218;
	public static final int abc_control_background_material = 2131165219;
	public static final int abc_dialog_material_background = 2131165220;
	public static final int abc_edit_text_material = 2131165221;
	public static final int abc_ic_ab_back_material = 2131165222;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165223;
	public static final int abc_ic_clear_material = 2131165224;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165225;
	public static final int abc_ic_go_search_api_material = 2131165226;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165227;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165228;
	public static final int abc_ic_menu_overflow_material = 2131165229;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165230;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165231;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165232;
	public static final int abc_ic_search_api_material = 2131165233;
	public static final int abc_ic_star_black_16dp = 2131165234;
	public static final int abc_ic_star_black_36dp = 2131165235;
	public static final int abc_ic_star_black_48dp = 2131165236;
	public static final int abc_ic_star_half_black_16dp = 2131165237;
	public static final int abc_ic_star_half_black_36dp = 2131165238;
	public static final int abc_ic_star_half_black_48dp = 2131165239;
	public static final int abc_ic_voice_search_api_material = 2131165240;
	public static final int abc_item_background_holo_dark = 2131165241;
	public static final int abc_item_background_holo_light = 2131165242;
	public static final int abc_list_divider_material = 2131165243;
	public static final int abc_list_divider_mtrl_alpha = 2131165244;
	public static final int abc_list_focused_holo = 2131165245;
	public static final int abc_list_longpressed_holo = 2131165246;
	public static final int abc_list_pressed_holo_dark = 2131165247;
	public static final int abc_list_pressed_holo_light = 2131165248;
	public static final int abc_list_selector_background_transition_holo_dark = 2131165249;
	public static final int abc_list_selector_background_transition_holo_light = 2131165250;
	public static final int abc_list_selector_disabled_holo_dark = 2131165251;
	public static final int abc_list_selector_disabled_holo_light = 2131165252;
	public static final int abc_list_selector_holo_dark = 2131165253;
	public static final int abc_list_selector_holo_light = 2131165254;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165255;
	public static final int abc_popup_background_mtrl_mult = 2131165256;
	public static final int abc_ratingbar_indicator_material = 2131165257;
	public static final int abc_ratingbar_material = 2131165258;
	public static final int abc_ratingbar_small_material = 2131165259;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165260;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165261;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165262;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165263;
	public static final int abc_scrubber_track_mtrl_alpha = 2131165264;
	public static final int abc_seekbar_thumb_material = 2131165265;
	public static final int abc_seekbar_tick_mark_material = 2131165266;
	public static final int abc_seekbar_track_material = 2131165267;
	public static final int abc_spinner_mtrl_am_alpha = 2131165268;
	public static final int abc_spinner_textfield_background_material = 2131165269;
	public static final int abc_switch_thumb_material = 2131165270;
	public static final int abc_switch_track_mtrl_alpha = 2131165271;
	public static final int abc_tab_indicator_material = 2131165272;
	public static final int abc_tab_indicator_mtrl_alpha = 2131165273;
	public static final int abc_text_cursor_material = 2131165274;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131165275;
	public static final int abc_text_select_handle_left_mtrl_light = 2131165276;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131165277;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131165278;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131165279;
	public static final int abc_text_select_handle_right_mtrl_light = 2131165280;
	public static final int abc_textfield_activated_mtrl_alpha = 2131165281;
	public static final int abc_textfield_default_mtrl_alpha = 2131165282;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165283;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165284;
	public static final int abc_textfield_search_material = 2131165285;
	public static final int abc_vector_test = 2131165286;
	/**
	 * The values are not contiguous, so no identifier can be derived from a neighbour by
	 * arithmetic. For example, 2131165286 plus 1 gives 2131165287, not avd_hide_password's
	 * 2131165329.
	 */
	public static final int avd_hide_password = 2131165329;

	public static final int avd_show_password = 2131165330;

	/**
	 * More gaps follow: 2131165330 skips to 2131165332, and 2131165335 skips to 2131165337, so
	 * adjacent names do not always differ by one.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165332;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165333;
	public static final int btn_checkbox_unchecked_mtrl = 2131165334;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165335;
	public static final int btn_radio_off_mtrl = 2131165337;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165338;
	public static final int btn_radio_on_mtrl = 2131165339;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165340;
	/**
	 * This field has no initializer, so it is a blank final and not a constant expression. Readers
	 * load it from this class at run time, a changed value reaches them without recompiling them,
	 * and it cannot appear as a switch case label. The compiler requires it to be assigned exactly
	 * once, in a static initializer.
	 */
	public static final int design_bottom_navigation_item_background;
	static {
		// Static initializers and field initializers run in textual order when the class is first
		// initialized. This value is therefore set before any code outside the class can read the
		// field.
		design_bottom_navigation_item_background = 2131165430;
	}

	/**
	 * From here, literal initialization resumes, so these fields are again copied into callers at
	 * compile time.
	 */
	public static final int design_fab_background = 2131165431;
	public static final int design_ic_visibility = 2131165432;
	public static final int design_ic_visibility_off = 2131165433;
	/**
	 * This is the same blank-final pattern as design_bottom_navigation_item_background. Its
	 * neighbours design_ic_visibility_off (2131165433) and design_snackbar_background (2131165435)
	 * are compile-time constants, while this one, holding 2131165434, is read at run time.
	 */
	public static final int design_password_eye;
	static {
		design_password_eye = 2131165434;
	}

	public static final int design_snackbar_background = 2131165435;
	/**
	 * The values jump from 2131165435 to 2131165479, then to 2131165500, then to 2131165505, so
	 * these icons are spaced irregularly.
	 */
	public static final int ic_clock_black_24dp = 2131165479;
	public static final int ic_keyboard_black_24dp = 2131165500;
	public static final int ic_mtrl_checked_circle = 2131165505;
	public static final int ic_mtrl_chip_checked_black = 2131165506;
	public static final int ic_mtrl_chip_checked_circle = 2131165507;
	public static final int ic_mtrl_chip_close_circle = 2131165508;
	public static final int material_cursor_drawable = 2131165543;
	/**
	 * This is a blank final assigned in the static block below. It is fetched at run time, unlike
	 * material_ic_clear_black_24dp next to it.
	 */
	public static final int material_ic_calendar_black_24dp;
	static {
		material_ic_calendar_black_24dp = 2131165544;
	}

	public static final int material_ic_clear_black_24dp = 2131165545;
	/**
	 * This is another blank final, set to 2131165546 in its static block. Its neighbours on both
	 * sides are inlined constants.
	 */
	public static final int material_ic_edit_black_24dp;
	static {
		material_ic_edit_black_24dp = 2131165546;
	}

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165547;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165548;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165549;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165550;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131165551;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131165552;
	public static final int mtrl_dialog_background = 2131165561;
	/**
	 * This is the same blank-final pattern. mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down and
	 * mtrl_ic_cancel cannot be used as switch case labels, while mtrl_ic_arrow_drop_up and
	 * mtrl_ic_error between them can.
	 */
	public static final int mtrl_dropdown_arrow;
	static {
		mtrl_dropdown_arrow = 2131165562;
	}

	/**
	 * This field is assigned 2131165563 in its static block, which sits between the 2131165562 and
	 * 2131165564 used by its neighbours, so ordering holds across both styles.
	 */
	public static final int mtrl_ic_arrow_drop_down;
	static {
		mtrl_ic_arrow_drop_down = 2131165563;
	}

	public static final int mtrl_ic_arrow_drop_up = 2131165564;
	/**
	 * This is a blank final holding 2131165565. A value edited here takes effect for callers
	 * without rebuilding them, unlike mtrl_ic_error below.
	 */
	public static final int mtrl_ic_cancel;
	static {
		mtrl_ic_cancel = 2131165565;
	}

	public static final int mtrl_ic_error = 2131165566;
	public static final int mtrl_popupmenu_background = 2131165567;
	public static final int mtrl_popupmenu_background_dark = 2131165568;
	public static final int mtrl_tabs_default_indicator = 2131165569;
	/**
	 * This field is set in a static block. Its value 2131165571 skips 2131165570 after
	 * mtrl_tabs_default_indicator, and the next field skips two more values, to 2131165574.
	 */
	public static final int navigation_empty_icon;
	static {
		navigation_empty_icon = 2131165571;
	}

	/**
	 * The notification group runs contiguously from 2131165574 to 2131165585, one step per field
	 * in declaration order.
	 */
	public static final int notification_action_background = 2131165574;
	public static final int notification_bg = 2131165575;
	public static final int notification_bg_low = 2131165576;
	public static final int notification_bg_low_normal = 2131165577;
	public static final int notification_bg_low_pressed = 2131165578;
	public static final int notification_bg_normal = 2131165579;
	public static final int notification_bg_normal_pressed = 2131165580;
	public static final int notification_icon_background = 2131165581;
	public static final int notification_template_icon_bg = 2131165582;
	public static final int notification_template_icon_low_bg = 2131165583;
	public static final int notification_tile_bg = 2131165584;
	public static final int notify_panel_notification_icon_bg = 2131165585;
	/**
	 * The values jump from 2131165585 to 2131165620, and the last three fields are contiguous from
	 * there to 2131165622. All are literal constants, so every blank-final field in the class is
	 * declared above this point.
	 */
	public static final int test_custom_background = 2131165620;
	public static final int tooltip_frame_dark = 2131165621;
	public static final int tooltip_frame_light = 2131165622;
}
