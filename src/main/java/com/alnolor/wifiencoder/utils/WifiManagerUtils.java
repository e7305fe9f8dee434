/*
 * Wraps the system WifiManager to scan for, join and hold Wi-Fi networks. The constructor gets the
 * service and prepares a WifiLock without reference counting. connectWifi turns Wi-Fi on if needed
 * and waits out the enabling state. It then reuses a saved configuration for the SSID or adds a
 * new WPA one, and enables it. The last requested SSID and password live in static fields shared
 * by all instances, so the no-argument connectWifi repeats the most recent target. Scan results
 * are narrowed by SSID prefix, and SSIDs are compared in the quoted form the platform reports.
 */
package com.alnolor.wifiencoder.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.alnolor.wifiencoder.event.EventAction;
import com.alnolor.wifiencoder.event.MessageEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * WIFI工具类
 */
public class WifiManagerUtils {
    private WifiManager mWifiManager;
    private WifiManager.WifiLock eWifiLock;
    /**
     * Last target given to connectWifi(ssid, password). Because these fields are static, one
     * instance can set them and another can read them through the no-argument overload; they are
     * null until the first such call.
     */
    public static String connectSSID;
    public static String connectPassword;

    /**
     * 构造方法
     */
    public WifiManagerUtils(Context context) {
        this.mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        createWifiLock(context);
    }

    /**
     * 创建WifiLock
     */
    private void createWifiLock(Context context){
        eWifiLock = this.mWifiManager.createWifiLock("wifiLock");
        if(eWifiLock != null) {
            // With reference counting off, a single release() drops the lock no matter how many
            // acquire() calls came before.
            eWifiLock.setReferenceCounted(false);
        }
    }

    /**
     * 锁定WifiLock
     */
    public void wifiLockAcquire() {
        if(eWifiLock != null) {
           eWifiLock.acquire();
        }
    }

    /**
     * 解锁WifiLock
     */
    public void wifiLockRelease() {
        if(eWifiLock != null) {
           eWifiLock.release();
        }
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        this.mWifiManager.startScan();
    }

    /**
     * 获取扫描结果
     */
    public List<ScanResult> getScanResults() {
        // startScan only requests a scan and returns at once; getScanResults reads what the system
        // already holds, so the list may come from an earlier scan.
        this.mWifiManager.startScan();
        List<ScanResult> scan_result_old = this.mWifiManager.getScanResults();
        List<ScanResult> scan_result_new = new ArrayList<ScanResult>();
        for (ScanResult result_tmp: scan_result_old) {
            // Case-sensitive prefix test: "Wifi-1234" and "live-A" are kept, while "MyWifi-1" and
            // "wifi-1" are dropped.
            if(result_tmp.SSID.startsWith("Wifi-") || result_tmp.SSID.startsWith("live-")){
                scan_result_new.add(result_tmp);
            }
        }
        return scan_result_new;
    }

    /**
     * 得到当前WIFI SSID
     */
    public String getCurrentSSID() {
        // The platform wraps a UTF-8 SSID in double quotes, which is why the comparisons in this
        // class add quotes around the plain name.
        return this.mWifiManager.getConnectionInfo().getSSID();
    }

