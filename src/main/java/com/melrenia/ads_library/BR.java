package com.melrenia.ads_library;

/** Binding variable ids of this library's layouts (as the data binding compiler numbers them). */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
