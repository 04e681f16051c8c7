/*
 * Holds ids of integer resources, not the integers themselves. google_play_services_version, for
 * example, is the id 2131296266; the number it names comes from Resources.getInteger(id) at run
 * time. The 38 fields take the consecutive values 2131296256 through 2131296293 in alphabetical
 * order of name, a range that meets neither the drawable ids nor the layout ids.
 */
package com.global.zawa.call;

/**
 * Final with a private constructor, so the class only groups constants and is never instantiated.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131296256;
    public static final int abc_config_activityShortDur = 2131296257;
    public static final int animation_default_duration = 2131296258;
    public static final int app_bar_elevation_anim_duration = 2131296259;
    public static final int bottom_sheet_slide_duration = 2131296260;
    public static final int cancel_button_image_alpha = 2131296261;
    public static final int config_navAnimTime = 2131296262;
    public static final int config_tooltipAnimTime = 2131296263;
    public static final int design_snackbar_text_max_lines = 2131296264;
    public static final int design_tab_indicator_anim_duration_ms = 2131296265;
    public static final int google_play_services_version = 2131296266;
    /**
     * Each gradientType_, orientation_ and shapeMode_ field is an id like the rest. Comparing one
     * directly with a number read through getInteger would compare an id with data.
     */
    public static final int gradientType_linear = 2131296267;
    public static final int gradientType_radial = 2131296268;
    public static final int gradientType_sweep = 2131296269;
    public static final int hide_password_duration = 2131296270;
    public static final int mtrl_badge_max_character_count = 2131296271;
    public static final int mtrl_btn_anim_delay_ms = 2131296272;
    public static final int mtrl_btn_anim_duration_ms = 2131296273;
    public static final int mtrl_calendar_header_orientation = 2131296274;
    public static final int mtrl_calendar_selection_text_lines = 2131296275;
    public static final int mtrl_calendar_year_selector_span = 2131296276;
    public static final int mtrl_card_anim_delay_ms = 2131296277;
    public static final int mtrl_card_anim_duration_ms = 2131296278;
    public static final int mtrl_chip_anim_duration = 2131296279;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131296280;
    public static final int orientation_bl_tr = 2131296281;
    public static final int orientation_bottom_top = 2131296282;
    public static final int orientation_br_tl = 2131296283;
    public static final int orientation_left_right = 2131296284;
    public static final int orientation_right_left = 2131296285;
    public static final int orientation_tl_br = 2131296286;
    public static final int orientation_top_bottom = 2131296287;
    public static final int orientation_tr_bl = 2131296288;
    public static final int shapeMode_line = 2131296289;
    public static final int shapeMode_oval = 2131296290;
    public static final int shapeMode_rectangle = 2131296291;
    /**
     * Being compile-time constants, these ids are copied into callers by javac. A caller built
     * against different values keeps its old numbers until recompiled.
     */
    public static final int show_password_duration = 2131296292;
    public static final int status_bar_notification_info_maxnum = 2131296293;

    /**
     * Private, so no instance exists and fields are read statically as R$integer.name.
     */
    private R$integer() {
    }
}
