/*
 * Measures time on screen with elapsedRealtime, which keeps counting through sleep and ignores
 * wall-clock changes: onResume stores the start, and onPause logs the difference under the
 * class-name tag.
 */
package com.brivorio;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/**
 * Logs how long each screen was shown, from onResume to onPause.
 */
final class AnalyticsHelper {
  private static final String TAG = AnalyticsHelper.class.getName();
  private static long resumedAt;

  static void onResume(Activity act) {
    resumedAt = SystemClock.elapsedRealtime();
  }

  static void onPause(Activity act) {
    Log.i(TAG, act.getClass().getSimpleName() + " shown for "
        + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
  }
}
