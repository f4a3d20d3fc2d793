// Stand-in for the push service's registrar: gives the id that PushAgent.enable() made.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public final class UmengRegistrar {
  static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences("push", Context.MODE_PRIVATE);
  }

  public static String getRegistrationId(Context context) {
    return preferences(context).getString("id", "");
  }
}
