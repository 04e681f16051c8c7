/*
 * Holds integer identifiers for the app's animation resources, one public static final int per
 * resource, read by name wherever code needs to refer to an animation. Each value packs three
 * fields in the standard Android resource ID layout: the top byte 0x7f marks the app's own
 * package, the next byte 0x01 marks the anim type, and the low 16 bits are the entry index. The
 * class keeps no state and needs no call order.
 */
package com.global.zawa;

public final class R$anim {
  /**
   * Entry index 0 of the anim type; the indices rise by one per constant down the file, in the
   * alphabetical order of the names.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * 0x7f01000c decodes as package 0x7f, type 0x01 and entry 0x000c, which is 12, the thirteenth
   * constant when abc_fade_in counts as zero.
   */
  public static final int ad_jumper_progress_roate = 0x7f01000c;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;

  public static final int common_fade_in = 0x7f010019;

  public static final int common_fade_out = 0x7f01001a;

  public static final int common_slide_in_left = 0x7f01001b;

  public static final int common_slide_in_right = 0x7f01001c;

  public static final int common_slide_out_left = 0x7f01001d;

  public static final int common_slide_out_right = 0x7f01001e;

  public static final int design_bottom_sheet_slide_in = 0x7f01001f;

  public static final int design_bottom_sheet_slide_out = 0x7f010020;

  public static final int design_snackbar_in = 0x7f010021;

  public static final int design_snackbar_out = 0x7f010022;

  public static final int fragment_close_enter = 0x7f010023;

  public static final int fragment_close_exit = 0x7f010024;

  public static final int fragment_fade_enter = 0x7f010025;

  public static final int fragment_fade_exit = 0x7f010026;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010027;

  public static final int fragment_open_enter = 0x7f010028;

  public static final int fragment_open_exit = 0x7f010029;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002a;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01002b;

  public static final int mtrl_card_lowers_interpolator = 0x7f01002c;

  /**
   * The same name also appears in the animator ID class with type byte 0x02, so the two constants
   * refer to different resources and must not be swapped.
   */
  public static final int nav_default_enter_anim = 0x7f01002d;

  public static final int nav_default_exit_anim = 0x7f01002e;

  public static final int nav_default_pop_enter_anim = 0x7f01002f;

  public static final int nav_default_pop_exit_anim = 0x7f010030;

  public static final int no_change_default = 0x7f010031;

  public static final int pickerview_dialog_scale_in = 0x7f010032;

  public static final int pickerview_dialog_scale_out = 0x7f010033;

  public static final int pickerview_slide_in_bottom = 0x7f010034;

  public static final int pickerview_slide_out_bottom = 0x7f010035;

  public static final int push_bottom_in = 0x7f010036;

  /**
   * 0x7f010037 is entry 55, the last index here, so this type holds 56 entries.
   */
  public static final int push_bottom_out = 0x7f010037;

  /**
   * The private constructor keeps the class from being instantiated; callers use only the static
   * fields.
   */
  private R$anim() {}
}
