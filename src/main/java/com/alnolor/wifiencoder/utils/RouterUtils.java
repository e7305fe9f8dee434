/*
 * Drives the router's settings page through form posts to RouterConstant.getRouterSetModel(), plus
 * one authenticated GET for network status. Most methods post a FormBody via
 * HttpClient.httpPostMethodByAuthenticator. The reboot pair instead builds full requests with a
 * fixed Basic Authorization header and sends them through HttpClient.httpPostMethod. A reboot is
 * two posts in order: rebootRouter sends Reboot, and only if the reply holds the confirmation key
 * does goRebootRouter send goReboot five seconds later. Caught failures are printed and swallowed,
 * so callers see false, null or a normal return.
 */
package com.alnolor.wifiencoder.utils;

import android.util.Log;

import com.alnolor.wifiencoder.constant.RouterConstant;
import com.alnolor.wifiencoder.http.HttpClient;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RouterUtils {

    /**
     * Posts the wlan_security form with WPA2PSK auth, AES as the WPA cipher and the new key in
     * WPAPSK1; every other field is a fixed value. An IOException is only printed, so the caller
     * gets no sign of failure.
     */
    public static void changeWifiPassword(String password) {
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "Apply")
                .add("AuthMode", "WPA2PSK")
                .add("DefaultKeyID", "1")
                .add("EncrypType", "NONE")
                .add("idle_timeout_interval", "0")
                .add("Key1Str1", "**********")
                .add("Key1Type", "0")
                .add("Key2Str1", "**********")
                .add("Key2Type", "0")
                .add("Key3Str1", "**********")
                .add("Key3Type", "0")
                .add("Key4Str1", "**********")
                .add("Key4Type", "0")
                .add("PMKCachePeriod", "10")
                .add("PreAuth", "0")
                .add("RADIUS_Key", "")
                .add("RADIUS_Port", "1812")
                .add("RADIUS_Server", "")
                .add("RekeyInterval", "3600")
                .add("session_timeout_interval", "0")
                .add("submit_button", "wlan_security")
                .add("wl_wep_len", "0")
                .add("WPAEncrypType", "AES")
                .add("WPAPSK1", password)
                .build();
        try {
            HttpClient.httpPostMethodByAuthenticator(RouterConstant.getRouterSetModel(), requestBody);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the router's work mode and the network it joins as a client; true when apply.cgi
     * accepted the post. The caller reboots the router afterwards.
     */
    public static boolean setRouterWorkMode(String basemode, String ssid, String bssid, String channel,
                                            String authMode, String encrypType, String password) {
        boolean flag = false;
        RequestBody requestBody = new FormBody.Builder()
                .add("submit_button", "st_workmode")
                .add("action", "Apply")
                .add("basemode", basemode)
                .add("ApCliSsid", ssid)
                .add("ApCliBssid", bssid)
                .add("ApCliChannel", channel)
                .add("ApCliAuthMode", authMode)
                .add("ApCliEncrypType", encrypType)
                .add("ApCliWPAPSK", password)
                .build();
        try {
            HttpClient.httpPostMethodByAuthenticator(RouterConstant.getRouterSetModel(), requestBody);
            // Set as soon as the post returns without an IOException; the response content is not
            // examined.
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Posts the Restore action and calls rebootRouter only if that post did not throw.
     * rebootRouter's result is dropped, so the caller cannot tell whether the reboot was
     * confirmed.
     */
    public static void resetRouter() {
        RequestBody requestBody = new FormBody.Builder()
                .add("submit_button", "st_factory")
                .add("change_action", "")
                .add("action", "Restore")
                .build();
        try {
            HttpClient.httpPostMethodByAuthenticator(RouterConstant.getRouterSetModel(), requestBody);
            rebootRouter();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the reply contains the confirmation key, and by then goRebootRouter
     * has already run, including its wait. An IOException or a reply without the key gives false
     * and no second post.
     */
    public static boolean rebootRouter() {
        boolean flag = false;
        RequestBody requestBody = new FormBody.Builder()
                .add("submit_button", "index")
                .add("change_action", "")
                .add("action", "Reboot")
                .build();
        // Built by hand with its own Authorization, form Content-Type and Accept headers rather
        // than going through httpPostMethodByAuthenticator.
        Request request = new Request.Builder()
                .url(RouterConstant.getRouterSetModel())
                .post(requestBody)
                .addHeader("Authorization", "Basic YWRtaW46YWRtaW4=")
                .addHeader("Connection", "keep-alive")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Upgrade-Insecure-Requests", "1")
                .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .build();
        try {
            String raw = HttpClient.httpPostMethod(request);
            // The router's reboot confirmation page contains this key
            if (raw.contains("share.wizardwaitfor10secs1")) {
                flag = true;
                goRebootRouter();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Second step of a reboot, reached from rebootRouter after confirmation; the body carries only
     * action=goReboot.
     */
    public static void goRebootRouter() {
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "goReboot")
                .build();
        Request request = new Request.Builder()
                .url(RouterConstant.getRouterSetModel())
                .post(requestBody)
                .addHeader("Authorization", "Basic YWRtaW46YWRtaW4=")
                .addHeader("Connection", "keep-alive")
                .addHeader("Content-Type", "text/plain;charset=UTF-8")
                .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .build();
        try {
            // Blocks the calling thread for 5000 ms before posting. Because the catch takes any
            // Exception, an interrupt during the wait skips the post and is only printed.
            Thread.sleep(5000L);
            HttpClient.httpPostMethod(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw status page from an authenticated GET, or null after an IOException; nothing
     * is parsed here.
     */
    public static String getStatusRouter() {
        String raw = null;
        Log.e("alnolorLogs", "getStatusRouter");
        try {
            raw = HttpClient.httpGetMethodByAuthenticator(RouterConstant.getRouterNetStatus(), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return raw;
    }

    public static boolean routerChangeIpAddress(String ipAddr3bit) {
        boolean flag = false;
        RequestBody requestBody = new FormBody.Builder()
                .add("action", "Apply")
                .add("change_action", "")
                .add("dhcp_enable", "1")
                .add("dhcp_server_enable", "1")
                .add("dhcp_start", "192.168." + ipAddr3bit + ".2")
                .add("dhcp_end", "192.168." + ipAddr3bit + ".254")
                .add("dhcp_lease", "1440")
                .add("lan_ipaddr", "192.168." + ipAddr3bit + ".1")
                .add("lan_netmask", "255.255.255.0")
                .add("submit_button", "LAN_DHCPS")
                .build();
        try {
            HttpClient.httpPostMethodByAuthenticator(RouterConstant.getRouterSetModel(), requestBody);
            // The result is rebootRouter's: true only when the reboot was confirmed. Any
            // Exception, runtime ones included, leaves it false.
            flag = rebootRouter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
