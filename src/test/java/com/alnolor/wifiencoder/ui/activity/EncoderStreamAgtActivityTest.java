/*
 * Tests the RTMP push screen. load starts the activity and waits for the URL field to be filled
 * from the encoder, and push sets a URL, confirms and waits for the screen to finish after the
 * reboot. The tests follow a URL from the QR scanner to rtmp_ip, rtmp_port, rtmp_node and
 * rtmp_path, along with the optional user credentials and the spinner selection. They also check
 * that set_codec is sent before the reboot, how the port defaults, and which inputs are refused
 * without changing the encoder.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.google.zxing.client.android.CaptureActivity;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: RTMP push settings, read from the channel and written with set_codec.cgi?ch=a. */
public class EncoderStreamAgtActivityTest extends AppTestBase {

    /**
     * Reassigned by each load, so after a reload the tests read the new screen.
     */
    private EncoderStreamAgtActivity activity;

    private EditText edit(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void load() throws Exception {
        activity = start(EncoderStreamAgtActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The field fills only after the encoder's settings arrive, so a non-empty URL
                // marks the load as done.
                return edit(R.id.rtmp_edit).length() > 0;
            }
        });
    }

    /** Sets the URL, confirms, and waits until the screen closes after the reboot. */
    private void push(String url) throws Exception {
        edit(R.id.rtmp_edit).setText(url);
        confirmAndAwaitFinish(activity, R.id.set_btn);
        // The finished screen must report result code 255.
        assertEquals(255, shadowOf(activity).getResultCode());
    }

    @Test
    public void loadsScansAndPushesTheRtmpSettings() throws Exception {
        load();
        // The URL is rebuilt from the stored parts. On load the user layout is hidden and the
        // spinner is at position 0.
        assertEquals("rtmp://live.example.com:1935/live/stream1", edit(R.id.rtmp_edit).getText().toString());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.imgcheck_rtmp)).getSelectedItemPosition());
        assertFalse(((CheckBox) activity.findViewById(R.id.user_check)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.user_lyt).getVisibility());

        click(activity, R.id.scan_btn);
        Intent scan = nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's text comes back in the "resultString" extra and replaces the URL field.
        shadowOf(activity).receiveResult(scan, 1,
                new Intent().putExtra("resultString", "rtmp://push.example.org:1936/app/key"));
        assertEquals("rtmp://push.example.org:1936/app/key", edit(R.id.rtmp_edit).getText().toString());

        click(activity, R.id.user_check);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_lyt).getVisibility());
        edit(R.id.user_name_edit).setText("u1");
        edit(R.id.user_pwd_edit).setText("p1");
        ((Spinner) activity.findViewById(R.id.imgcheck_rtmp)).setSelection(1);
        push(edit(R.id.rtmp_edit).getText().toString());

        // The URL is split into host, port, first path segment as node, and the rest as path.
        assertEquals("push.example.org", devices.encoder.get("rtmp_ip"));
        assertEquals("1936", devices.encoder.get("rtmp_port"));
        assertEquals("app", devices.encoder.get("rtmp_node"));
        assertEquals("key", devices.encoder.get("rtmp_path"));
        assertEquals("u1", devices.encoder.get("rtmp_server_user"));
        assertEquals("p1", devices.encoder.get("rtmp_server_pwd"));
        assertEquals("1", devices.encoder.get("rtmp_sle"));
        int n = devices.requests.size();
        // The second-last request is set_codec.cgi with ch=a and the last is the reboot, so the
        // write comes before the reboot.
        assertTrue(devices.requests.get(n - 2).contains("/cgi-bin/set_codec.cgi?"));
        assertTrue(devices.requests.get(n - 2).contains("ch=a"));
        assertTrue(devices.requests.get(n - 1).contains("/cgi-bin/set_sys.cgi?type=reboot"));

        load(); // the reloaded address keeps the stored port
        assertEquals("rtmp://push.example.org:1936/app/key", edit(R.id.rtmp_edit).getText().toString());
    }

    /** No port (or an empty one) means 1935; a stream name may hold further slashes; the scheme's case is free. */
    @Test
    public void urlSplitDefaultsThePortAndKeepsMultiPartStreams() throws Exception {
        // A stored port of 1940 shows that a URL without a port writes 1935 rather than keeping
        // the stored value.
        devices.encoder.put("rtmp_port", "1940");
        load();
        push("rtmp://10.0.0.5/app/a/b/c");
        assertEquals("10.0.0.5", devices.encoder.get("rtmp_ip"));
        assertEquals("1935", devices.encoder.get("rtmp_port"));
        assertEquals("app", devices.encoder.get("rtmp_node"));
        // Everything after the node, slashes included, goes into rtmp_path.
        assertEquals("a/b/c", devices.encoder.get("rtmp_path"));

        devices.encoder.put("rtmp_port", "1940");
        load();
        // A colon with nothing after it is treated like a missing port.
        push("rtmp://h4:/live/s");
        assertEquals("h4", devices.encoder.get("rtmp_ip"));
        assertEquals("1935", devices.encoder.get("rtmp_port"));

        load();
        push("RTMP://Upper.Example:1999/app9/s9");
        // An upper-case scheme is accepted and the host keeps its case.
        assertEquals(Arrays.asList("Upper.Example", "1999", "app9", "s9"), Arrays.asList(devices.encoder.get("rtmp_ip"),
                devices.encoder.get("rtmp_port"), devices.encoder.get("rtmp_node"), devices.encoder.get("rtmp_path")));
    }

    @Test
    public void setRefusesANonRtmpUrlAndIncompleteCredentials() throws Exception {
        load();
        edit(R.id.rtmp_edit).setText("http://push.example.org/app/key");
        click(activity, R.id.set_btn);
        // A scheme other than rtmp draws stream_addr_error.
        assertEquals(activity.getString(R.string.stream_addr_error), ShadowToast.getTextOfLatestToast());

        edit(R.id.rtmp_edit).setText("rtmp://push.example.org/app/key");
        click(activity, R.id.user_check);
        edit(R.id.user_name_edit).setText("u1");
        click(activity, R.id.set_btn);
        // A user name without a password is refused before any confirm dialog appears, and rtmp_ip
        // keeps the loaded host.
        assertEquals(activity.getString(R.string.show_addr_user_null), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("live.example.com", devices.encoder.get("rtmp_ip"));
    }
}
