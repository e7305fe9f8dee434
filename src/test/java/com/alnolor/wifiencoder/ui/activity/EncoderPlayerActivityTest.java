/*
 * Opens the player from the settings screen's live row. opens captures the intent the row starts,
 * Robolectric builds EncoderPlayerActivity with that intent, and the test checks that the
 * VideoView under the content view plays the encoder's RTSP stream.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.alnolor.wifiencoder.AppTestBase;
import com.alnolor.wifiencoder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

import static com.alnolor.wifiencoder.ui.activity.SmallCoderSettingActivityTest.awaitLoad;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the live row of the settings screen opens the player, which plays the encoder's RTSP stream. */
public class EncoderPlayerActivityTest extends AppTestBase {

    @Test
    public void theLiveRowPlaysTheEncodersRtspStream() throws Exception {
        SmallCoderSettingActivity settings = start(SmallCoderSettingActivity.class);
        // The settings screen is loaded before the live row is clicked.
        awaitLoad(settings);
        EncoderPlayerActivity player = Robolectric.buildActivity(EncoderPlayerActivity.class,
                opens(settings, R.id.goPlayerLayout, EncoderPlayerActivity.class, -1)).setup().get();
        // The VideoView is taken as the first child of the content view.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("rtsp://192.168.188.31/0", shadowOf(video).getVideoURIString());
        // Besides the URI, the video must be in the started state.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
