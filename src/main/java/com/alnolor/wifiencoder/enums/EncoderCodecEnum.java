/*
 * Holds string keys returned by toString. Every key equals its constant name except timestamp,
 * whose key is "_", so code that needs the key string must use toString, not name().
 */
package com.alnolor.wifiencoder.enums;

public enum EncoderCodecEnum {
    enc_type("enc_type"),

    method("method"),

    fps("fps"),

    gop("gop"),

    rcmod("rcmod"),

    bitrate("bitrate"),

    fluctuate("fluctuate"),

    minqp("minqp"),

    maxqp("maxqp"),

    maxbitrate("maxbitrate"),

    onvif_sle("onvif_sle"),

    iot_sle("iot_sle"),

    input("input"),

    width("width"),

    height("height"),

    des_width("des_width"),

    des_height("des_height"),

    http("http"),

    name("name"),

    sle("sle"),

    port("port"),

    rtsp("rtsp"),

    type("type"),

    mode("mode"),

    mul("mul"),

    ip("ip"),

    text0("text0"),

    x("x"),

    y("y"),

    size("size"),

    txt("txt"),

    alpha("alpha"),

    color("color"),

    bg("bg"),

    text1("text1"),

    bmp0("bmp0"),

    bmp1("bmp1"),

    bmp2("bmp2"),

    rtmp("rtmp"),

    rtmp_server_ip("rtmp_server_ip"),

    rtmp_server_port("rtmp_server_port"),

    rtmp_app_name("rtmp_app_name"),

    rtmp_enable("rtmp_enable"),

    rtmp_stream_name("rtmp_stream_name"),

    rtmp_server_user("rtmp_server_user"),

    rtmp_server_pwd("rtmp_server_pwd"),

    attr("attr"),

    //Attr
    luma("luma"),

    contr("contr"),

    hue("hue"),

    satu("satu"),

    onvif_enable("onvif_enable"),

    /**
     * Key "_" is the same parameter name that EncoderConstant.getSetSysReboot fills with
     * System.currentTimeMillis().
     */
    timestamp("_");


    private EncoderCodecEnum(String key) {
        this.key = key;
    }

    /**
     * Calling name() instead would give "timestamp" for this constant, not the "_" key.
     */
    public String toString() {
        return this.key;
    }

    private String key;


}
