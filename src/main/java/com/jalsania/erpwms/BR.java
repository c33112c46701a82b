/*
 * Fixed integer ids for data-binding variable names: 0 for _all, then 1 to 7 in alphabetical
 * order.
 */
package com.jalsania.erpwms;

public class BR {
  public static final int _all = 0;
  public static final int app = 1;
  public static final int click = 2;
  public static final int commVm = 3;
  public static final int info = 4;
  public static final int pInfo = 5;
  public static final int viewmodel = 6;
  public static final int vm = 7;
}
