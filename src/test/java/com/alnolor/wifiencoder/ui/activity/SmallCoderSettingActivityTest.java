/*
 * Exercises the small encoder's settings screen. The first case loads the screen and refreshes it
 * after the served values change. It then opens each sub-screen, checks which result code closes
 * the screen, and compares the request log after reboot and factory reset. The second case points
 * the app at an address that answers 401 and checks the empty screen and the failed reboot. The
 * static helpers are package-visible so other screen tests can reuse the same expected texts, load
 * wait and log cleanup.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.EncoderConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the small encoder's settings screen against the encoder stand-in. */
public class SmallCoderSettingActivityTest extends AppTestBase {

    @Test
    public void showsTheEncoderRefreshesOpensItsScreensRebootsAndResets() throws Exception {
        final SmallCoderSettingActivity activity = start(SmallCoderSettingActivity.class);
        awaitLoad(activity);
        assertShowsTheEncoder(activity);

        // the end of a pull: spinner on, then the listener; the screen shows what the encoder holds now
        devices.encoder.put("cbr_BitRate", "2048");
        devices.encoder.put("rtsp_port", "8554");
        ReflectionHelpers.callInstanceMethod(activity.findViewById(R.id.refresh_layout), "startRefresh");
        awaitLoad(activity);
        assertTrue(text(activity, R.id.text_state_main).contains(" 2048kbps"));
        assertTrue(text(activity, R.id.text_state_main_live).startsWith("RTSP: rtsp://192.168.188.31:8554/0\n"));

        // The intent that opened the network screen is kept so results can be delivered back to
        // this activity further down.
        Intent netModel = opens(activity, R.id.item_net_model_set, SmallCoderNetModelActivity.class, 255);
        opens(activity, R.id.item_mainstream_set, EncoderMainStreamActivity.class, 255);
        opens(activity, R.id.item_osd_set, EncoderOSDActivity.class, -1);
        opens(activity, R.id.item_rtmp, EncoderStreamAgtActivity.class, 255);
        // A cancelled result leaves the settings screen open; only 255 from the network screen
        // finishes it.
        shadowOf(activity).receiveResult(netModel, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(netModel, 255, null);
        assertTrue(activity.isFinishing());

        // Reboot runs on a fresh activity, since the first one is already finishing.
        confirmAndAwaitFinish(start(SmallCoderSettingActivity.class), R.id.item_reboot);
        assertEquals(activity.getString(R.string.reboot_success), ShadowToast.getTextOfLatestToast());
        assertTrue(calls().contains("GET 192.168.188.31 /cgi-bin/set_sys.cgi?type=reboot"));

        SmallCoderSettingActivity reset = start(SmallCoderSettingActivity.class);
        awaitLoad(reset);
        // The log is cleared after loading, so only the reset's own calls remain: default first,
        // then reboot, in that order.
        devices.requests.clear();
        confirmAndAwaitFinish(reset, R.id.item_reset);
        assertEquals(activity.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("GET 192.168.188.31 /cgi-bin/set_sys.cgi?type=default",
                "GET 192.168.188.31 /cgi-bin/set_sys.cgi?type=reboot"), calls());
    }

    @Test
    public void anEncoderAnsweringAnErrorStopsTheSpinnerAndReportsAFailedReboot() throws Exception {
        // the stand-in answers a .1 host as the router: 401 to every cgi-bin call
        EncoderConstant.setEncoderAddress("192.168.188.1");
        SmallCoderSettingActivity activity = start(SmallCoderSettingActivity.class);
        awaitLoad(activity);
        // With every read refused, the version and live fields stay empty and no toast appears
        // while loading.
        assertEquals("", text(activity, R.id.text_version));
        assertEquals("", text(activity, R.id.text_state_main_live));
        assertNull(ShadowToast.getTextOfLatestToast());

        // the reboot is refused too: its progress dialog closes, the failure shows, the screen stays
        click(activity, R.id.item_reboot);
        // Confirms the reboot in the alert; a toast appearing marks that the request has finished.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(activity.getString(R.string.toast_fail_edit), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    /** The stand-in encoder's info and status, as both settings screens show them. */
    static void assertShowsTheEncoder(Activity activity) {
        assertEquals("V3.2.1", text(activity, R.id.text_version));
        assertEquals("HW2.0", text(activity, R.id.text_version_new));
        assertEquals("E22090031", text(activity, R.id.text_id));
        // Each line follows from the default settings: input_audio 48000 / 1000 gives 48KHz, and
        // bitrate 128000 with enctype 1 gives AAC 128kbps on the main line.
        assertEquals("Input: HDMI\nVideo: 1920x1080P60\nAudio: 48KHz", text(activity, R.id.text_state_input));
        assertEquals("Video: H264 1920x1080 30fps 4096kbps\nAudio: AAC 128kbps\nMulticast: close",
                text(activity, R.id.text_state_main));
        // The default ports 554 and 80 are left out of the URLs, so neither shows a port.
        assertEquals("RTSP: rtsp://192.168.188.31/0\nHTTP: http://192.168.188.31/0.flv",
                text(activity, R.id.text_state_main_live));
        assertEquals("Version 1.1.2", text(activity, R.id.text_version_name));
    }

    /**
     * Polls until refresh_layout stops refreshing; the check also passes at once if loading never
     * turned the spinner on.
     */
    static void awaitLoad(final Activity activity) throws Exception {
        idle();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((SwipeRefreshLayout) activity.findViewById(R.id.refresh_layout)).isRefreshing();
            }
        });
    }

    /** The requests the devices got, without the time stamp the reboot call carries. */
    static List<String> calls() {
        List<String> calls = new ArrayList<String>();
        for (String request : devices.requests) {
            // Strips only a trailing &_= followed by digits: a call ending type=reboot&_=42
            // becomes type=reboot, and other requests pass unchanged.
            calls.add(request.replaceFirst("&_=\\d+$", ""));
        }
        return calls;
    }
}
