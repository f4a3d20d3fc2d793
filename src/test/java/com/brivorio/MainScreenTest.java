/*
 * Drives the start screen, reafun, against the ad and push stubs. Stub ads finish loading on the
 * next main-looper turn, and the interstitial appears as an AlertDialog whose Close button fires
 * the listener, so tests drain the looper after starting and after closing an ad. The next started
 * intent and the latest dialog show which screen opened and whether a new ad appeared.
 */
package com.brivorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivorio.wifi.passwords.R;
import com.umeng.message.UmengRegistrar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private reafun start() {
    reafun act = Robolectric.buildActivity(reafun.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return act;
  }

  /**
   * getNextStartedActivity removes the intent it returns, so each call sees only the activities
   * started since the previous call; null means none.
   */
  private String nextScreen(reafun act) {
    Intent next = shadowOf(act).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  /**
   * The dismiss listener runs from a main-looper message, so idle() is what lets the stub call the
   * listener's ˇ() and lets its follow-up work run.
   */
  private void closeAd() {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startShowsScreenBannerAndClosesLoadingDialog() {
    reafun act = start();
    TextView title = act.findViewById(R.id.title);
    assertSame(title.getTypeface(), ((TextView) act.findViewById(R.id.btn_hackpassword)).getTypeface());
    assertNotSame(android.graphics.Typeface.DEFAULT, title.getTypeface());
    assertEquals(View.VISIBLE, act.findViewById(R.id.banner).getVisibility());
    assertTrue(act.loadingDialog.isShowing());
    // idleFor moves the paused looper's clock five seconds ahead without a real wait, and the
    // loading dialog must be gone by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertFalse(act.loadingDialog.isShowing());
    // The PushAgent stub stores a random id in enable(), so a non-empty id shows that enable ran,
    // and reafun's first log line must print that id.
    String id = UmengRegistrar.getRegistrationId(act);
    assertFalse(id.isEmpty());
    assertEquals("umengtt = " + id, ShadowLog.getLogsForTag(reafun.class.getName()).get(0).msg);
  }

  @Test
  public void hackButtonShowsAdOnEvenClicksThenOpensList() {
    reafun act = start();
    View button = act.findViewById(R.id.btn_hackpassword);
    button.performClick();
    assertNull(nextScreen(act));
    closeAd();
    assertEquals(second.class.getName(), nextScreen(act));
    // After the ad closes, the interstitial is expected to be loaded again.
    assertTrue(act.hackInterstitial.ˇ());
    Dialog ad = ShadowDialog.getLatestDialog();
    // With that ad used up, the second click opens second at once, and the latest dialog is still
    // the old ad.
    button.performClick();
    assertEquals(second.class.getName(), nextScreen(act));
    assertSame(ad, ShadowDialog.getLatestDialog());
  }

  @Test
  public void hackButtonWithoutNetworkOpensListAtOnce() {
    reafun act = start();
    shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    act.findViewById(R.id.btn_hackpassword).performClick();
    assertEquals(second.class.getName(), nextScreen(act));
    // The latest dialog is still the loading dialog, so no ad was shown.
    assertSame(act.loadingDialog, ShadowDialog.getLatestDialog());
  }

  @Test
  public void backKeyShowsAdOnceThenFinishes() {
    reafun act = start();
    act.onBackPressed();
    assertFalse(act.isFinishing());
    Dialog ad = ShadowDialog.getLatestDialog();
    closeAd();
    assertTrue(act.isFinishing());
    // The second back press shows no new ad; the same dialog stays the latest.
    act.onBackPressed();
    assertSame(ad, ShadowDialog.getLatestDialog());
  }

  @Test
  public void pushMessageShowsNotification() {
    Intent message = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class)
        .putExtra("body", "New networks nearby");
    // handleIntent calls onHandleIntent on the test thread, so the notification already exists on
    // the next line.
    Robolectric.buildIntentService(PushIntentService.class, message).create().handleIntent();
    Notification shown = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("New networks nearby", shown.extras.getString(Notification.EXTRA_TEXT));
  }
}
