/*
 * Plays the URI passed in the rtsp extra in a full-window VideoView; the extra must be present,
 * since Uri.parse does not accept null.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the encoder's live stream given by the "rtsp" extra.
 */
public class EncoderPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // Playback starts at once; VideoView prepares the stream in the background and begins when
        // it is ready.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("rtsp")));
        videoView.start();
    }
}
