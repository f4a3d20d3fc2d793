/*
 * Puts the "name" extra of its start intent into the R.id.name text; if the extra is missing, the
 * view shows empty text.
 */
package com.brivorio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brivorio.wifi.passwords.R;

/**
 * Shows the network chosen on the list screen, passed as the extra "name".
 */
public class third extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.third);
    ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
  }
}
