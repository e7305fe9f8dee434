/*
 * Integer constant for the event id a MessageEvent carries on network change.
 */
package com.alnolor.wifiencoder.event;

/**
 * 网路情况改变   NETWORK_STATE_CHANGED = 1;
 */

public class EventAction {

    public static final int NETWORK_STATE_CHANGED = 1;

}
