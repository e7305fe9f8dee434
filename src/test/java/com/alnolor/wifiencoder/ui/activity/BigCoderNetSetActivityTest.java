/*
 * Drives the router WiFi password screen against the shared devices. The first test reports the
 * router's network as joined, checks that the screen prefills the SSID, toggles the password eye
 * twice, then submits a padded password and waits for the success toast. The router then holds the
 * trimmed value under WPAPSK1. The second test submits only spaces and expects no dialog and no
 * request. It relies on the before-each reset leaving the request log empty and WPAPSK1 at
 * 12345678.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.InputType;
import android.widget.EditText;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.utils.WifiManagerUtils;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the router's WiFi password. */
public class BigCoderNetSetActivityTest extends AppTestBase {

    @Test
    public void setsTheRouterWifiPassword() throws Exception {
        // the phone is on the router's WiFi, joined through job 2's connectWifi
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's WifiManager shadow then reports this SSID as the current connection, and
        // the screen reads it to prefill ssid_edittext, as checked below.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Wifi-Module-2201");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // connectWifi has to report success; a false here fails the test before the screen is even
        // started.
        assertTrue(new WifiManagerUtils(app).connectWifi("Wifi-Module-2201", "12345678"));

        final BigCoderNetSetActivity a = start(BigCoderNetSetActivity.class);
        assertEquals("Wifi-Module-2201", ((EditText) a.findViewById(R.id.ssid_edittext)).getText().toString());
        EditText password = (EditText) a.findViewById(R.id.pwd_edittext);
        // Each eye click flips the input type, so two clicks must bring back the hidden password
        // variation.
        click(a, R.id.pwd_eye_check);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(a, R.id.pwd_eye_check);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // The spaces around the password test trimming: the router must end up with 87654321.
        password.setText(" 87654321 ");
        // Clicked directly instead of through click(), so the main looper is not idled before the
        // progress dialog and its message are read.
        a.findViewById(R.id.set_btn).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.modifying), shadowOf(progress).getMessage().toString());
        // Each waitUntil pass idles the looper, so the background result is delivered and the
        // toast is posted; the progress dialog must be gone by then.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(progress.isShowing());
        assertEquals("87654321", devices.router.get("WPAPSK1"));
    }

    @Test
    public void blankPasswordSendsNothing() {
        BigCoderNetSetActivity a = start(BigCoderNetSetActivity.class);
        ((EditText) a.findViewById(R.id.pwd_edittext)).setText("   ");
        click(a, R.id.set_btn);
        // No dialog at all means the blank input was rejected before any progress or network work
        // began.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(devices.requests.isEmpty());
        assertEquals("12345678", devices.router.get("WPAPSK1"));
    }
}
