/*
 * Holds a name, an sle value and a port as plain fields. Nothing bounds port to a valid range or
 * limits sle to particular values.
 */
package com.alnolor.wifiencoder.bean.channel;

/**
 * 视频源
 */
public class ChannelHttpBean {
    
    /**
     * sle : 1
     */

    private String name;
    private int sle;
    private int port;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSle() {
        return sle;
    }

    public void setSle(int sle) {
        this.sle = sle;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        // Values print unquoted, so a null name shows as name=null.
        return "Http [name=" + name + ", sle=" + sle + ", port=" + port + "]";
    }
}
