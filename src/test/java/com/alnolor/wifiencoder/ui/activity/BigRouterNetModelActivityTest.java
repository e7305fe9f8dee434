/*
 * Covers the router work mode screen and the WiFi picker it opens. The main test waits for the
 * stored mode and picks mode 3 from the list dialog. It then builds the search screen from the
 * intent the mode screen started, picks the first scanned network, sends that result back, types a
 * password and confirms. Finally it checks the router fields and the reboot request. The second
 * test appends rows to the router's wirelessList to check how scan entries are split. The private
 * helpers poll the scan and the shown mode, and read the picked extras in a fixed order.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the router's work mode, with the network it joins picked from its own WiFi scan. */
public class BigRouterNetModelActivityTest extends AppTestBase {

    @Test
    public void setsTheWorkModeAndTheNetworkPickedFromTheRouterScan() throws Exception {
        final BigRouterNetModelActivity a = start(BigRouterNetModelActivity.class);
        String[] modes = a.getResources().getStringArray(R.array.workTypeZh);
        // The freshly reset router shows the first entry of workTypeZh once loading ends.
        waitUntil(showsMode(a, modes[0]));

        click(a, R.id.item_work_mode);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Same lookup as listDialog(): the dialog's content view holds the ListView as its first
        // child.
        ListView modeList = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Picking row 3 closes the picker and shows modes[3]; after saving, the router holds
        // basemode 3, so the row index is what gets sent.
        modeList.performItemClick(null, 3, 3);
        assertFalse(picker.isShowing());
        assertEquals(modes[3], text(a, R.id.text_work_mode));

        click(a, R.id.item_wifi);
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BigRouterSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // Robolectric does not run the started screen, so it is built here from the exact intent
        // the mode screen started.
        BigRouterSearchActivity s = Robolectric.buildActivity(BigRouterSearchActivity.class, search.intent).setup().get();
        final ListView wifiList = waitForScan(s);
        // The row title joins SSID, channel, BSSID and one more scan field; the description shows
        // auth and encryption as scanned.
        assertEquals("Office-AP 6 C8:3A:35:10:20:30 86",
                text(wifiList.getAdapter().getView(0, null, wifiList), R.id.ap_ssid_name));
        assertEquals("WPA2PSK/AES", text(wifiList.getAdapter().getView(0, null, wifiList), R.id.ap_ssid_desc));
        wifiList.performItemClick(null, 0, 0);
        // The picker answers with result code 1, which is passed unchanged to receiveResult below.
        assertEquals(1, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
        Intent picked = shadowOf(s).getResultIntent();
        // The auth field WPA2PSK/AES is split at the slash into authMode and wpaEncrypType.
        assertEquals(Arrays.asList("Office-AP", "C8:3A:35:10:20:30", "6", "WPA2PSK", "AES"), extras(picked));
        shadowOf(a).receiveResult(search.intent, 1, picked);
        assertEquals("Office-AP", text(a, R.id.text_wifi_ssid));

        ((EditText) a.findViewById(R.id.edit_password)).setText("office-pass");
        click(a, R.id.set_btn);
        // The save button first shows a confirm dialog; the positive button starts the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        // Success finishes the screen with 255 and leaves the router holding basemode 3, the
        // picked network's ApCli fields and the typed password.
        assertEquals(255, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
        assertEquals("3", devices.router.get("basemode"));
        assertEquals(Arrays.asList("Office-AP", "C8:3A:35:10:20:30", "6", "WPA2PSK", "AES", "office-pass"),
                Arrays.asList(devices.router.get("ApCliSsid"), devices.router.get("ApCliBssid"),
                        devices.router.get("ApCliChannel"), devices.router.get("ApCliAuthMode"),
                        devices.router.get("ApCliEncrypType"), devices.router.get("ApCliWPAPSK")));
        // The whole request log is the failure message, so a missing goReboot shows what was
        // actually sent.
        assertTrue(devices.requests.toString(), devices.requests.toString().contains("action=goReboot"));
        // the screen opened again reads the new mode back
        waitUntil(showsMode(start(BigRouterNetModelActivity.class), modes[3]));
    }

    /** scan_wireless.asp split: channel word dropped, auth without '/' has no encryption, no-SSID and short rows dropped. */
    @Test
    public void scanListSplitsEntriesAndAuthFields() throws Exception {
        // Entries are separated by '&' and fields by ';'. The entry starting 3 has an empty SSID
        // field, and the entry starting 4 ends after three fields, so the list keeps only its 2
        // original rows.
        devices.router.put("wirelessList", devices.router.get("wirelessList")
                + "&3;AA:BB:CC:00:00:03;11b/g/n;;NONE;Channel 1;30;20;In;WPAPSK/TKIP&4;AA:BB:CC:00:00:04;11b/g/n");
        BigRouterSearchActivity s = start(BigRouterSearchActivity.class);
        ListView wifiList = waitForScan(s);
        assertEquals(2, wifiList.getAdapter().getCount());
        wifiList.performItemClick(null, 1, 1);
        // Row 1 is the original Guest entry: OPEN has no slash, so wpaEncrypType comes back empty.
        assertEquals(Arrays.asList("Guest", "D4:EE:07:44:55:66", "11", "OPEN", ""),
                extras(shadowOf(s).getResultIntent()));
    }

    /**
     * Returns the scan list once its adapter has at least one row.
     */
    private static ListView waitForScan(Activity s) throws Exception {
        final ListView list = (ListView) s.findViewById(R.id.listview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        return list;
    }

    /**
     * Polls through the decor view, so a screen started inline in the waitUntil call can still be
     * checked.
     */
    private static Callable<Boolean> showsMode(final Activity a, final String mode) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mode.equals(text(a.getWindow().getDecorView(), R.id.text_work_mode));
            }
        };
    }

    /**
     * Order is ssid, bssid, channel, authMode, wpaEncrypType, to match the asserted lists.
     */
    private static java.util.List<String> extras(Intent i) {
        return Arrays.asList(i.getStringExtra("ssid"), i.getStringExtra("bssid"), i.getStringExtra("channel"),
                i.getStringExtra("authMode"), i.getStringExtra("wpaEncrypType"));
    }

    /**
     * Variant of the base text() that takes any view, used here on adapter rows and decor views.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
