/*
 * Maps an audio settings element to and from XML through XStream, with every value kept as a
 * String. When XStream processes these annotations, fields carrying an XStreamAlias use the alias
 * as their element name, while the rest, such as bitrate and resample, use the Java field name
 * itself, so renaming an unaliased field changes which XML element it binds to.
 */
package com.alnolor.wifiencoder.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class XmlAudioBean {
    private String bitrate;// 比特率
    @XStreamAlias("enc_type")
    private String encType;// Audio encode type
    private String resample;// 重采样
    /**
     * The alias audioType differs from the field name audio_type, so the XML element name and the
     * Java accessor names diverge; XML built or read by hand must use the alias.
     */
    @XStreamAlias("audioType")
    private String audio_type;// 音频输入类型
    @XStreamAlias("audioGain")
    private String audio_gain;// 音频增益
    @XStreamAlias("onvifType")
    private String onvif_type;// onvif推流编码
    @XStreamAlias("sampleCheck")
    private String sample_check;// 音频采样计算
    /**
     * There is no getter or setter for analogSample; XStream reads and writes fields directly by
     * reflection, so this value is still filled from XML, written back out, and shown by toString.
     */
    @XStreamAlias("analog_sample")
    private String analogSample;// 模拟音频采样
    @XStreamAlias("audio_interface")
    private String audioInterface;// 音频接口


    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getEncType() {
        return encType;
    }

    public void setEncType(String encType) {
        this.encType = encType;
    }

    public String getResample() {
        return resample;
    }

    public void setResample(String resample) {
        this.resample = resample;
    }

    public String getAudio_type() {
        return audio_type;
    }

    public void setAudio_type(String audio_type) {
        this.audio_type = audio_type;
    }

    public String getAudio_gain() {
        return audio_gain;
    }

    public void setAudio_gain(String audio_gain) {
        this.audio_gain = audio_gain;
    }

    public String getOnvif_type() {
        return onvif_type;
    }

    public void setOnvif_type(String onvif_type) {
        this.onvif_type = onvif_type;
    }

    public String getSample_check() {
        return sample_check;
    }

    public void setSample_check(String sample_check) {
        this.sample_check = sample_check;
    }

    public String getAudioInterface() {
        return audioInterface;
    }

    public void setAudioInterface(String audioInterface) {
        this.audioInterface = audioInterface;
    }

    @Override
    public String toString() {
        return "XmlAudioBean{" +
                "bitrate='" + bitrate + '\'' +
                ", encType='" + encType + '\'' +
                ", resample='" + resample + '\'' +
                ", audio_type='" + audio_type + '\'' +
                ", audio_gain='" + audio_gain + '\'' +
                ", onvif_type='" + onvif_type + '\'' +
                ", sample_check='" + sample_check + '\'' +
                ", analogSample='" + analogSample + '\'' +
                ", audioInterface='" + audioInterface + '\'' +
                '}';
    }
}