    /**
     * 得到当前WIFI IP地址
     */
    public String getIpAddress() {
        String ips = null;
        try {
            // The int holds the IPv4 address with the first octet in the lowest byte. For example,
            // 0x0101A8C0 yields 192.168.1.1. Masking with 255 after each shift strips sign
            // extension, so a top byte of 128 or more still prints correctly.
            int ipAddress = this.mWifiManager.getConnectionInfo().getIpAddress();
            ips = (ipAddress & 255) + "." +
                    (ipAddress >> 8 & 255) + "." +
                    (ipAddress >> 16 & 255) + "." +
                    (ipAddress >> 24 & 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ips;
    }

    /**
     * 关闭连接
     */
    public void disableNetwork(int netid){
        // Marks the saved network as no longer a candidate for joining, then drops the current
        // association.
        this.mWifiManager.disableNetwork(netid);
        this.mWifiManager.disconnect();
    }

    /**
     * 连接WIFI，全局设置参数有效
     */
    public boolean connectWifi() {
        return connectWifi(connectSSID, connectPassword);
    }

    /**
     * 连接WiFi，返回是否连接成功
     */
    public boolean connectWifi(String ssid, String password) {
        // The target is stored before any attempt, so even a failed one is what the no-argument
        // overload retries.
        connectSSID = ssid;
        connectPassword = password;
        boolean connectStatus = true;
        Log.e("onMessageMainEvent", "connectSSID=" + connectSSID);
        // getCurrentSSID returns a quoted name, so the target is quoted before the two are
        // compared.
        if (this.getCurrentSSID().equals("\"" + ssid + "\"")) {
            // Already on the target network: a network-changed event is posted and true is returned
            // without reconnecting.
            EventBus.getDefault().post(new MessageEvent(EventAction.NETWORK_STATE_CHANGED, ""));
        } else {
            if(!this.openWifi()) {
                connectStatus = false;
            } else {
                // Polls every 100 ms until the state leaves ENABLING, with no time limit. An
                // interrupt is printed and polling continues.
                while (this.mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                WifiConfiguration tempConfig = this.searchWifiConfiguration(ssid);
                int netID;
                if (tempConfig != null) {
                    netID = tempConfig.networkId;
                } else {
                    // With no saved profile, a WPA profile is built and added. addNetwork returns
                    // -1 on failure, and enableNetwork then rejects that id, which gives false.
                    WifiConfiguration wifiConfig = this.createWifiConfiguration(ssid, password, WifiCipherType.WPA);
                    netID = this.mWifiManager.addNetwork(wifiConfig);
                }
                // Passing true also disables the other configured networks so the device connects
                // to this one. The result says whether the request was accepted, not that the link
                // is up.
                connectStatus = this.mWifiManager.enableNetwork(netID, true);
                Log.e("onMessageMainEvent", "enableNetwork=" + connectStatus);
            }
        }
        return connectStatus;
    }

    /**
     * 打开WIFI设备
     */
    private boolean openWifi() {
        boolean bRet = true;
        if (!this.mWifiManager.isWifiEnabled()) {
            bRet = this.mWifiManager.setWifiEnabled(true);
        }
        return bRet;
    }

    /**
     * 查找SSID是否存在曾经连接过
     */
    private WifiConfiguration searchWifiConfiguration(String ssid) {
        // Returns the first saved configuration whose SSID equals the quoted form of ssid, or null
        // when none matches.
        List<WifiConfiguration> configurationList = this.mWifiManager.getConfiguredNetworks();
        Iterator<WifiConfiguration> iterator = configurationList.iterator();
        while (iterator.hasNext()) {
            WifiConfiguration wifiConfiguration = iterator.next();
            if (wifiConfiguration.SSID.equals("\"" + ssid + "\"")) {
                return wifiConfiguration;
            }
        }
        return null;
    }

    /**
     * 根据ssid和pwd以及加密方式生成
     */
    private WifiConfiguration createWifiConfiguration(String SSID, String password, WifiCipherType cipherType) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // All bitsets are cleared so that only the bits set below take effect. The enum value
        // matches exactly one of the three branches.
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.SSID = "\"" + SSID + "\"";
        if (cipherType == WifiCipherType.OPEN) {
            wifiConfiguration.wepKeys[0] = "";
            // Open network: no key management and an empty first WEP key.
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (cipherType == WifiCipherType.WEP) {
            wifiConfiguration.preSharedKey = "\"" + password + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (cipherType == WifiCipherType.WPA) {
            // A quoted preSharedKey is read as an ASCII passphrase rather than hex. hiddenSSID
            // makes the system probe for this SSID by name.
            wifiConfiguration.preSharedKey = "\"" + password + "\"";
            wifiConfiguration.hiddenSSID = true;
        }
        return wifiConfiguration;
    }

    /**
     * 枚举加密方式
     */
    public enum WifiCipherType {
        OPEN,
        WEP,
        WPA
    }

}
