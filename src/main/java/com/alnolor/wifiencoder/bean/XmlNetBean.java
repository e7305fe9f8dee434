/*
 * Maps network settings to and from XML through XStream: a group of unaliased address fields, then
 * the wifi_ and wifi_ap_ groups, each field under a snake_case alias. Every value is a String
 * except netType, which XStream converts to an int, so absent elements leave strings null and
 * netType 0. Getters and setters copy nothing and check nothing, and toString prints every field.
 */
package com.alnolor.wifiencoder.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class XmlNetBean {
    /**
     * The first seven fields have no alias, so their XML element names are the field names exactly
     * as written, such as dns0 and dns1.
     */
    private String ip;
    private String mask;
    private String gateway;
    private String dns0;
    private String dns1;
    private String mac;
    private String dhcp;
    /**
     * netType is the only int here; XStream parses its element text as an int, so an empty or
     * non-numeric value makes the conversion fail instead of being stored, while an absent element
     * leaves 0.
     */
    @XStreamAlias("net_type")
    private int netType;
    /**
     * From here on every field carries a lower snake_case alias, so the Java camelCase name and
     * the XML element name differ, and renaming the Java field leaves the XML unchanged as long as
     * the alias stays the same.
     */
    @XStreamAlias("wifi_dhcp")
    private String wifiDhcp;
    @XStreamAlias("wifi_exist")
    private String wifiExist;
    @XStreamAlias("wifi_ip")
    private String wifiIp;
    @XStreamAlias("wifi_netmask")
    private String wifiNetmask;
    @XStreamAlias("wifi_essid")
    private String wifiEssid;
    @XStreamAlias("wifi_psk")
    private String wifiPsk;
    @XStreamAlias("wifi_gateway")
    private String wifiGateway;
    @XStreamAlias("wifi_type")
    private String wifiType;

    /**
     * The wifi_ap_ fields are independent strings; nothing here keeps, for example, wifiApStartip
     * and wifiApEndip inside the subnet given by wifiApIp and wifiApNetmask.
     */
    @XStreamAlias("wifi_ap_rate")
    private String wifiApRate;
    @XStreamAlias("wifi_ap_ip")
    private String wifiApIp;
    @XStreamAlias("wifi_ap_netmask")
    private String wifiApNetmask;
    @XStreamAlias("wifi_ap_essid")
    private String wifiApEssid;
    @XStreamAlias("wifi_ap_psk")
    private String wifiApPsk;

    @XStreamAlias("wifi_ap_type")
    private String wifiApType;
    @XStreamAlias("wifi_ap_startip")
    private String wifiApStartip;
    @XStreamAlias("wifi_ap_endip")
    private String wifiApEndip;
    @XStreamAlias("wifi_status")
    private String wifiStatus;

    /**
     * Getters hand back the stored String itself; since String is immutable, callers cannot alter
     * this bean through the returned value.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns0() {
        return dns0;
    }

    public void setDns0(String dns0) {
        this.dns0 = dns0;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDhcp() {
        return dhcp;
    }

    public void setDhcp(String dhcp) {
        this.dhcp = dhcp;
    }

    public int getNetType() {
        return netType;
    }

    /**
     * Accepts any int; no check ties netType to the fields in either wifi group.
     */
    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getWifiDhcp() {
        return wifiDhcp;
    }

    /**
     * Setters store the value as given; flags and addresses are neither validated nor converted.
     */
    public void setWifiDhcp(String wifiDhcp) {
        this.wifiDhcp = wifiDhcp;
    }

    public String getWifiExist() {
        return wifiExist;
    }

    public void setWifiExist(String wifiExist) {
        this.wifiExist = wifiExist;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public String getWifiNetmask() {
        return wifiNetmask;
    }

    public void setWifiNetmask(String wifiNetmask) {
        this.wifiNetmask = wifiNetmask;
    }

    public String getWifiEssid() {
        return wifiEssid;
    }

    public void setWifiEssid(String wifiEssid) {
        this.wifiEssid = wifiEssid;
    }

    public String getWifiPsk() {
        return wifiPsk;
    }

    public void setWifiPsk(String wifiPsk) {
        this.wifiPsk = wifiPsk;
    }

    public String getWifiGateway() {
        return wifiGateway;
    }

    public void setWifiGateway(String wifiGateway) {
        this.wifiGateway = wifiGateway;
    }

    public String getWifiType() {
        return wifiType;
    }

    public void setWifiType(String wifiType) {
        this.wifiType = wifiType;
    }

    public String getWifiApRate() {
        return wifiApRate;
    }

    public void setWifiApRate(String wifiApRate) {
        this.wifiApRate = wifiApRate;
    }

    public String getWifiApIp() {
        return wifiApIp;
    }

    public void setWifiApIp(String wifiApIp) {
        this.wifiApIp = wifiApIp;
    }

    public String getWifiApNetmask() {
        return wifiApNetmask;
    }

    public void setWifiApNetmask(String wifiApNetmask) {
        this.wifiApNetmask = wifiApNetmask;
    }

    public String getWifiApEssid() {
        return wifiApEssid;
    }

    public void setWifiApEssid(String wifiApEssid) {
        this.wifiApEssid = wifiApEssid;
    }

    public String getWifiApPsk() {
        return wifiApPsk;
    }

    public void setWifiApPsk(String wifiApPsk) {
        this.wifiApPsk = wifiApPsk;
    }

    public String getWifiApType() {
        return wifiApType;
    }

    public void setWifiApType(String wifiApType) {
        this.wifiApType = wifiApType;
    }

    public String getWifiApStartip() {
        return wifiApStartip;
    }

    public void setWifiApStartip(String wifiApStartip) {
        this.wifiApStartip = wifiApStartip;
    }

    public String getWifiApEndip() {
        return wifiApEndip;
    }

    public void setWifiApEndip(String wifiApEndip) {
        this.wifiApEndip = wifiApEndip;
    }

    public String getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    /**
     * netType is wrapped in quotes like the String fields although it is an int, so an unset
     * netType prints as netType='0' while an unset String field prints as 'null', which keeps the
     * two cases apart in logs.
     */
    @Override
    public String toString() {
        return "XmlNetBean{" +
                "ip='" + ip + '\'' +
                ", mask='" + mask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", dns0='" + dns0 + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", mac='" + mac + '\'' +
                ", dhcp='" + dhcp + '\'' +
                ", netType='" + netType + '\'' +
                ", wifiDhcp='" + wifiDhcp + '\'' +
                ", wifiExist='" + wifiExist + '\'' +
                ", wifiIp='" + wifiIp + '\'' +
                ", wifiNetmask='" + wifiNetmask + '\'' +
                ", wifiEssid='" + wifiEssid + '\'' +
                ", wifiPsk='" + wifiPsk + '\'' +
                ", wifiGateway='" + wifiGateway + '\'' +
                ", wifiType='" + wifiType + '\'' +
                ", wifiApRate='" + wifiApRate + '\'' +
                ", wifiApIp='" + wifiApIp + '\'' +
                ", wifiApNetmask='" + wifiApNetmask + '\'' +
                ", wifiApEssid='" + wifiApEssid + '\'' +
                ", wifiApPsk='" + wifiApPsk + '\'' +
                ", wifiApType='" + wifiApType + '\'' +
                ", wifiApStartip='" + wifiApStartip + '\'' +
                ", wifiApEndip='" + wifiApEndip + '\'' +
                ", wifiStatus='" + wifiStatus + '\'' +
                '}';
    }
}
