/*
 * Maps one video channel element to and from XML through XStream: encoding parameters are flat
 * fields, and the remaining fields are nested beans that XStream fills from the child element
 * named after each field. Numeric parameters are ints, so an absent element leaves its field at 0,
 * and text that does not parse as an int makes XStream's conversion fail rather than being stored.
 * The nested beans and rcmod stay null when their element is absent. Aliased fields take the alias
 * as element name; the others use the field name as written.
 */
package com.alnolor.wifiencoder.bean;

import com.alnolor.wifiencoder.bean.channel.ChannelAttrBean;
import com.alnolor.wifiencoder.bean.channel.ChannelBmpBean;
import com.alnolor.wifiencoder.bean.channel.ChannelHlsBean;
import com.alnolor.wifiencoder.bean.channel.ChannelHttpBean;
import com.alnolor.wifiencoder.bean.channel.ChannelInputBean;
import com.alnolor.wifiencoder.bean.channel.ChannelMulBean;
import com.alnolor.wifiencoder.bean.channel.ChannelRtmpBean;
import com.alnolor.wifiencoder.bean.channel.ChannelRtspBean;
import com.alnolor.wifiencoder.bean.channel.ChannelTextBean;
import com.thoughtworks.xstream.annotations.XStreamAlias;

public class XmlChannelBean {
    /**
     * The alias enc_type is the element name, so renaming the Java field leaves the XML unchanged
     * while changing the alias does not.
     */
    @XStreamAlias("enc_type")
    private int encType;// 编码方式
    private int method;// 编码器算法
    private int fps;// 帧率
    private int gop;// 门限

    /**
     * Unlike the numeric fields around it, rcmod is a String, so its value arrives as raw text and
     * is null, not 0, when its element is absent.
     */
    private String rcmod;
    private int bitrate;// 比特率
    private int fluctuate;// 浮动范围
    private int minqp;// 最小值QP
    private int maxqp;// 最大值QP
    private int maxbitrate;// 比特范围
    @XStreamAlias("onvif_sle")
    private int onvifSle;// onvif码流编号
    @XStreamAlias("iot_sle")
    private int iotSle;// IOT码流编号
    @XStreamAlias("video_rotate")
    private int videoRotate;//视频旋转
    private ChannelInputBean input;//channel input属性
    private ChannelHttpBean http;//channel http属性
    private ChannelHlsBean hls;//channel hls属性
    private ChannelRtspBean rtsp;//channel rtsp属性
    private ChannelMulBean mul;//channel mul属性
    /**
     * text0 and text1 share ChannelTextBean, and bmp0 to bmp2 share ChannelBmpBean; only the digit
     * suffix in the field name tells their XML elements apart, so these names must match the
     * element names exactly.
     */
    private ChannelTextBean text0;//channel text0属性
    private ChannelTextBean text1;//channel text1属性
    private ChannelBmpBean bmp0;//channel bmp0属性
    private ChannelBmpBean bmp1;//channel bmp1属性
    private ChannelBmpBean bmp2;//channel bmp2属性
    private ChannelRtmpBean rtmp;//channel rtmp属性

    private ChannelAttrBean attr;//channel attr属性

