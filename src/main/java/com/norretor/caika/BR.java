/*
 * Integer ids for data binding variables, used to name a variable when setting it; _all is 0 and
 * each other name has its own id.
 */
package com.norretor.caika;

public class BR {
  public static final int _all = 0;

  public static final int rightText = 1;

  public static final int backgroundColor = 2;

  public static final int titleColor = 3;

  public static final int hideLeft = 4;

  public static final int hideDivider = 5;

  public static final int course = 6;

  public static final int title = 7;

  public static final int marginTop = 8;

  public static final int leftImage = 9;

  public static final int rightImage = 10;
}
