/*
 * Runs the list screen, second, under Robolectric with a shadow WifiManager. Each test seeds scan
 * results and the Wi-Fi state, starts the activity, then fakes the scan-finished broadcast and
 * drains the main looper so the screen's receiver can act. The assertions cover the row texts and
 * signal icon, row recycling, the loading dialog, the banner, turning Wi-Fi on, and the intent
 * that a tap sends to third.
 */
package com.brivorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivorio.wifi.passwords.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
  /**
   * Robolectric gives each test a fresh application, so the Wi-Fi state and scan results set in
   * one test don't carry over to the next.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final WifiManager wifi = app.getSystemService(WifiManager.class);

  private static ScanResult network(String ssid, String capabilities) {
    ScanResult result = new ScanResult();
    result.SSID = ssid;
    result.capabilities = capabilities;
    return result;
  }

  /**
   * Robolectric queues the broadcast on the main looper, and idle() delivers it, so the receiver's
   * work is done before the next assertion.
   */
  private void scanResultsArrive() {
    app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void wifiOnScansAndListsNetworks() {
    shadowOf(wifi).setScanResults(Arrays.asList(
        network("Home", "[WPA2-PSK-CCMP][ESS]"), network("Cafe", "[ESS]")));
    // The shadow derives calculateSignalLevel from this fraction rather than from each result's
    // level, so every row gets the same level and the Home row is expected to show signal_3.
    ShadowWifiManager.setSignalLevelInPercent(0.75f);
    ActivityController<second> screen = Robolectric.buildActivity(second.class).setup();
    assertEquals(app.getString(R.string.select_wifi_to_hack), ShadowToast.getTextOfLatestToast());
    // Pausing makes AnalyticsHelper log one line under its class-name tag, starting with the
    // activity's simple name.
    screen.pause();
    assertTrue(ShadowLog.getLogsForTag(AnalyticsHelper.class.getName()).get(0).msg
        .startsWith("second shown for "));
    screen.resume();
    scanResultsArrive();
    second act = screen.get();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(View.VISIBLE, act.findViewById(R.id.banner).getVisibility());
    ListView list = act.findViewById(R.id.listview);
    View home = list.getAdapter().getView(0, null, list);
    View cafe = list.getAdapter().getView(1, null, list);
    assertEquals("Home", text(home, R.id.ssid));
    // Home's capabilities give "Secured with" followed by only the bracketed security part, while
    // Cafe's bare [ESS] gives an empty line.
    assertEquals("Secured with [WPA2-PSK-CCMP]", text(home, R.id.encrypt));
    assertEquals("Cafe", text(cafe, R.id.ssid));
    assertEquals("", text(cafe, R.id.encrypt));
    ImageView strength = home.findViewById(R.id.strength);
    assertEquals(R.drawable.signal_3, shadowOf(strength.getDrawable()).getCreatedFromResId());
    // Reusing the Home row as convertView for Cafe must clear the old encryption text instead of
    // keeping Home's.
    assertEquals("", text(list.getAdapter().getView(1, home, list), R.id.encrypt));
  }

  @Test
  public void wifiOffIsTurnedOnAndDialogWaitsForScan() {
    // Wi-Fi starts off and no networks exist, so the dialog must stay open until the broadcast
    // arrives, even though the scan brings nothing.
    wifi.setWifiEnabled(false);
    shadowOf(wifi).setScanResults(Collections.emptyList());
    Robolectric.buildActivity(second.class).setup();
    assertTrue(wifi.isWifiEnabled());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    scanResultsArrive();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void wifiThatCannotBeTurnedOnClosesDialog() {
    wifi.setWifiEnabled(false);
    shadowOf(wifi).setWifiModifiable(false);
    Robolectric.buildActivity(second.class).setup();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(app.getString(R.string.openfail), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tappingNetworkOpensThirdWithItsName() {
    shadowOf(wifi).setScanResults(Arrays.asList(network("Home", "[ESS]"), network("Office", "[ESS]")));
    second act = Robolectric.buildActivity(second.class).setup().get();
    scanResultsArrive();
    ListView list = act.findViewById(R.id.listview);
    // performItemClick(null, 1, 1) clicks position 1, so the intent must carry Office, the second
    // seeded network. Building third from that same intent then checks that the extra reaches its
    // view.
    list.performItemClick(null, 1, 1);
    Intent next = shadowOf(act).getNextStartedActivity();
    assertEquals("Office", next.getStringExtra("name"));
    third shown = Robolectric.buildActivity(third.class, next).setup().get();
    assertEquals("Office", ((TextView) shown.findViewById(R.id.name)).getText().toString());
  }
}
