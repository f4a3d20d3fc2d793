/*
 * Turns each push intent into a notification titled with the app name that carries the "body"
 * extra. The "push" channel is registered on every call, and registering an existing channel id
 * again does not add a second channel. Every message uses notification id 1, so a new one replaces
 * the one before.
 */
package com.brivorio;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.brivorio.wifi.passwords.R;

/**
 * Shows the text of a push message, the extra "body", as a notification.
 */
public class PushIntentService extends IntentService {
  public PushIntentService() {
    super("PushIntentService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    String body = intent.getStringExtra("body");
    NotificationManager nm = getSystemService(NotificationManager.class);
    nm.createNotificationChannel(
        new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT));
    nm.notify(1, new Notification.Builder(this, "push")
        .setSmallIcon(android.R.drawable.ic_dialog_info)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(body)
        .build());
  }
}
