package com.alnolor.wifiencoder;

import android.view.View;
import android.widget.ListView;

import com.alnolor.wifiencoder.ui.activity.EncoderMainActivity;
import com.alnolor.wifiencoder.ui.activity.EncoderSearchActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start (README): the launcher under Robolectric with the device stand-in running. It
 * prints what the screen shows, then opens the WiFi search from its search button.
 */
public class LauncherStartTest extends AppTestBase {

    @Test
    public void launcherListsTheEncoderAndOpensTheSearch() throws Exception {
        EncoderMainActivity activity = start(EncoderMainActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.encoderListView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list stays empty until the discovery reply has been handled on the main
                // looper.
                return list.getAdapter().getCount() > 0;
            }
        });
        List<String> screen = texts(activity.getWindow().getDecorView());
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        System.out.println("EncoderMainActivity shows: " + screen + ", device rows: " + row);
        assertTrue(screen.contains(activity.getString(R.string.device_list)));
        // The row label is the device string, an underscore, then the serial from the reply.
        assertEquals(activity.getString(R.string.device) + "_E22090031", row.get("text"));
        // The row address is where the reply came from on loopback.
        assertEquals("127.0.0.31", row.get("ip"));
        // the title bar leaves the rest of the window to the list and the search button
        int bottom = activity.getWindow().getDecorView().getHeight();
        for (View view : new View[]{list, activity.findViewById(R.id.search_btn)}) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Each view must start above the window's bottom edge and have a height, so neither is
            // pushed off-screen or collapsed.
            assertTrue(at[1] < bottom && view.getHeight() > 0);
        }

        activity.findViewById(R.id.search_btn).performClick();
        // The search opens through a plain start, so it is read with nextStarted rather than the
        // for-result check.
        assertEquals(EncoderSearchActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
