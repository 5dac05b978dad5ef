/*
 * Integer ids of the bindable variables, which DataBinderMapperImpl maps back to names; _all (0)
 * is the id data binding uses to mean every variable at once.
 */
package com.bririvik.vedioclean;

/**
 * Ids of the bindable variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int onClickCancel = 4;

  public static final int onClickClose = 5;

  public static final int onClickConfirm = 6;

  public static final int onClickReceive = 8;

  public static final int onClickReceiveDouble = 9;

  public static final int onClickVip = 10;

  public static final int onItemClickListener = 11;

  public static final int page = 12;

  public static final int viewModel = 16;
}
