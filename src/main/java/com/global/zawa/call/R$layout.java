/*
 * Maps layout resource names to int ids, which are passed to calls such as Activity.setContentView
 * or LayoutInflater.inflate. Those calls read the layout at run time and build its view tree. Each
 * field is a compile-time constant that javac inlines into its callers, so callers see a new value
 * only after recompiling. Names are in alphabetical order with strictly rising values from
 * 2131427329 to 2131427599, so every id is distinct. The range does not overlap the drawable or
 * integer ids.
 */
package com.global.zawa.call;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated.
 */
public final class R$layout {
    /**
     * The 28 abc_ fields hold the unbroken run 2131427329 through 2131427356.
     */
    public static final int abc_action_bar_title_item = 2131427329;
    public static final int abc_action_bar_up_container = 2131427330;
    public static final int abc_action_menu_item_layout = 2131427331;
    public static final int abc_action_menu_layout = 2131427332;
    public static final int abc_action_mode_bar = 2131427333;
    public static final int abc_action_mode_close_item_material = 2131427334;
    public static final int abc_activity_chooser_view = 2131427335;
    public static final int abc_activity_chooser_view_list_item = 2131427336;
    public static final int abc_alert_dialog_button_bar_material = 2131427337;
    public static final int abc_alert_dialog_material = 2131427338;
    public static final int abc_alert_dialog_title_material = 2131427339;
    public static final int abc_cascading_menu_item_layout = 2131427340;
    public static final int abc_dialog_title_material = 2131427341;
    public static final int abc_expanded_menu_layout = 2131427342;
    public static final int abc_list_menu_item_checkbox = 2131427343;
    public static final int abc_list_menu_item_icon = 2131427344;
    public static final int abc_list_menu_item_layout = 2131427345;
    public static final int abc_list_menu_item_radio = 2131427346;
    public static final int abc_popup_menu_header_item_layout = 2131427347;
    public static final int abc_popup_menu_item_layout = 2131427348;
    public static final int abc_screen_content_include = 2131427349;
    public static final int abc_screen_simple = 2131427350;
    public static final int abc_screen_simple_overlay_action_mode = 2131427351;
    public static final int abc_screen_toolbar = 2131427352;
    public static final int abc_search_dropdown_item_icons_2line = 2131427353;
    public static final int abc_search_view = 2131427354;
    public static final int abc_select_dialog_material = 2131427355;
    public static final int abc_tooltip = 2131427356;
    /**
     * Values step from abc_tooltip at 2131427356 to 2131427360 here. Code must not assume
     * neighbouring layouts have neighbouring ids.
     */
    public static final int activity_matisse = 2131427360;
    public static final int activity_media_preview = 2131427361;
    /**
     * activity_video_call (2131427368) and activity_video_call_in (2131427369) are distinct
     * layouts. Inflating one where the other is expected gives a different view tree, and
     * findViewById returns null for ids that tree does not contain.
     */
    public static final int activity_video_call = 2131427368;
    public static final int activity_video_call_in = 2131427369;
    public static final int album_list_item = 2131427372;
    public static final int bottom_navigation_bar_container = 2131427373;
    public static final int browser_actions_context_menu_page = 2131427374;
    public static final int browser_actions_context_menu_row = 2131427375;
    /**
     * Five com_facebook_ fields run consecutively from 2131427383 to 2131427387, after a step of 8
     * from browser_actions_context_menu_row.
     */
    public static final int com_facebook_activity_layout = 2131427383;
    public static final int com_facebook_device_auth_dialog_fragment = 2131427384;
    public static final int com_facebook_login_fragment = 2131427385;
    public static final int com_facebook_smart_device_dialog_fragment = 2131427386;
    public static final int com_facebook_tooltip_bubble = 2131427387;
    public static final int crop__activity_crop = 2131427389;
    public static final int crop__layout_done_cancel = 2131427390;
    /**
     * Any int compiles where a layout id is expected. Passing a drawable or integer id here would
     * be caught only when the layout is inflated at run time.
     */
    public static final int custom_dialog = 2131427391;
    public static final int design_bottom_navigation_item = 2131427392;
    public static final int design_bottom_sheet_dialog = 2131427393;
    public static final int design_layout_snackbar = 2131427394;
    public static final int design_layout_snackbar_include = 2131427395;
    public static final int design_layout_tab_icon = 2131427396;
    public static final int design_layout_tab_text = 2131427397;
    public static final int design_menu_item_action_area = 2131427398;
    public static final int design_navigation_item = 2131427399;
    public static final int design_navigation_item_header = 2131427400;
    public static final int design_navigation_item_separator = 2131427401;
    public static final int design_navigation_item_subheader = 2131427402;
    public static final int design_navigation_menu = 2131427403;
    public static final int design_navigation_menu_item = 2131427404;
    public static final int design_text_input_end_icon = 2131427405;
    public static final int design_text_input_start_icon = 2131427406;
    public static final int dialog_loading = 2131427408;
    public static final int fixed_bottom_navigation_item = 2131427409;
    /**
     * fragment_call_in and fragment_call_out take adjacent values 2131427411 and 2131427412.
     * fragment_media_selection then jumps by 14 to 2131427426.
     */
    public static final int fragment_call_in = 2131427411;
    public static final int fragment_call_out = 2131427412;
    public static final int fragment_media_selection = 2131427426;
    public static final int fragment_on_call = 2131427431;
    public static final int fragment_preview_item = 2131427433;
    public static final int include_pickerview_topbar = 2131427444;
    public static final int layout_basepickerview = 2131427463;
    /**
     * Because these are compile-time constants, they may be used as switch case labels, for
     * example to choose among item layouts. Java rejects duplicate labels, which the strictly
     * rising values rule out.
     */
    public static final int layout_call_msg_item = 2131427464;
    public static final int layout_on_call_gift = 2131427486;
    public static final int layout_on_call_gift_item = 2131427487;
    public static final int layout_svga = 2131427493;
    public static final int material_chip_input_combo = 2131427508;
    public static final int material_clock_display = 2131427509;
    public static final int material_clock_display_divider = 2131427510;
    public static final int material_clock_period_toggle = 2131427511;
    public static final int material_clock_period_toggle_land = 2131427512;
    public static final int material_clockface_textview = 2131427513;
    public static final int material_clockface_view = 2131427514;
    public static final int material_radial_view_group = 2131427515;
    public static final int material_textinput_timepicker = 2131427516;
    public static final int material_time_chip = 2131427517;
    public static final int material_time_input = 2131427518;
    public static final int material_timepicker = 2131427519;
    public static final int material_timepicker_dialog = 2131427520;
    public static final int material_timepicker_textinput_display = 2131427521;
    /**
     * media_grid_content (2131427527) and media_grid_item (2131427528) are separate ids. Each must
     * be named directly rather than derived from the other.
     */
    public static final int media_grid_content = 2131427527;
    public static final int media_grid_item = 2131427528;
    /**
     * The 28 mtrl_ fields run without a break from 2131427533 to 2131427560. The fifteen
     * notification_ fields continue at 2131427561.
     */
    public static final int mtrl_alert_dialog = 2131427533;
    public static final int mtrl_alert_dialog_actions = 2131427534;
    public static final int mtrl_alert_dialog_title = 2131427535;
    public static final int mtrl_alert_select_dialog_item = 2131427536;
    public static final int mtrl_alert_select_dialog_multichoice = 2131427537;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131427538;
    public static final int mtrl_calendar_day = 2131427539;
    public static final int mtrl_calendar_day_of_week = 2131427540;
    public static final int mtrl_calendar_days_of_week = 2131427541;
    public static final int mtrl_calendar_horizontal = 2131427542;
    public static final int mtrl_calendar_month = 2131427543;
    public static final int mtrl_calendar_month_labeled = 2131427544;
    public static final int mtrl_calendar_month_navigation = 2131427545;
    public static final int mtrl_calendar_months = 2131427546;
    public static final int mtrl_calendar_vertical = 2131427547;
    public static final int mtrl_calendar_year = 2131427548;
    public static final int mtrl_layout_snackbar = 2131427549;
    public static final int mtrl_layout_snackbar_include = 2131427550;
    public static final int mtrl_picker_actions = 2131427551;
    public static final int mtrl_picker_dialog = 2131427552;
    public static final int mtrl_picker_fullscreen = 2131427553;
    public static final int mtrl_picker_header_dialog = 2131427554;
    public static final int mtrl_picker_header_fullscreen = 2131427555;
    public static final int mtrl_picker_header_selection_text = 2131427556;
    public static final int mtrl_picker_header_title_text = 2131427557;
    public static final int mtrl_picker_header_toggle = 2131427558;
    public static final int mtrl_picker_text_input_date = 2131427559;
    public static final int mtrl_picker_text_input_date_range = 2131427560;
    public static final int notification_action = 2131427561;
    public static final int notification_action_tombstone = 2131427562;
    public static final int notification_media_action = 2131427563;
    public static final int notification_media_cancel_action = 2131427564;
    public static final int notification_template_big_media = 2131427565;
    public static final int notification_template_big_media_custom = 2131427566;
    public static final int notification_template_big_media_narrow = 2131427567;
    public static final int notification_template_big_media_narrow_custom = 2131427568;
    public static final int notification_template_custom_big = 2131427569;
    public static final int notification_template_icon_group = 2131427570;
    public static final int notification_template_lines_media = 2131427571;
    public static final int notification_template_media = 2131427572;
    public static final int notification_template_media_custom = 2131427573;
    public static final int notification_template_part_chronometer = 2131427574;
    public static final int notification_template_part_time = 2131427575;
    /**
     * photo_capture_item and the two pickerview_ fields run 2131427576 to 2131427578.
     * select_dialog_item_material then steps by 2 to 2131427580.
     */
    public static final int photo_capture_item = 2131427576;
    public static final int pickerview_options = 2131427577;
    public static final int pickerview_time = 2131427578;
    public static final int select_dialog_item_material = 2131427580;
    public static final int select_dialog_multichoice_material = 2131427581;
    public static final int select_dialog_singlechoice_material = 2131427582;
    public static final int shifting_bottom_navigation_item = 2131427583;
    public static final int support_simple_spinner_dropdown_item = 2131427585;
    /**
     * The nine test_ fields hold the unbroken run 2131427586 through 2131427594. Like every field,
     * each is only an id.
     */
    public static final int test_action_chip = 2131427586;
    public static final int test_chip_zero_corner_radius = 2131427587;
    public static final int test_design_checkbox = 2131427588;
    public static final int test_design_radiobutton = 2131427589;
    public static final int test_reflow_chipgroup = 2131427590;
    public static final int test_toolbar = 2131427591;
    public static final int test_toolbar_custom_background = 2131427592;
    public static final int test_toolbar_elevation = 2131427593;
    public static final int test_toolbar_surface = 2131427594;
    /**
     * The last field, text_view_without_line_height, holds 2131427599, the largest value here.
     * That leaves 16056048 below Integer.MAX_VALUE (2147483647).
     */
    public static final int text_view_with_line_height_from_appearance = 2131427595;
    public static final int text_view_with_line_height_from_layout = 2131427596;
    public static final int text_view_with_line_height_from_style = 2131427597;
    public static final int text_view_with_theme_line_height = 2131427598;
    public static final int text_view_without_line_height = 2131427599;

    /**
     * Private, so fields are read statically as R$layout.name and no instance is made by ordinary
     * code.
     */
    private R$layout() {
    }
}
