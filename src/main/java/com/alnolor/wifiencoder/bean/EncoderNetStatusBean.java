/*
 * Carries a snapshot of network status values as seventeen String fields with paired getters and
 * setters and a toString that prints them all. No value is parsed or checked, so addresses, times
 * and signal readings stay as raw text and any conversion falls to the caller. Fields start as
 * null and stay null until set.
 */
package com.alnolor.wifiencoder.bean;

public class EncoderNetStatusBean {
    /**
     * Values that read as numbers or durations, such as signalIntensity, remainingTime and
     * keepTime, are still held as text here.
     */
    private String baseMode;
    private String auto3g;
    private String autoType3g;
    private String sim;
    private String service;
    private String wantype;
    /**
     * Held as text, so ordering by signal needs a numeric parse first: as strings "10" sorts
     * before "9" because '1' precedes '9', although 10 is the larger number.
     */
    private String signalIntensity;
    private String connectionType;
    private String cableDSL;
    private String ipAddress;
    private String subnetMask;
    private String gatewayAddress;
    private String domainAddress1;
    private String domainAddress2;
    private String remainingTime;
    private String macAddress;
    private String keepTime;

    public String getBaseMode() {
        return baseMode;
    }

    /**
     * Setters store the argument exactly as given, null and empty text included, with no trimming
     * or format check.
     */
    public void setBaseMode(String baseMode) {
        this.baseMode = baseMode;
    }

    public String getAuto3g() {
        return auto3g;
    }

    public void setAuto3g(String auto3g) {
        this.auto3g = auto3g;
    }

    public String getAutoType3g() {
        return autoType3g;
    }

    public void setAutoType3g(String autoType3g) {
        this.autoType3g = autoType3g;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getWantype() {
        return wantype;
    }

    public void setWantype(String wantype) {
        this.wantype = wantype;
    }

    public String getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(String signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getCableDSL() {
        return cableDSL;
    }

    public void setCableDSL(String cableDSL) {
        this.cableDSL = cableDSL;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getGatewayAddress() {
        return gatewayAddress;
    }

    public void setGatewayAddress(String gatewayAddress) {
        this.gatewayAddress = gatewayAddress;
    }

    public String getDomainAddress1() {
        return domainAddress1;
    }

    public void setDomainAddress1(String domainAddress1) {
        this.domainAddress1 = domainAddress1;
    }

    public String getDomainAddress2() {
        return domainAddress2;
    }

    public void setDomainAddress2(String domainAddress2) {
        this.domainAddress2 = domainAddress2;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(String keepTime) {
        this.keepTime = keepTime;
    }

    /**
     * Each value is wrapped in single quotes and string concatenation turns a null field into the
     * text null, so an unset ipAddress prints as ipAddress='null', which looks the same as a field
     * set to the four-letter string "null". The output follows the listing here, so a new field
     * appears only if it is added to this expression by hand.
     */
    @Override
    public String toString() {
        return "EncoderNetStatusBean{" +
                "baseMode='" + baseMode + '\'' +
                ", auto3g='" + auto3g + '\'' +
                ", autoType3g='" + autoType3g + '\'' +
                ", sim='" + sim + '\'' +
                ", service='" + service + '\'' +
                ", wantype='" + wantype + '\'' +
                ", signalIntensity='" + signalIntensity + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", cableDSL='" + cableDSL + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", subnetMask='" + subnetMask + '\'' +
                ", gatewayAddress='" + gatewayAddress + '\'' +
                ", domainAddress1='" + domainAddress1 + '\'' +
                ", domainAddress2='" + domainAddress2 + '\'' +
                ", remainingTime='" + remainingTime + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", keepTime='" + keepTime + '\'' +
                '}';
    }
}
