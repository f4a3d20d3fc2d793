// Stand-in for the ad service's banner: a view that shows its unit id once its load is done.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
  private String unitId;
  private AdListener listener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String id) {
    unitId = id;
  }

  public void setAdSize(AdSize size) {
  }

  public void setAdListener(AdListener adListener) {
    listener = adListener;
  }

  /**
   * Always succeeds and shows the unit id; real banners can fail.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      setText(unitId);
      if (listener != null) {
        listener.ˉ();
      }
    });
  }

  /** destroy */
  public void ˇ() {
  }

  /** pause */
  public void ˉ() {
  }

  /** resume */
  public void ˊ() {
  }
}
