/*
 * Tests the WiFi search screen through the shadow WifiManager. emptyScan clears scan results
 * before each test, and scan builds results that differ only in SSID. joined sets the connection
 * info and broadcasts NETWORK_STATE_CHANGED_ACTION to report a connection, and logged counts
 * recorded requests. The tests check paging and the saved password, which joins open a settings
 * screen, how the encoder address follows the phone's address, and the requests that move a
 * 192.168.0.x network to segment 188.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.utils.WifiManagerUtils;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: pages the device WiFis, connects to one and, once the phone has joined, opens its settings. */
public class EncoderSearchActivityTest extends AppTestBase {

    private WifiManager wifi;

    @Before
    public void emptyScan() {
        // The WifiManager comes from the application, so scan results set on its shadow are the
        // ones the activity reads.
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // An empty list means a test that sets no scan results starts with none.
        shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
    }

    @Test
    public void connectsToTheShownWifiAndOpensItsSettingsOnceJoined() throws Exception {
        // Office-AP is not a device WiFi, as the next test shows, so two device WiFis are listed,
        // one per page.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("live-2209"), scan("Office-AP"), scan("Wifi-Module-2201")));
        EncoderSearchActivity activity = start(EncoderSearchActivity.class);
        TextView index = (TextView) activity.findViewById(R.id.page_index);
        assertEquals("1/2", index.getText().toString());
        click(activity, R.id.page_next);
        assertEquals("2/2", index.getText().toString());
        // page_last steps back one page, from 2/2 to 1/2.
        click(activity, R.id.page_last);
        assertEquals("1/2", index.getText().toString());

        EditText password = (EditText) activity.findViewById(R.id.pwd_edittext);
        // The eye check switches the input type away from 0x81 and a second click restores it.
        click(activity, R.id.pwd_eye_check);
        assertEquals(0x90, password.getInputType());
        click(activity, R.id.pwd_eye_check);
        assertEquals(0x81, password.getInputType());
        password.setText("secret99");
        // The added network uses the SSID of the page on show, and both the SSID and the key are
        // wrapped in double quotes.
        click(activity, R.id.set_btn);
        WifiConfiguration added = shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals("\"live-2209\"", added.SSID);
        assertEquals("\"secret99\"", added.preSharedKey);

        // Joining the shown WiFi with an address opens SmallCoderSettingActivity and finishes the
        // search screen.
        joined("live-2209", "192.168.188.100");
        assertEquals(SmallCoderSettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        EncoderSearchActivity again = start(EncoderSearchActivity.class);
        // The password typed before the join is filled in again on the next start.
        assertEquals("secret99", ((EditText) again.findViewById(R.id.pwd_edittext)).getText().toString());
    }

    @Test
    public void noDeviceWifiShowsNotFoundAndATapSearchesAgain() {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Office-AP")));
        EncoderSearchActivity activity = start(EncoderSearchActivity.class);
        TextView progress = (TextView) activity.findViewById(R.id.progress_text);
        assertEquals(activity.getString(R.string.no_find_wifi_hbdp), progress.getText().toString());
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Wifi-Module-2201")));
        // A tap on the progress area searches again. One second of main looper time lets the new
        // scan fill the pages.
        click(activity, R.id.progress_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.page_view).getVisibility());
    }

    @Test
    public void joinOpensSettingsOnlyForTheChosenDeviceWifiWithAnAddress() throws Exception {
        EncoderSearchActivity activity = start(EncoderSearchActivity.class);
        // connectSSID is the chosen WiFi. A join on another SSID, or on the chosen SSID without an
        // address, opens nothing.
        WifiManagerUtils.connectSSID = "Wifi-Module-2201";
        joined("live-2209", "192.168.188.100");
        joined("Wifi-Module-2201", null);
        assertNull(nextStarted(activity));
        WifiManagerUtils.connectSSID = "Office-AP";
        EncoderConstant.setEncoderAddress("127.0.0.31");
        joined("Office-AP", "192.168.188.100");
        assertNull(nextStarted(activity));
        assertEquals("192.168.188.31", EncoderConstant.getEncoderAddress());

        WifiManagerUtils.connectSSID = "Wifi-Module-2201";
        joined("Wifi-Module-2201", "192.168.2.100");
        assertEquals(BigCoderSettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("192.168.2.1", EncoderConstant.getEncoderAddress());
    }

    @Test
    public void aRouterAddressMovesEncoderAndRouterToSegment188UnlessTheRouterRelays() throws Exception {
        shadowOf(wifi).setScanResults(Arrays.asList(scan("live-2209"), scan("Wifi-Module-2201")));
        final EncoderSearchActivity activity = start(EncoderSearchActivity.class);
        WifiManagerUtils.connectSSID = "Wifi-Module-2201";
        joined("Wifi-Module-2201", "192.168.0.100");
        final Intent[] next = new Intent[1];
        // On 192.168.0.x the settings screen opens later, so the wait polls for a started intent.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted(activity);
                return next[0] != null;
            }
        });
        assertEquals(BigCoderSettingsActivity.class.getName(), next[0].getComponent().getClassName());

        // After basemode "1" is set on the router, the two joins below lead to the segment change.
        devices.router.put("basemode", "1");
        joined("Wifi-Module-2201", "192.168.0.100");
        joined("Wifi-Module-2201", "192.168.0.100");
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Wifi-Module-2201")));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The progress dialog closing marks the point where the change and the search that
                // follows it have finished.
                return !activity.progressDialog.isShowing();
            }
        });
        assertEquals(1, logged("GET 192.168.0.31 /cgi-bin/set_net.cgi?", "ip=192.168.188.31"));
        assertTrue(logged("POST 192.168.0.1 /apply.cgi ", "submit_button=LAN_DHCPS", "lan_ipaddr=192.168.188.1") > 0);
        // the list searched again after the change replaces the pages shown before it
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildCount());
        assertEquals("192.168.188.31", EncoderConstant.getEncoderAddress());
        assertEquals("192.168.188.1", RouterConstant.getRouterAddress());
    }

    private static ScanResult scan(String ssid) {
        // Every result has the same BSSID, security, level -50 and frequency 2437, so only the
        // SSID tells them apart.
        return ShadowScanResult.newInstance(ssid, "00:11:17:02:22:01", "[WPA2-PSK-CCMP]", -50, 2437);
    }

    /** The phone is on ssid with ip (null: no address yet) and the platform tells the app so. */
    private void joined(String ssid, String ip) throws Exception {
        // Without an ip the WifiInfo keeps its default address. The two seconds of main looper
        // time let delayed handling of the broadcast run before the caller checks.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        if (ip != null) {
            shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        }
        shadowOf(wifi).setConnectionInfo(info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int logged(String start, String... parts) {
        // A request counts only if it starts with start and contains every part. With no parts,
        // only the prefix is checked.
        int count = 0;
        for (String request : devices.requests) {
            boolean all = request.startsWith(start);
            for (String part : parts) {
                all &= request.contains(part);
            }
            if (all) {
                count++;
            }
        }
        return count;
    }
}
