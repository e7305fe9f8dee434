/*
 * Drives the small encoder's network-mode screen against the encoder settings that the base
 * class's devices object serves over HTTP, checking both what the form shows and what it writes
 * back. Each case opens the screen with load(), edits fields, confirms through setAndConfirm() and
 * then reads devices.encoder to see which keys changed. Within one test the same settings map
 * carries over, so a second load() reads back what the previous save wrote. The last case checks
 * the net-type code lookup alone, with no screen.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.EncoderConstant;
import com.alnolor.wifiencoder.enums.EncoderNetEnum;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the small encoder's network mode, read from get_net.cgi and written with set_net.cgi. */
public class SmallCoderNetModelActivityTest extends AppTestBase {

    private SmallCoderNetModelActivity activity;

    private EditText edit(int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Returns only once the SSID box holds text, so the steps after it act on a form already
     * filled from the read settings; with the default AP settings that text is live-2209.
     */
    private void load() throws Exception {
        activity = start(SmallCoderNetModelActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit(R.id.edit_ssid).length() > 0;
            }
        });
    }

    /**
     * 255 is the code this screen reports after a confirmed write; the settings screen finishes
     * itself on exactly that code, as its own test shows.
     */
    private void setAndConfirm() throws Exception {
        confirmAndAwaitFinish(activity, R.id.set_btn);
        assertEquals(255, shadowOf(activity).getResultCode());
    }

    @Test
    public void switchesToStationPicksScannedSsidAndWritesIt() throws Exception {
        devices.encoder.put("gateway", "10.77.0.254");
        devices.encoder.put("wifi_gateway", "10.20.0.1");
        load();
        // the stand-in starts in AP mode with DHCP off: own SSID, no scan button, open address fields
        assertEquals(activity.getString(R.string.net_type_wifi_ap), text(activity, R.id.text_type));
        assertEquals("live-2209", edit(R.id.edit_ssid).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_ssid_img).getVisibility());
        assertTrue(edit(R.id.edit_ip).isEnabled());
        // Ticking DHCP disables the address fields, and the second click brings back the unticked
        // state the AP form started in.
        click(activity, R.id.imgcheck_dhcp);
        assertTrue(((CheckBox) activity.findViewById(R.id.imgcheck_dhcp)).isChecked());
        assertFalse(edit(R.id.edit_ip).isEnabled());
        assertFalse(edit(R.id.edit_dns1).isEnabled());
        click(activity, R.id.imgcheck_dhcp);
        assertTrue(edit(R.id.edit_ip).isEnabled());

        // Item 0 of the type list is station mode; the switch shows the scan icon and hides the
        // whole DHCP row.
        click(activity, R.id.item_type);
        listDialog().performItemClick(null, 0, 0);
        idle();
        assertEquals(activity.getString(R.string.net_type_wifi_sta), text(activity, R.id.text_type));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_ssid_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_dhcp).getVisibility());

        // The scan results are set on the shadow WifiManager before the icon is clicked, and the
        // dialog keeps their order, so Home is item 1.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office-AP", "c8:3a:35:10:20:30", "[WPA2-PSK-CCMP]", -50, 2437),
                ShadowScanResult.newInstance("Home", "d4:ee:07:44:55:66", "[WPA2-PSK-CCMP]", -60, 2462)));
        click(activity, R.id.search_ssid_img);
        ListView list = listDialog();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Home", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        idle();
        assertEquals("Home", edit(R.id.edit_ssid).getText().toString());
        // The spaces around the password don't reach the device: wifi_psk is saved as secret99.
        edit(R.id.edit_password).setText(" secret99 ");

        setAndConfirm();
        assertEquals("sta", devices.encoder.get("mode"));
        assertEquals("2", devices.encoder.get("net_type"));
        assertEquals("Home", devices.encoder.get("wifi_essid"));
        assertEquals("secret99", devices.encoder.get("wifi_psk"));
        assertEquals("1", devices.encoder.get("wifi_dhcp"));
        assertEquals("10.77.0.254", devices.encoder.get("gateway"));
        assertTrue(devices.requests.get(devices.requests.size() - 1).contains("/cgi-bin/set_sys.cgi?type=reboot"));

        // a type this screen does not offer (1, wired) is drawn as station mode and saved as one
        devices.encoder.put("net_type", "1");
        // This load reads back the map as the first save left it, now with net_type 1.
        load();
        edit(R.id.edit_password).setText("secret77");
        setAndConfirm();
        assertEquals("secret77", devices.encoder.get("wifi_psk"));
        // The AP name read at load is still live-2209 after this station save.
        assertEquals("live-2209", devices.encoder.get("wifi_ap_essid"));
    }

    /** In AP mode the typed addresses go out only with DHCP off; with DHCP on the loaded ones stay. */
    @Test
    public void apModeSendsTypedAddressesOnlyWithDhcpOff() throws Exception {
        devices.encoder.put("wifi_gateway", "10.20.0.1");
        load();
        // With DHCP off in AP mode, the typed IP and gateway reach ip and gateway, and dhcp is
        // written as 0.
        edit(R.id.edit_ssid).setText("live-new");
        edit(R.id.edit_ip).setText("192.168.188.41");
        edit(R.id.edit_gw).setText("10.77.0.1");
        setAndConfirm();
        assertEquals("ap", devices.encoder.get("mode"));
        assertEquals("live-new", devices.encoder.get("wifi_ap_essid"));
        assertEquals("192.168.188.41", devices.encoder.get("ip"));
        assertEquals("10.77.0.1", devices.encoder.get("gateway"));
        assertEquals("0", devices.encoder.get("dhcp"));

        // Second round: DHCP is ticked before typing, so the new .51 address is not sent; ip keeps
        // .41 from the first save while dhcp becomes 1.
        load();
        click(activity, R.id.imgcheck_dhcp);
        edit(R.id.edit_ip).setText("192.168.188.51");
        setAndConfirm();
        assertEquals("1", devices.encoder.get("dhcp"));
        assertEquals("192.168.188.41", devices.encoder.get("ip"));
    }

    /** The stand-in answers a .1 host as the router (401), so nothing loads: type and set only say so. */
    @Test
    public void typeAndSetWaitForLoadedSettings() {
        EncoderConstant.setEncoderAddress("192.168.188.1");
        activity = start(SmallCoderNetModelActivity.class);
        click(activity, R.id.item_type);
        click(activity, R.id.set_btn);
        // Neither click opened a dialog; the only feedback is the param_error toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.param_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownNetTypeCodesFallBackToAccessPoint() {
        // Code 2 maps to station mode, while an unlisted code such as 9 and a null string both
        // give G4G_AP.
        assertEquals(EncoderNetEnum.WIFI_STA, EncoderNetEnum.getEnumByString("2"));
        assertEquals(EncoderNetEnum.G4G_AP, EncoderNetEnum.getEnumByString("9"));
        assertEquals(EncoderNetEnum.G4G_AP, EncoderNetEnum.getEnumByString(null));
    }
}
