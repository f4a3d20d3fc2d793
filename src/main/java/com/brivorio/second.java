package com.brivorio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivorio.wifi.passwords.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Lists nearby Wi-Fi networks from scan broadcasts and passes the tapped SSID to the next screen.
 */
public class second extends Activity implements
    AdapterView.OnItemClickListener{
  private AdView bannerAd;

  int selectedIndex;
  String selectedSsid;
  private WifiManager wifiManager;
  private ScanResultReceiver scanReceiver;

  private List<ScanResult> scanResults;
  private ProgressDialog wifiDialog;
  private ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list);

    LinearLayout bannerLayout = findViewById(R.id.banner);
    bannerAd = new AdView(this);
    bannerAd.setAdUnitId(AdManager.adAppId + "/LIST_BANNER_AD_UNIT_ID");
    bannerAd.setAdSize(AdSize.o);
    bannerLayout.addView(bannerAd);

    bannerAd.setAdListener(new BannerAdListener(this,bannerLayout));

    AdRequest request = new AdRequest.Builder().build();
    bannerAd.loadAd(request);

    wifiManager = (WifiManager)this.getSystemService(Context.WIFI_SERVICE);
    scanReceiver = new ScanResultReceiver();

    wifiDialog = new ProgressDialog(this);
    wifiDialog.setIcon(android.R.drawable.ic_dialog_alert);
    wifiDialog.setMessage(getResources().getString(R.string.turningon));
    wifiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    // The dialog closes on the first scan-results broadcast, or at once below if Wi-Fi cannot be
    // turned on.
    wifiDialog.show();

    if(!wifiManager.isWifiEnabled()) {
      // When enabling succeeds, startScan is not called here. The list then waits for a scan
      // broadcast to arrive on its own.
      if(!wifiManager.setWifiEnabled(true)) {
        wifiDialog.dismiss();
        Toast.makeText(getBaseContext(), R.string.openfail, Toast.LENGTH_SHORT).show();
      }
    } else {
      wifiManager.startScan();
      Toast.makeText(this, R.string.select_wifi_to_hack, Toast.LENGTH_LONG).show();
    }

    listView = findViewById(R.id.listview);
    listView.setOnItemClickListener(this);
  }

  @Override
  protected void onDestroy() {
    bannerAd.ˇ();
    super.onDestroy();
  }

  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    // Positions line up with scanResults because the adapter is built from that same list.
    selectedSsid = scanResults.get(position).SSID;
    selectedIndex = position;

    Intent intent = new Intent();
    intent.setClass(this, third.class);

    if (scanResults != null && scanResults.get(selectedIndex) != null) {
      // If ok create the string to pass to the next activity
      intent.putExtra("name", selectedSsid);
    }
    startActivity(intent);
  }

  @Override
  protected void onPause() {
    AnalyticsHelper.onPause(this);
    // This pairs with registerReceiver in onResume. Unregistering without registering throws
    // IllegalArgumentException, and scans finishing while paused are not delivered.
    unregisterReceiver(scanReceiver);
    bannerAd.ˉ();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    AnalyticsHelper.onResume(this);
    bannerAd.ˊ();
  }

  private final class ScanResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
      // The whole list is replaced and a new adapter is set each time, so every scan redraws all
      // rows.
      scanResults = wifiManager.getScanResults();
      runOnUiThread(new Runnable() {
        @Override
        public final void run() {
          if (wifiDialog.isShowing()) {
            wifiDialog.dismiss();
          }
          listView.setAdapter(new ScanResultAdapter(getBaseContext(), scanResults));
        }
      });
    }
  }

  private static final class ScanResultAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    List<ScanResult> results;
    LevelListDrawable signalDrawable;

    public ScanResultAdapter(Context context, List<ScanResult> results) {
      this.inflater = LayoutInflater.from(context);
      this.results = results;
      this.context = context;
      this.signalDrawable = (LevelListDrawable)
          context.getResources().getDrawable(R.drawable.signal_strength);
    }

    public final int getCount() {
      return results.size();
    }

    public final Object getItem(int position) {
      // Returns the position, not the ScanResult. Callers read scanResults directly.
      return position;
    }

    public final long getItemId(int position) {
      return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item, null);
      }
      ScanResult scanResult = results.get(position);

      ((TextView)convertView.findViewById(R.id.ssid)).setText(scanResult.SSID);

      // For "[WPA2-PSK-CCMP][ESS]", pos is 14 and 20 > 15, so the row shows "Secured with
      // [WPA2-PSK-CCMP]". For a lone "[ESS]", 5 > 5 fails and the text is cleared.
      int pos = scanResult.capabilities.indexOf("]");
      if (scanResult.capabilities.length() > pos + 1) {
        ((TextView)convertView.findViewById(R.id.encrypt)).setText(
            "Secured with " +
                scanResult.capabilities.substring(0, pos + 1));
      } else {
        ((TextView)convertView.findViewById(R.id.encrypt)).setText("");
      }

      // Set strength level
      int level = WifiManager.calculateSignalLevel(scanResult.level, 5);
      // calculateSignalLevel with 5 gives 0..4. getCurrent returns the child drawable chosen for
      // that level, so each row keeps its own image after the shared drawable moves on.
      signalDrawable.setLevel(level);
      Drawable d = signalDrawable.getCurrent();
      ((ImageView)convertView.findViewById(R.id.strength)).setImageDrawable(d);
      return convertView;
    }
  }
}
