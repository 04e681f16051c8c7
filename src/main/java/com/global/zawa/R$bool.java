/*
 * Holds identifiers for boolean resources, with type byte 0x04 in the standard resource ID layout;
 * each constant names where a true or false value is stored, not the value itself.
 */
package com.global.zawa;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;

  public static final int abc_allow_stacked_button_bar = 0x7f040001;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f040002;

  public static final int coins_only = 0x7f040003;

  /**
   * 0x7f040004 is entry 4; reading the flag needs a resource lookup with this ID rather than
   * treating the number as a boolean.
   */
  public static final int enable_ad = 0x7f040004;

  public static final int enable_system_alarm_service_default = 0x7f040005;

  public static final int enable_system_foreground_service_default = 0x7f040006;

  public static final int enable_system_job_service_default = 0x7f040007;

  public static final int float_im_gift = 0x7f040008;

  public static final int hide_splash_nav_bar = 0x7f040009;

  public static final int light_theme = 0x7f04000a;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f04000b;

  public static final int new_detail_page = 0x7f04000c;

  public static final int show_about_page_name = 0x7f04000d;

  public static final int support_vip_dialog = 0x7f04000e;

  public static final int workmanager_test_configuration = 0x7f04000f;

  private R$bool() {}
}
