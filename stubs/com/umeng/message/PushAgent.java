// Stand-in for the push service's agent: enable() registers this device with a new id.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public final class PushAgent {
  private final Context context;

  private PushAgent(Context context) {
    this.context = context;
  }

  public static PushAgent getInstance(Context context) {
    return new PushAgent(context);
  }

  public void enable() {
    // Made locally at once; the real agent registers with its server.
    if (UmengRegistrar.getRegistrationId(context).isEmpty()) {
      UmengRegistrar.preferences(context).edit().putString("id", UUID.randomUUID().toString()).apply();
    }
  }

  public void setPushIntentServiceClass(Class<?> cls) {
    // No push server reaches this stand-in, so no message is handed to cls.
  }

  public void onAppStart() {
  }
}
