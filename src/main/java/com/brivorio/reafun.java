package com.brivorio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivorio.wifi.passwords.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

/**
 * Main screen with a banner and two interstitials. The hack button shows an interstitial on every
 * other click, and the back key shows one at most once.
 */
public class reafun extends Activity {
  private static final String TAG = reafun.class.getName();

  InterstitialAd hackInterstitial;
  InterstitialAd backInterstitial;
  private AdView bannerAd;

  ProgressDialog loadingDialog = null;
  int hackClickCount = 0;
  int backPressCount = 0;

  AdManager adHelper;

  @Override
  public void onBackPressed() {
    // backPressCount only advances when the ad is shown. After one showing it stays odd, so every
    // later press takes the else branch.
    if (backPressCount % 2 == 0 && ConnectionUtil.isConnected(this) && backInterstitial.ˇ()) {
      backInterstitial.ˉ();
      backPressCount++;
    } else {
      // BackInterstitialListener sends this same message 1 after its ad, so the back action ends
      // the same way with or without an ad.
      adHelper.getHandler().sendEmptyMessage(1);
    }
  }

  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_hackpassword:
        // Even counts (0, 2, 4, ...) try the interstitial. If it is not loaded or there is no
        // connection, the click goes straight to the next screen.
        if (hackClickCount % 2 == 0 && ConnectionUtil.isConnected(this) && hackInterstitial.ˇ()) {
          hackInterstitial.ˉ();
        } else {
          // With an ad, HackInterstitialListener opens this screen instead, so both paths end
          // here.
          openSecondScreen();
        }
        // This runs on both branches, so the alternation holds even when no ad was available.
        hackClickCount++;
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    // These are set before new AdManager(this) is created below.
    AdManager.adUnitEnter = "ENTER_AD_UNIT_ID";
    AdManager.adUnitExit = "EXIT_AD_UNIT_ID";

    ConnectionUtil.init(this);

    //push
    PushAgent pushAgent = PushAgent.getInstance(this);
    pushAgent.enable();
    pushAgent.setPushIntentServiceClass(PushIntentService.class);
    PushAgent.getInstance(this).onAppStart();
    String registrationId = UmengRegistrar.getRegistrationId(this);
    Log.i(TAG, "umengtt = " + registrationId);
    //push

    final LinearLayout bannerLayout = findViewById(R.id.banner);
    bannerAd = new AdView(this);
    bannerAd.setAdUnitId(AdManager.adAppId + "/BANNER_AD_UNIT_ID");
    bannerAd.setAdSize(AdSize.o);
    bannerLayout.addView(bannerAd);
    bannerAd.setAdListener(new AdListener() {
      @Override
      public void ˉ() {
        super.ˉ();
        bannerLayout.setVisibility(View.VISIBLE);
      }
    });

    AdRequest adRequest =
        new AdRequest.Builder().build();
    bannerAd.loadAd(adRequest);

    hackInterstitial = new InterstitialAd(this);
    hackInterstitial.setAdUnitId(AdManager.adAppId + "/INTERSTITIAL_AD_UNIT_ID");

    AdRequest hackRequest =
        new AdRequest.Builder().build();
    hackInterstitial.loadAd(hackRequest);
    // Both listeners read hackInterstitial, backInterstitial and adHelper through the activity.
    // All three are assigned in onCreate before any click or back press can arrive.
    hackInterstitial.setAdListener(new HackInterstitialListener(this));

    backInterstitial = new InterstitialAd(this);
    backInterstitial.setAdUnitId(AdManager.adAppId + "/BACK_INTERSTITIAL_AD_UNIT_ID");

    AdRequest backRequest =
        new AdRequest.Builder().build();
    backInterstitial.loadAd(backRequest);
    backInterstitial.setAdListener(new BackInterstitialListener(this));

    adHelper = new AdManager(this);

    Typeface font = Typeface.createFromAsset(this.getAssets(), "fck.ttf");
    ((TextView) this.findViewById(R.id.title)).setTypeface(font);
    ((Button) this.findViewById(R.id.btn_hackpassword)).setTypeface(font);

    loadingDialog = new ProgressDialog(this);
    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    loadingDialog.setIndeterminate(true);
    // The dialog cannot be dismissed by the user. The delayed runnable below is what closes it
    // after 5000 ms if it is still up.
    loadingDialog.setCancelable(false);
    loadingDialog.setMessage("Loading...");
    loadingDialog.show();

    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      public final void run() {
        if (loadingDialog.isShowing()) {
          loadingDialog.cancel();
        }
      }
    }, 5000);

  }

  @Override
  protected void onDestroy() {
    // Pending handler messages are cancelled before the banner is torn down.
    adHelper.cancelMessages();
    bannerAd.ˇ();
    AdManager.resetFeatured();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    AnalyticsHelper.onPause(this);
    AdManager.noOp();
    bannerAd.ˉ();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsHelper.onResume(this);
    bannerAd.ˊ();
    adHelper.clearExitPending();
  }

  protected final void openSecondScreen() {
    Intent intent = new Intent();
    intent.setClass(this,second.class);
    startActivity(intent);
  }

}
