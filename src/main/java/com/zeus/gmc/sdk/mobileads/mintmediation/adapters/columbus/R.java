package com.zeus.gmc.sdk.mobileads.mintmediation.adapters.columbus;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f100022;
  }
}
