package com.alnolor.wifiencoder.bean.channel;

/**
 * An OSD bitmap layer (bmp0..bmp2) of the channel reply; the field names are the XML element
 * names, all kept as text.
 */
public class ChannelBmpBean {
    /**
     * Kept as read, so a missing element stays null; callers must null-check and parse before
     * using a number.
     */
    private String x;
    private String y;
    private String name;
    private String alpha;
    private String sle;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getName() {
        return name;
    }

    public String getAlpha() {
        return alpha;
    }

    public String getSle() {
        return sle;
    }

    @Override
    public String toString() {
        return "Bmp [x=" + x + ", y=" + y + ", name=" + name + ", alpha=" + alpha + ", sle=" + sle + "]";
    }
}
