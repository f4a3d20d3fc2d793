// Stand-in for the ad service's listener; the ad service itself is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
  /** The ad was closed. */
  public void ˇ() {
  }

  /** The ad has loaded. */
  public void ˉ() {
  }
}
