/*
 * Exercises the big encoder's settings screen. After the encoder data loads, it reuses
 * SmallCoderSettingActivityTest's display check, then taps each row and checks the screen it
 * starts and its request code. A 255 result coming back from a child screen must finish it. Fresh
 * instances then confirm reboot and reset. Each clears the request log after loading, so calls()
 * holds only that action's requests, in order. The second test points the encoder address at the
 * router's host to reach the error path.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.EncoderConstant;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.alnolor.wifiencoder.ui.activity.SmallCoderSettingActivityTest.awaitLoad;
import static com.alnolor.wifiencoder.ui.activity.SmallCoderSettingActivityTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the big encoder's settings screen against the encoder and router stand-ins. */
public class BigCoderSettingsActivityTest extends AppTestBase {

    /**
     * Expected entries as calls() renders them: method, host, path or query, then the form body
     * for POSTs.
     */
    private static final String REBOOT = "GET 192.168.188.31 /cgi-bin/set_sys.cgi?type=reboot";
    private static final String ROUTER_REBOOT = "POST 192.168.188.1 /apply.cgi submit_button=index&change_action=&action=Reboot";
    private static final String ROUTER_GO_REBOOT = "POST 192.168.188.1 /apply.cgi action=goReboot";

    @Test
    public void showsTheEncoderOpensItsScreensAndRebootsAndResetsEncoderAndRouter() throws Exception {
        BigCoderSettingsActivity activity = start(BigCoderSettingsActivity.class);
        awaitLoad(activity);
        SmallCoderSettingActivityTest.assertShowsTheEncoder(activity);

        // Rows opened for a result use request code 255 and the others -1; the net status intent
        // is kept to send its result back below.
        Intent netStatus = opens(activity, R.id.linearlayout_net_status, BigRouterNetStatusActivity.class, 255);
        opens(activity, R.id.linearlayout_net_model, BigRouterNetModelActivity.class, 255);
        opens(activity, R.id.linearlayout_encoder_mainstream, EncoderMainStreamActivity.class, 255);
        opens(activity, R.id.linearlayout_net_rtmp, EncoderStreamAgtActivity.class, 255);
        opens(activity, R.id.back_osd_setting, EncoderOSDActivity.class, -1);
        opens(activity, R.id.back_net_setting, BigCoderNetSetActivity.class, -1);
        assertEquals("rtsp://192.168.188.31/0",
                opens(activity, R.id.goPlayerLayout, EncoderPlayerActivity.class, -1).getStringExtra("rtsp"));
        // A 255 result from the net status screen makes the settings screen finish itself.
        shadowOf(activity).receiveResult(netStatus, 255, null);
        assertTrue(activity.isFinishing());

        BigCoderSettingsActivity reboot = start(BigCoderSettingsActivity.class);
        awaitLoad(reboot);
        // Cleared only after awaitLoad, so the loading requests stay out of calls().
        devices.requests.clear();
        confirmAndAwaitFinish(reboot, R.id.reboot_setting);
        assertEquals(activity.getString(R.string.reboot_success), ShadowToast.getTextOfLatestToast());
        // Rebooting sends the encoder reboot first, then the router's two reboot POSTs.
        assertEquals(Arrays.asList(REBOOT, ROUTER_REBOOT, ROUTER_GO_REBOOT), calls());

        BigCoderSettingsActivity reset = start(BigCoderSettingsActivity.class);
        awaitLoad(reset);
        devices.requests.clear();
        confirmAndAwaitFinish(reset, R.id.reset_setting);
        assertEquals(activity.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
        // the router's restore is sent twice: refused with a Basic challenge, then with admin:admin
        String restore = "POST 192.168.188.1 /apply.cgi submit_button=st_factory&change_action=&action=Restore";
        // Reset sends the encoder default first, then the same encoder and router reboot sequence
        // as above, with the router restore in between.
        assertEquals(Arrays.asList("GET 192.168.188.31 /cgi-bin/set_sys.cgi?type=default", REBOOT,
                restore, restore, ROUTER_REBOOT, ROUTER_GO_REBOOT), calls());
    }

    @Test
    public void anEncoderAnsweringAnErrorStopsTheSpinnerWithTheTimeoutToast() throws Exception {
        // the stand-in answers a .1 host as the router: 401 to every cgi-bin call
        EncoderConstant.setEncoderAddress("192.168.188.1");
        BigCoderSettingsActivity activity = start(BigCoderSettingsActivity.class);
        awaitLoad(activity);
        // awaitLoad returns even when loading fails; the failure shows login_outtime and leaves
        // the version text empty.
        assertEquals(activity.getString(R.string.login_outtime), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.text_version));
    }
}
