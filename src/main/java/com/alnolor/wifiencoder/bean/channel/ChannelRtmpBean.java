/*
 * Holds RTMP server, app, stream and login settings that XStream reads from or writes to XML, each
 * field bound to the rtmp_ element named in its alias. Values are kept exactly as given. The
 * address, app name, stream name and user are free text, and the port and enable value are ints
 * with no range checks. Getters and setters only copy values, and toString lists all seven fields.
 */
package com.alnolor.wifiencoder.bean.channel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class ChannelRtmpBean {
    @XStreamAlias("rtmp_server_ip")
    private String rtmpServerIp;
    /**
     * Because this field is an int, an absent rtmp_server_port element reads as 0 rather than
     * null.
     */
    @XStreamAlias("rtmp_server_port")
    private int rtmpServerPort;
    @XStreamAlias("rtmp_app_name")
    private String rtmpAppName;
    /**
     * rtmpEnable is an int rather than a boolean, so its element must hold numeric text. Any
     * integer is stored as set, not only 0 or 1.
     */
    @XStreamAlias("rtmp_enable")
    private int rtmpEnable;
    @XStreamAlias("rtmp_stream_name")
    private String rtmpStreamName;
    @XStreamAlias("rtmp_server_user")
    private String rtmpServerUser;
    @XStreamAlias("rtmp_server_pwd")
    private String rtmpServerPwd;

    public String getRtmpServerIp() {
        return rtmpServerIp;
    }

    public void setRtmpServerIp(String rtmpServerIp) {
        this.rtmpServerIp = rtmpServerIp;
    }

    public int getRtmpServerPort() {
        return rtmpServerPort;
    }

    public void setRtmpServerPort(int rtmpServerPort) {
        this.rtmpServerPort = rtmpServerPort;
    }

    public String getRtmpAppName() {
        return rtmpAppName;
    }

    public void setRtmpAppName(String rtmpAppName) {
        this.rtmpAppName = rtmpAppName;
    }

    public int getRtmpEnable() {
        return rtmpEnable;
    }

    public void setRtmpEnable(int rtmpEnable) {
        this.rtmpEnable = rtmpEnable;
    }

    public String getRtmpStreamName() {
        return rtmpStreamName;
    }

    public void setRtmpStreamName(String rtmpStreamName) {
        this.rtmpStreamName = rtmpStreamName;
    }

    public String getRtmpServerUser() {
        return rtmpServerUser;
    }

    public void setRtmpServerUser(String rtmpServerUser) {
        this.rtmpServerUser = rtmpServerUser;
    }

    public String getRtmpServerPwd() {
        return rtmpServerPwd;
    }

    public void setRtmpServerPwd(String rtmpServerPwd) {
        this.rtmpServerPwd = rtmpServerPwd;
    }

    @Override
    public String toString() {
        // Values print unquoted, so an unset string and the literal text null look the same in the
        // output.
        return "Rtmp [rtmpServerIp=" + rtmpServerIp + ", rtmpServerPort=" + rtmpServerPort + ", rtmpAppName="
                + rtmpAppName + ", rtmpEnable=" + rtmpEnable + ", rtmpStreamName=" + rtmpStreamName
                + ", rtmpServerUser=" + rtmpServerUser + ", rtmpServerPwd=" + rtmpServerPwd + "]";
    }
}
