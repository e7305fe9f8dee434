/*
 * Holds system information that XStream exchanges as XML, with each of the five string fields
 * bound to the element named in its @XStreamAlias. All values, including auto_restart_time, stay
 * as raw text. Nothing here parses or validates them, so callers that read a version or time must
 * handle its format themselves.
 */
package com.alnolor.wifiencoder.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class XmlSystemBean {
    @XStreamAlias("fw_ver")
    private String fwVer;
    @XStreamAlias("sn_num")
    private String snNum;
    @XStreamAlias("hw_ver")
    private String hwVer;//硬件版本号
    /**
     * auto_restart_sle and auto_restart_time are separate elements, and a record may carry one
     * without the other, leaving the missing one null.
     */
    @XStreamAlias("auto_restart_sle")
    private String autoRestartSle;
    @XStreamAlias("auto_restart_time")
    private String autoRestartTime;

    public String getFwVer() {
        return fwVer;
    }

    public void setFwVer(String fwVer) {
        this.fwVer = fwVer;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getHwVer() {
        return hwVer;
    }

    public void setHwVer(String hwVer) {
        this.hwVer = hwVer;
    }

    public String getAutoRestartSle() {
        return autoRestartSle;
    }

    public void setAutoRestartSle(String autoRestartSle) {
        this.autoRestartSle = autoRestartSle;
    }

    public String getAutoRestartTime() {
        return autoRestartTime;
    }

    public void setAutoRestartTime(String autoRestartTime) {
        this.autoRestartTime = autoRestartTime;
    }

    @Override
    public String toString() {
        // An element missing from the XML prints inside quotes as the word null, as in
        // fwVer='null'.
        return "XmlSystemBean{" +
                "fwVer='" + fwVer + '\'' +
                ", snNum='" + snNum + '\'' +
                ", hwVer='" + hwVer + '\'' +
                ", autoRestartSle='" + autoRestartSle + '\'' +
                ", autoRestartTime='" + autoRestartTime + '\'' +
                '}';
    }
}
