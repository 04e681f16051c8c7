/*
 * Holds the integer keys under which LayoutConfig and addBinding pass objects into layout
 * variables; a layout receives only the objects whose key matches a variable it declares.
 */
package com.kisskiss.tagged;

/**
 * Data binding variable ids of the app, as the binding compiler numbers them (names in alphabetical
 * order from _all = 0). Screens pass the actions object under 2 and their view model under 13.
 */
public class BR {
  /**
   * The id data binding uses to signal that every bound property changed.
   */
  public static final int _all = 0;

  public static final int builder = 1;

  public static final int callback = 2;

  public static final int clickListener = 3;

  public static final int dayValue = 4;

  public static final int gift = 5;

  public static final int handler = 6;

  public static final int model = 7;

  public static final int payment = 8;

  public static final int paymentData = 9;

  public static final int position = 10;

  public static final int presenter = 11;

  public static final int userInfo = 12;

  public static final int viewModel = 13;
}
