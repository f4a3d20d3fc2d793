package com.brivorio;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Reloads the back interstitial so a fresh one is ready, then continues the back action.
 */
final class BackInterstitialListener extends AdListener {

  BackInterstitialListener(reafun act) {
    this.activity = act;
  }

  @Override
  public final void ˇ() {
    super.ˇ();
    AdRequest request = new
        AdRequest.Builder().build();
    activity.backInterstitial.loadAd(request);
    // This is the same message onBackPressed sends when no ad is shown.
    activity.adHelper.getHandler().sendEmptyMessage(1);
  }

  @Override
  public final void ˉ() {
    super.ˉ();
  }

  final reafun activity;
}
