/*
 * Sends a short text announcement and receives replies over one UDP socket bound to port 9160 on
 * the wlan0 interface, using the broadcast address 255.255.255.255. The socket, target address and
 * bind flag are static, so all instances share them, and each constructor call replaces the shared
 * socket. When setup fails, send and receive skip all I/O, and receive returns null.
 */
package com.alnolor.wifiencoder.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

public class MulticastUtils {

    private WifiManager wifiManager;
    private static MulticastSocket multicastSocket;
    private static InetAddress inetAddress;
    /**
     * True only after the constructor has bound the socket, set the interface and resolved the
     * target. send and receive check it before touching the socket.
     */
    private static boolean isBind;

    public MulticastUtils(Context context){
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            multicastSocket = new MulticastSocket(null);
            // Address reuse must be enabled before binding, so the socket is created unbound with
            // a null address and bound afterwards.
            multicastSocket.setReuseAddress(true);
            multicastSocket.bind(new InetSocketAddress(9160));
            multicastSocket.setNetworkInterface(NetworkInterface.getByName("wlan0"));
            inetAddress = InetAddress.getByName("255.255.255.255");
            isBind = true;
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure, the partly built socket is closed and cleared, so later calls
            // find no socket and skip I/O.
            if(multicastSocket != null){
                multicastSocket.close();
                multicastSocket = null;
            }
            isBind = false;
        }
    }

    public void send(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("v=1").append("\r\n");
        stringBuilder.append("m=0").append("\r\n");
        stringBuilder.append("i=1").append("\r\n");
        stringBuilder.append("c=").append(getWifiAddress()).append("\r\n");
        Log.e("daydaytoplogs", "S=" + stringBuilder.toString());
        send(stringBuilder.toString(),null);
    }

    private void send(String buf,String address){
        try {
            DatagramPacket datagramPacket;
            int port = 9160;
            // A null address sends to the shared broadcast address. Otherwise the given host is
            // resolved and sent to on the same port.
            if(address == null){
                datagramPacket = new DatagramPacket(buf.getBytes(),buf.length(),inetAddress,port);
            }else {
                datagramPacket = new DatagramPacket(buf.getBytes(), buf.length(), InetAddress.getByName(address), port);
            }
            if(isBind && multicastSocket != null){
                multicastSocket.send(datagramPacket);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public DatagramPacket receive(){
        Log.e("daydaytoplogs","receive");
        DatagramPacket packet = null;
        if(isBind && multicastSocket != null){
            byte[] bf = new byte[1024];
            packet = new DatagramPacket(bf,bf.length);
            try {
                // Blocks until a datagram of up to 1024 bytes arrives; no timeout is set on this
                // socket.
                multicastSocket.receive(packet);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return packet;
    }

    public String getWifiAddress(){
        String wifiIpAddress = null;
        if(wifiManager.isWifiEnabled()){
            int address = wifiManager.getConnectionInfo().getIpAddress();
            // The int holds the IPv4 octets lowest byte first, so it is read from the low end,
            // with each shift masked by 0xff. For example, 0x1401A8C0 gives 192.168.1.20.
            wifiIpAddress = (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + "."
                    + (address >> 24 & 0xff);
        }
        return wifiIpAddress;
    }
}
