/*
 * Checks how the router status page is scraped into the status screen. Each case edits keys in
 * devices.router, then load() starts a fresh screen and waits for the refresh spinner to stop. The
 * spinner stops both after a good load and after a failed one. The first test reads every visible
 * text, then drives a real pull gesture to reload a changed WAN address. The second walks through
 * connection, SIM, service and signal values, and the third points the router address at the
 * encoder so the load fails.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.constant.RouterConstant;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: the router's index.asp scraped into the status screen. */
public class BigRouterNetStatusActivityTest extends AppTestBase {

    @Test
    public void showsTheRouterStatusAndPullToRefreshReloadsIt() throws Exception {
        BigRouterNetStatusActivity a = load();
        // Only texts under refresh_layout are gathered, so the title bar does not count.
        List<String> screen = texts(a.findViewById(R.id.refresh_layout));
        assertTrue(screen.toString(), screen.containsAll(Arrays.asList(
                a.getResources().getStringArray(R.array.workTypeZh)[0], "3G/4G 无线拨号(连接成功)",
                "自动选择", "中国移动", "80%", "有效", "服务有效", "LTE",
                "10.64.12.7", "255.255.255.0", "10.64.12.1", "114.114.114.114", "8.8.8.8", "0",
                "00:11:17:02:22:01", "01:02:03")));

        // Changed before the pull, so the reloaded address can be told apart from the first load.
        devices.router.put("wanIP", "10.64.12.9");
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) a.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // Dragging from y=10 down to y=600 and releasing is far enough for the layout to start
        // refreshing, so isRefreshing holds right after ACTION_UP.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(refresh.isRefreshing());
        waitUntil(done(refresh));
        assertEquals("10.64.12.9", text(a, R.id.text_ip_address));
    }

    /** The connection state and its colour, SIM and service states, the signal scales, other types. */
    @Test
    public void scrapeFollowsTheConnectionTypeStatesAndSignalScales() throws Exception {
        // Each key below is set to a value that turns its row red or shows a fixed text; 99 is
        // expected to give the unknown text rather than 99%.
        devices.router.put("cableDSL", "0");
        devices.router.put("sim", "1");
        devices.router.put("service", "0");
        devices.router.put("signalstrength", "99");
        BigRouterNetStatusActivity a = load();
        assertEquals("3G/4G 无线拨号(未连接)", text(a, R.id.text_connection_type));
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.text_connection_type)).getCurrentTextColor());
        assertEquals("不存在", text(a, R.id.text_sim_status_name));
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.text_sim_status_name)).getCurrentTextColor());
        assertEquals("无服务", text(a, R.id.text_cur_3g_service_name));
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.text_cur_3g_service_name)).getCurrentTextColor());
        assertEquals("未知或不可测", text(a, R.id.text_signal_intensity));

        // 32..100 is a percentage, 101..198 carries an offset of 100, anything else hides the row
        String[][] signals = {{"60", "60%"}, {"160", "60%"}, {"199", null}};
        // Each case loads a new screen. For 160, subtracting the offset of 100 gives the same 60%
        // as 60; 199 is outside both ranges, so the row is GONE.
        for (String[] s : signals) {
            devices.router.put("signalstrength", s[0]);
            a = load();
            View row = a.findViewById(R.id.item_signal_intensity);
            // The raw value is the assertion message, so a failure names the case.
            assertEquals(s[0], s[1] == null ? View.GONE : View.VISIBLE, row.getVisibility());
            if (s[1] != null) {
                assertEquals(s[1], text(a, R.id.text_signal_intensity));
            }
        }

        // Service 4 is checked on its own, with the other keys as set above.
        devices.router.put("service", "4");
        a = load();
        assertEquals("省电和深睡状态", text(a, R.id.text_cur_3g_service_name));

        // a type outside {1, 4, 5, 10} shows no state, and only type 5 shows the 3G/4G rows
        devices.router.put("wan_proto", "2");
        // With wan_proto 2 the 3G/4G rows are hidden whatever the signal value is.
        devices.router.put("signalstrength", "25");
        a = load();
        assertEquals("以太网--动态 IP", text(a, R.id.text_connection_type));
        for (int id : new int[]{R.id.item_3g_4g_select_mode, R.id.item_3g_4g_select_facilitator,
                R.id.item_signal_intensity, R.id.item_sim_status_name, R.id.item_cur_3g_service_name,
                R.id.item_cur_3g_type}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void failedLoadShowsItsToast() throws Exception {
        // the encoder's address has no index.asp: the page answers 404
        RouterConstant.setRouterAddress("192.168.188.31");
        // load() still returns, because the spinner also stops on failure.
        load();
        assertEquals("刷新失败，请检查网络连接是否正确！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts a fresh status screen and returns it once its first load has ended.
     */
    private static BigRouterNetStatusActivity load() throws Exception {
        BigRouterNetStatusActivity a = start(BigRouterNetStatusActivity.class);
        waitUntil(done((SwipeRefreshLayout) a.findViewById(R.id.refresh_layout)));
        return a;
    }

    private static Callable<Boolean> done(final SwipeRefreshLayout refresh) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !refresh.isRefreshing();
            }
        };
    }
}
