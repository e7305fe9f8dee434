package com.alnolor.wifiencoder.constant;

public class EncoderConstant {

    /**
     * Inserted verbatim as the host of every URL below; a null here yields the literal text "null"
     * inside each URL.
     */
    private static String encoderAddress = "192.168.188.31";

    public static String getEncoderAddress() {
        return encoderAddress;
    }

    public static void setEncoderAddress(String encoderAddress) {
        // No check or trimming is done, and there is no synchronization around this static write.
        EncoderConstant.encoderAddress = encoderAddress;
    }

    private static String getStatus;

    public static String getGetStatus() {
        return "http://" + encoderAddress + "/cgi-bin/get_status.cgi";
    }

    private static String getCodecCh0;

    public static String getGetCodecCh0() {
        return "http://" + encoderAddress + "/cgi-bin/get_codec.cgi?ch=0";
    }

    private static String getCodecCh1;

    private static String setCodec;

    private static String getNet;

    private static String setNet;

    private static String setSysReboot;

    private static String setSysDefault;

    private static String setSysGetInfo;

    private static String setAttr;

    private static String getAudio;

    private static String setAudio;

    public static String getGetCodecCh1() {
        return "http://" + encoderAddress + "/cgi-bin/get_codec.cgi?ch=1";
    }

    public static String getSetCodec() {
        return "http://" + encoderAddress + "/cgi-bin/set_codec.cgi";
    }

    public static String getGetNet() {
        return "http://" + encoderAddress + "/cgi-bin/get_net.cgi";
    }

    public static String getSetNet() {
        return "http://" + encoderAddress + "/cgi-bin/set_net.cgi";
    }

    public static String getSetSysReboot() {
        // Appends the current time in milliseconds as the "_" parameter, so each call returns a
        // different URL, unlike the other getters, which give the same string for the same host.
        return "http://" + encoderAddress + "/cgi-bin/set_sys.cgi?type=reboot&_=" + System.currentTimeMillis();
    }

    public static String getSetSysDefault() {
        return "http://" + encoderAddress + "/cgi-bin/set_sys.cgi?type=default";
    }

    public static String getSetSysGetInfo() {
        return "http://" + encoderAddress + "/cgi-bin/set_sys.cgi?type=get_info";
    }

    public static String getSetAttr() {
        return "http://" + encoderAddress + "/cgi-bin/set_attr.cgi";
    }

    public static String getGetAudio() {
        return "http://" + encoderAddress + "/cgi-bin/get_audio.cgi";
    }

    public static String getSetAudio() {
        return "http://" + encoderAddress + "/cgi-bin/set_audio.cgi";
    }

    public static String getUploadBmp(String channel,String index) {

        // channel and index are spliced into the script name as given, while the ch query value
        // stays 0 whatever channel is passed.
        return "http://" + encoderAddress + "/cgi-bin/upload_bmp"+channel+"_"+index+".cgi?&ch=0";//upload_bmp1_0.cgi?&ch=0
    }

    public static String getSetOSD() {
        return "http://" + encoderAddress + "/cgi-bin/set_osd.cgi";
    }



}
