/*
 * Looks for a device on the local network by sending one fixed UDP datagram to a settable
 * broadcast address on port 8010, then waiting up to three seconds for a single reply. The reply
 * bytes become text in which each run of zero bytes collapses to one '-' separator. The second and
 * third fields of that text, together with the sender's IP address, form a BroadcastScanResult.
 * Any failure, including a timeout, makes send return null.
 */
package com.alnolor.wifiencoder.utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class BroadcastUtil {

    /**
     * Payload sent unchanged on every call to send.
     */
    private static byte[] sendMessage = new byte[]{(byte) 33,(byte)0x33,(byte)0x12,(byte)0x34,(byte)0x11,(byte)0x0,(byte)0x0,(byte)0x0};

    /**
     * Static target shared by all callers. setBroadcastAddress changes it for every later send.
     */
    private static String broadcastAddress = "255.255.255.255";

    public static String getBroadcastAddress() {
        return broadcastAddress;
    }

    public static void setBroadcastAddress(String broadcastAddress) {
        BroadcastUtil.broadcastAddress = broadcastAddress;
    }

    public static BroadcastScanResult send(){
        //定义Socket和结果
        DatagramSocket datagramSocket = null;
        BroadcastScanResult result = null;
        try{
            //创建Socket连接和设定超时时间
            datagramSocket = new DatagramSocket();
            // If no reply arrives within three seconds, receive throws, the catch logs the
            // exception, and send returns null.
            datagramSocket.setSoTimeout(3000);
            //创建地址和数据包
            InetAddress inetAddress = InetAddress.getByName(broadcastAddress);
            DatagramPacket dpSend = new DatagramPacket(sendMessage,sendMessage.length,inetAddress,8010);
            //发送数据
            datagramSocket.send(dpSend);
            //准备接收
            byte[] bytes = new byte[64];
            DatagramPacket dpReceive = new DatagramPacket(bytes,bytes.length);
            datagramSocket.receive(dpReceive);
            //处理接收数据的类容
            if(dpReceive.getData() != null){
                StringBuilder sb = new StringBuilder();
                for (byte b : dpReceive.getData()) {
                    // A '-' is appended only when the last character is not already '-', so
                    // consecutive zero bytes produce one separator.
                    if(b == 0x0){
                        if(sb.charAt(sb.length() - 1) != '-'){
                            sb.append("-");
                        }
                    }else {
                        sb.append((char)b);
                    }
                }
                String resultMessage = sb.toString();
                // Splits the text between the first and last '-' on '-'; the field before the
                // first '-' is dropped. Example: bytes A,0,B,0,C,0,D,0,0 build "A-B-C-D-". The
                // middle part "B-C-D" splits into [B, C, D], so the serial is C and the MAC is D.
                String[] mess = resultMessage.substring(resultMessage.indexOf("-") + 1,resultMessage.lastIndexOf("-")).split("-");
                // A reply with fewer than three middle fields throws an index error, which the
                // catch absorbs, so the result stays null.
                result = new BroadcastScanResult(dpReceive.getAddress().getHostAddress(),mess[1],mess[2]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The socket is closed on every path, including timeouts and parse errors.
            if(datagramSocket != null){
                datagramSocket.close();
            }
        }
        return result;
    }

    /**
     * Holds the replying host's address string and the serial and MAC fields parsed from its
     * reply, all changeable through setters.
     */
    public static class BroadcastScanResult{
        private String address;
        private String serial;
        private String mac;

        public BroadcastScanResult(String address, String serial, String mac) {
            this.address = address;
            this.serial = serial;
            this.mac = mac;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
