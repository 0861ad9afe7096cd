/*
 * Static final ints are inlined into Java callers, so changing one means recompiling them.
 */
package com.app.wlanpass;

/** Ids of the layout variables the code sets, as DataBinderMapperImpl numbers them. */
public class BR {
  public static final int device = 13;
  public static final int taskInfo = 19;
  public static final int wifi = 24;
}
