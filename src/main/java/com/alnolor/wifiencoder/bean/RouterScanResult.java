/*
 * Holds the text fields of one scanned access point entry, each a String with a getter/setter pair
 * and all printed by toString; fields are null until set and no value is parsed or checked.
 */
package com.alnolor.wifiencoder.bean;

public class RouterScanResult {
    private String apCliBssid;
    private String apCliChannel;
    private String apCliChannelExt;
    private String apCliSsid;
    private String apCliAuthMode;
    private String apCliWPAEncrypType;
    /**
     * This field's name starts with a capital letter, unlike its neighbours, and toString prints
     * it under that capitalized name.
     */
    private String ApCliSignalStrength;

    public String getApCliBssid() {
        return apCliBssid;
    }

    public void setApCliBssid(String apCliBssid) {
        this.apCliBssid = apCliBssid;
    }

    public String getApCliChannel() {
        return apCliChannel;
    }

    public void setApCliChannel(String apCliChannel) {
        this.apCliChannel = apCliChannel;
    }

    public String getApCliChannelExt() {
        return apCliChannelExt;
    }

    public void setApCliChannelExt(String apCliChannelExt) {
        this.apCliChannelExt = apCliChannelExt;
    }

    public String getApCliSsid() {
        return apCliSsid;
    }

    public void setApCliSsid(String apCliSsid) {
        this.apCliSsid = apCliSsid;
    }

    public String getApCliAuthMode() {
        return apCliAuthMode;
    }

    public void setApCliAuthMode(String apCliAuthMode) {
        this.apCliAuthMode = apCliAuthMode;
    }

    public String getApCliWPAEncrypType() {
        return apCliWPAEncrypType;
    }

    public void setApCliWPAEncrypType(String apCliWPAEncrypType) {
        this.apCliWPAEncrypType = apCliWPAEncrypType;
    }

    public String getApCliSignalStrength() {
        return ApCliSignalStrength;
    }

    /**
     * Java names are case-sensitive, so the parameter apCliSignalStrength and the field
     * ApCliSignalStrength are different variables and this plain assignment writes the field
     * without needing this; renaming the parameter to match the field exactly would shadow it and
     * turn the line into a self-assignment that leaves the field unchanged.
     */
    public void setApCliSignalStrength(String apCliSignalStrength) {
        ApCliSignalStrength = apCliSignalStrength;
    }

    @Override
    public String toString() {
        return "RouterScanResult{" +
                "apCliBssid='" + apCliBssid + '\'' +
                ", apCliChannel='" + apCliChannel + '\'' +
                ", apCliChannelExt='" + apCliChannelExt + '\'' +
                ", apCliSsid='" + apCliSsid + '\'' +
                ", apCliAuthMode='" + apCliAuthMode + '\'' +
                ", apCliWPAEncrypType='" + apCliWPAEncrypType + '\'' +
                ", ApCliSignalStrength='" + ApCliSignalStrength + '\'' +
                '}';
    }
}
