package com.alnolor.wifiencoder.bean.channel;

/**
 * RTSP output of the channel reply; parsed with the rest but read by nothing, so only kept for
 * toString. Text fields, so any value parses.
 */
public class ChannelRtspBean {
    private String name;
    private String sle;
    /**
     * The port is text too, so a non-numeric port still parses; null if absent.
     */
    private String port;

    @Override
    public String toString() {
        return "Rtsp [name=" + name + ", sle=" + sle + ", port=" + port + "]";
    }
}
