package com.zeus.gmc.sdk.mobileads.mintmediation.adapters.applovin;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int applovin_sdk_actionBarBackground = 0x7f050020;
    public static final int applovin_sdk_colorEdgeEffect = 0x7f050026;
    public static final int applovin_sdk_listViewBackground = 0x7f05002b;
    public static final int applovin_sdk_listViewSectionTextColor = 0x7f05002c;
    public static final int applovin_sdk_textColorPrimary = 0x7f05002d;
  }

  public static final class dimen {
    private dimen() {}

    public static final int applovin_sdk_actionBarHeight = 0x7f060053;
    public static final int applovin_sdk_mediationDebuggerSectionHeight = 0x7f060057;
    public static final int applovin_sdk_mediationDebuggerSectionTextSize = 0x7f060058;
  }

  public static final class id {
    private id() {}

    public static final int listView = 0x7f08020b;
  }

  public static final class layout {
    private layout() {}

    public static final int mediation_debugger_activity = 0x7f0b00c9;
    public static final int mediation_debugger_list_section = 0x7f0b00cb;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f100022;
  }

  public static final class style {
    private style() {}

    public static final int com_applovin_mediation_MaxDebuggerActivity_ActionBar = 0x7f1102ea;
    public static final int com_applovin_mediation_MaxDebuggerActivity_Theme = 0x7f1102ed;
  }
}
