/*
 * Tests the device list screen and the discovery call behind it. The first test changes the
 * encoder's serial and forces a refresh, then checks the single refreshed row. It then taps that
 * row under two different connected SSIDs to see which settings screen opens. The second test
 * calls BroadcastUtil.send() directly, then points the probe at an address where nothing listens.
 * Because that test changes the broadcast address, an after-each hook puts it back for the next
 * test.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.utils.BroadcastUtil;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the device list refreshes by a pull and a tap opens the settings screen the phone's WiFi calls for. */
public class EncoderMainActivityTest extends AppTestBase {

    @After
    public void probeBackToStandIn() {
        BroadcastUtil.setBroadcastAddress("127.0.0.1");
    }

    @Test
    public void pullRefreshesTheListAndATapOpensTheSettingsForThePhonesWifi() throws Exception {
        EncoderMainActivity activity = start(EncoderMainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.encoderListView);
        // The first scan has to finish before the serial changes, so the forced refresh below does
        // not overlap it.
        awaitScan(activity);
        devices.encoder.put("sn_num", "E22090077");
        // the end of a pull: spinner on, then the listener
        ReflectionHelpers.callInstanceMethod(activity.findViewById(R.id.refresh_layout), "startRefresh");
        awaitScan(activity);
        // Still a single row after the refresh, now with the new serial; the mode column holds the
        // encoder's MAC.
        assertEquals(1, list.getAdapter().getCount());
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals(activity.getString(R.string.device) + "_E22090077", row.get("text"));
        assertEquals("00:11:17:02:22:09", row.get("mode"));

        // With the SSID Wifi-Module-2201, the tap opens the big encoder's settings screen.
        joined("Wifi-Module-2201");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("127.0.0.31", EncoderConstant.getEncoderAddress());
        assertEquals(BigCoderSettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // With the SSID live-2209, the same row opens the small encoder's settings screen.
        joined("live-2209");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(SmallCoderSettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void discoveryTakesSerialAndMacFromTheReplyAndTheAddressFromItsSender() throws Exception {
        devices.encoder.put("sn_num", "E1");
        devices.encoder.put("mac", "0A:0B:0C:0D:0E:0F");
        devices.encoder.put("ip", "10.1.2.3");
        BroadcastUtil.BroadcastScanResult found = BroadcastUtil.send();
        assertEquals("127.0.0.31", found.getAddress());
        assertEquals("E1", found.getSerial());
        assertEquals("0A:0B:0C:0D:0E:0F", found.getMac());

        // nothing listens there: no row, and the spinner stops
        BroadcastUtil.setBroadcastAddress("127.0.0.2");
        EncoderMainActivity activity = start(EncoderMainActivity.class);
        awaitScan(activity);
        // With no reply the list stays empty, and awaitScan still returns because the spinner
        // stops.
        assertEquals(0, ((ListView) activity.findViewById(R.id.encoderListView)).getAdapter().getCount());
    }

    /**
     * Returns once the pull-to-refresh spinner has stopped, which is how the list screen marks the
     * end of a scan.
     */
    private static void awaitScan(final EncoderMainActivity activity) throws Exception {
        final SwipeRefreshLayout layout = (SwipeRefreshLayout) activity.findViewById(R.id.refresh_layout);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !layout.isRefreshing();
            }
        });
    }

    /**
     * Makes Robolectric's WifiManager report this SSID as the phone's current connection.
     */
    private static void joined(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }
}
