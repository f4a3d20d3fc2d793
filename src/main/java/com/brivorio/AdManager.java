/*
 * Keeps the ad app and unit ids in static fields that every caller shares, and owns a main-looper
 * handler tied to one activity. Sending message 1 through getHandler ends that activity.
 * cancelMessages drops anything still queued, and resetFeatured nulls both unit ids.
 */
package com.brivorio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Holds the ad ids and the main-looper handler on which message 1 ends the back action.
 */
final class AdManager {
  static String adAppId = "ca-app-pub-0000000000000000";
  static String adUnitEnter;
  static String adUnitExit;

  private final Handler handler;
  private boolean exitPending;

  AdManager(final Activity act) {
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        // exitPending turns a repeated message 1 into a no-op, so finish() runs once until
        // clearExitPending resets the flag.
        if (msg.what == 1 && !exitPending) {
          exitPending = true;
          act.finish();
        }
      }
    };
  }

  Handler getHandler() {
    return handler;
  }

  void cancelMessages() {
    handler.removeCallbacksAndMessages(null);
  }

  void clearExitPending() {
    exitPending = false;
  }

  static void resetFeatured() {
    adUnitEnter = null;
    adUnitExit = null;
  }

  static void noOp() {
  }
}
