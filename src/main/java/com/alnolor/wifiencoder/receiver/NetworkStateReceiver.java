/*
 * Listens for WiFi state broadcasts and, only when the network info says connected, posts a
 * NETWORK_STATE_CHANGED event on the default EventBus with the network's extra info as payload.
 */
package com.alnolor.wifiencoder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.alnolor.wifiencoder.event.EventAction;
import com.alnolor.wifiencoder.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the screens that the phone has joined a WiFi network (android.net.wifi.STATE_CHANGE).
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra can be absent, which gives null, and nothing is posted; disconnected and
        // connecting states are ignored too.
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && info.isConnected()) {
            // Subscribers receive the event on the thread their own thread mode selects, not
            // necessarily this receiver's main thread.
            EventBus.getDefault().post(new MessageEvent(EventAction.NETWORK_STATE_CHANGED, info.getExtraInfo()));
        }
    }
}
