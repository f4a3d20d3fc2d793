package com.brivorio;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Reloads the hack interstitial, then opens the list screen exactly as the no-ad branch of onClick
 * does.
 */
final class HackInterstitialListener extends AdListener {

  HackInterstitialListener(reafun act) {
    activity = act;
  }

  @Override
  public final void ˇ() {
    super.ˇ();
    AdRequest request = new
        AdRequest.Builder().build();
    activity.hackInterstitial.loadAd(request);
    activity.openSecondScreen();
  }

  @Override
  public final void ˉ() {
    super.ˉ();
  }

  final reafun activity;
}
