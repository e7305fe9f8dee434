package com.alnolor.wifiencoder.bean.channel;

/**
 * An OSD text layer (text0, text1) of the channel reply; the field names are the XML element
 * names, all kept as text.
 */
public class ChannelTextBean {
    /**
     * All null when an element is missing; the coordinates, size and alpha need parsing before
     * use, and color and bg are raw text, not the enums.
     */
    private String x;
    private String y;
    private String size;
    private String txt;
    private String alpha;
    private String color;
    private String bg;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getSize() {
        return size;
    }

    public String getTxt() {
        return txt;
    }

    public String getAlpha() {
        return alpha;
    }

    public String getColor() {
        return color;
    }

    public String getBg() {
        return bg;
    }

    @Override
    public String toString() {
        return "Text [x=" + x + ", y=" + y + ", size=" + size + ", txt=" + txt + ", alpha=" + alpha
                + ", color=" + color + ", bg=" + bg + "]";
    }
}
