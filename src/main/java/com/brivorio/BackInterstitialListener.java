package com.brivorio;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Reloads the back interstitial so a fresh one is ready, then continues the back action.
 */
final class BackInterstitialListener extends AdListener {

  BackInterstitialListener(reafun act) {
    this.outer = act;
  }

  @Override
  public final void ˇ() {
    super.ˇ();
    AdRequest brequest = new
        AdRequest.Builder().build();
    outer.backInterstitial.loadAd(brequest);
    // This is the same message onBackPressed sends when no ad is shown.
    outer.adHelper.getHandler().sendEmptyMessage(1);
  }

  @Override
  public final void ˉ() {
    super.ˉ();
  }

  final reafun outer;
}
