/*
 * Builds the router's page and CGI URLs from a shared, mutable static host in the same way as the
 * encoder URLs: each getter reads the host at call time, so setRouterAddress affects only later
 * calls.
 */
package com.alnolor.wifiencoder.constant;

public class RouterConstant {

    private static String routerAddress = "192.168.188.1";

    public static String getRouterAddress() {
        return routerAddress;
    }

    public static void setRouterAddress(String routerAddress) {
        // No validation is done; the new host is used verbatim.
        RouterConstant.routerAddress = routerAddress;
    }

    private static String routerNetStatus;

    private static String routerGetModel;

    private static String routerSetModel;

    private static String routerWifiScan;

    public static String getRouterNetStatus() {
        return "http://" + routerAddress + "/index.asp";
    }

    public static String getRouterGetModel() {
        return "http://" + routerAddress + "/st_workmode.asp";
    }

    public static String getRouterSetModel() {
        return "http://" + routerAddress + "/apply.cgi";
    }

    public static String getRouterWifiScan() {
        return "http://" + routerAddress + "/scan_wireless.asp";
    }

}