    public int getEncType() {
        return encType;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public String getRcmod() {
        return rcmod;
    }

    public void setRcmod(String rcmod) {
        this.rcmod = rcmod;
    }

    public int getBitrate() {
        return bitrate;
    }

    /**
     * Setters store the value as given, with no range check against fluctuate, minqp, maxqp or
     * maxbitrate, so any consistency between these fields is left to the caller.
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFluctuate() {
        return fluctuate;
    }

    public void setFluctuate(int fluctuate) {
        this.fluctuate = fluctuate;
    }

    public int getMinqp() {
        return minqp;
    }

    public void setMinqp(int minqp) {
        this.minqp = minqp;
    }

    public int getMaxqp() {
        return maxqp;
    }

    public void setMaxqp(int maxqp) {
        this.maxqp = maxqp;
    }

    public int getMaxbitrate() {
        return maxbitrate;
    }

    public void setMaxbitrate(int maxbitrate) {
        this.maxbitrate = maxbitrate;
    }

    public int getOnvifSle() {
        return onvifSle;
    }

    public void setOnvifSle(int onvifSle) {
        this.onvifSle = onvifSle;
    }

    public int getIotSle() {
        return iotSle;
    }

    public void setIotSle(int iotSle) {
        this.iotSle = iotSle;
    }

    public int getVideoRotate() {
        return videoRotate;
    }

    public void setVideoRotate(int videoRotate) {
        this.videoRotate = videoRotate;
    }

    /**
     * Returns the stored reference, not a copy, so the caller and this channel share one nested
     * object.
     */
    public ChannelInputBean getInput() {
        return input;
    }

    public void setInput(ChannelInputBean input) {
        this.input = input;
    }

    public ChannelHttpBean getHttp() {
        return http;
    }

    public void setHttp(ChannelHttpBean http) {
        this.http = http;
    }

    public ChannelHlsBean getHls() {
        return hls;
    }

    public void setHls(ChannelHlsBean hls) {
        this.hls = hls;
    }

    public ChannelRtspBean getRtsp() {
        return rtsp;
    }

    public void setRtsp(ChannelRtspBean rtsp) {
        this.rtsp = rtsp;
    }

    public ChannelMulBean getMul() {
        return mul;
    }

    public void setMul(ChannelMulBean mul) {
        this.mul = mul;
    }

    public ChannelTextBean getText0() {
        return text0;
    }

    public void setText0(ChannelTextBean text0) {
        this.text0 = text0;
    }

    public ChannelTextBean getText1() {
        return text1;
    }

    public void setText1(ChannelTextBean text1) {
        this.text1 = text1;
    }

    public ChannelBmpBean getBmp0() {
        return bmp0;
    }

    public void setBmp0(ChannelBmpBean bmp0) {
        this.bmp0 = bmp0;
    }

    public ChannelBmpBean getBmp1() {
        return bmp1;
    }

    public void setBmp1(ChannelBmpBean bmp1) {
        this.bmp1 = bmp1;
    }

    public ChannelBmpBean getBmp2() {
        return bmp2;
    }

    public void setBmp2(ChannelBmpBean bmp2) {
        this.bmp2 = bmp2;
    }

    public ChannelRtmpBean getRtmp() {
        return rtmp;
    }

    public void setRtmp(ChannelRtmpBean rtmp) {
        this.rtmp = rtmp;
    }

    public ChannelAttrBean getAttr() {
        return attr;
    }

    public void setAttr(ChannelAttrBean attr) {
        this.attr = attr;
    }

    /**
     * Primitive fields print bare while rcmod is quoted; each nested bean is printed through its
     * own toString, or as null when that block was never set.
     */
    @Override
    public String toString() {
        return "XmlChannelBean{" +
                "encType=" + encType +
                ", method=" + method +
                ", fps=" + fps +
                ", gop=" + gop +
                ", rcmod='" + rcmod + '\'' +
                ", bitrate=" + bitrate +
                ", fluctuate=" + fluctuate +
                ", minqp=" + minqp +
                ", maxqp=" + maxqp +
                ", maxbitrate=" + maxbitrate +
                ", onvifSle=" + onvifSle +
                ", iotSle=" + iotSle +
                ", videoRotate=" + videoRotate +
                ", input=" + input +
                ", http=" + http +
                ", hls=" + hls +
                ", rtsp=" + rtsp +
                ", mul=" + mul +
                ", text0=" + text0 +
                ", text1=" + text1 +
                ", bmp0=" + bmp0 +
                ", bmp1=" + bmp1 +
                ", bmp2=" + bmp2 +
                ", rtmp=" + rtmp +
                ", attr=" + attr +
                '}';
    }
}
