/*
 * Holds an ip string, an sle value and a port with no parsing or checks. The ip is kept as
 * whatever text was set, including null.
 */
package com.alnolor.wifiencoder.bean.channel;

public class ChannelMulBean {
    
    /**
     * ip : 0.0.0.0
     * sle : 1
     */

    private String ip;
    private int sle;
    /**
     * Port is a plain int, and nothing limits it to the range 0 to 65535.
     */
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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
        return "Mul [ip=" + ip + ", sle=" + sle + ", port=" + port + "]";
    }
}
