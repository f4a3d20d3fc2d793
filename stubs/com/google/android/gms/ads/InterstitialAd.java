// Stand-in for the ad service's interstitial: shown as a plain dialog with its unit id.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  private final Context context;
  private String unitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String id) {
    unitId = id;
  }

  public void setAdListener(AdListener adListener) {
    listener = adListener;
  }

  /**
   * Always loads on the next main-looper turn; real loads can fail.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      loaded = true;
      if (listener != null) {
        listener.ˉ();
      }
    });
  }

  /** Whether an ad is loaded. */
  public boolean ˇ() {
    return loaded;
  }

  /** Shows the ad; closing it calls the listener's ˇ(). */
  public void ˉ() {
    loaded = false;
    new AlertDialog.Builder(context)
        .setMessage(unitId)
        .setPositiveButton("Close", null)
        .setOnDismissListener(dialog -> {
          if (listener != null) {
            listener.ˇ();
          }
        })
        .show();
  }
}
