// Stand-in for the ad service's sizes; o is the banner size.
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize o = new AdSize();
}
