/*
 * Holds seven static final int constants, s1 to s7, with consecutive values; as compile-time
 * constants they are copied into any class that reads them.
 */
package com.google.android.gms.ads.c;

public final class a_2 {
  public static final int s1 = 2131624001;
  public static final int s2 = 2131624002;
  public static final int s3 = 2131624003;
  public static final int s4 = 2131624004;
  public static final int s5 = 2131624005;
  public static final int s6 = 2131624006;
  public static final int s7 = 2131624007;
}
