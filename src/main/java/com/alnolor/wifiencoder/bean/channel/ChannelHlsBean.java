package com.alnolor.wifiencoder.bean.channel;

/**
 * HLS output of the channel reply; parsed with the rest but read by nothing, so only kept for
 * toString. Text fields, so any value parses.
 */
public class ChannelHlsBean {
    /**
     * Null when the element is absent from the reply.
     */
    private String name;
    private String sle;

    @Override
    public String toString() {
        return "Hls [name=" + name + ", sle=" + sle + "]";
    }
}
