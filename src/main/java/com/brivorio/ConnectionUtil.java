/*
 * Caches the ConnectivityManager in init and reads the active network from it in isConnected, so
 * init must run first or isConnected throws on the null manager.
 */
package com.brivorio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected.
 */
final class ConnectionUtil {
  private static ConnectivityManager manager;

  static void init(Context context) {
    manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  static boolean isConnected(Context context) {
    NetworkInfo info = manager.getActiveNetworkInfo();
    // With no active network the info is null, which counts as not connected.
    return info != null && info.isConnected();
  }
}
