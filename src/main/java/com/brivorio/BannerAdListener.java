package com.brivorio;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner's container from the ˉ callback. This is the only place its visibility changes.
 */
final class BannerAdListener extends AdListener {
  private final LinearLayout layout;

  BannerAdListener(second act, LinearLayout layout) {
    this.activity = act;
    this.layout = layout;
  }

  @Override
  public final void ˉ() {
    super.ˉ();
    layout.setVisibility(View.VISIBLE);
  }

  final second activity;

}
