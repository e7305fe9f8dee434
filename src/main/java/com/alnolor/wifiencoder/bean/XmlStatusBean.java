/*
 * Carries one status record that XStream reads from or writes to XML. Each of the 22 fields maps
 * to one child element, named by its @XStreamAlias or, for lang, by the field name itself. Values
 * are stored as they arrive, with no parsing or checks, so string fields keep whatever text the
 * element held and the two int fields need numeric text. The class only pairs getters with setters
 * and shares no state between them. toString gives a one-line dump of every field.
 */
package com.alnolor.wifiencoder.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class XmlStatusBean {
    /**
     * These aliases take effect only once XStream has processed this class's annotations, either
     * through processAnnotations or through autodetection. Until then, elements are matched
     * against the Java field names such as inputTypeExt instead of names such as input_type_ext.
     */
    @XStreamAlias("input_type_ext")
    private String inputTypeExt;
    @XStreamAlias("input_video_ext")
    private String inputVideoExt;
    @XStreamAlias("input_audio_ext")
    private String inputAudioExt;
    /**
     * This field has no alias, so the XML element must be named lang exactly. Being an int with no
     * initializer, it reads as 0 when the element is absent.
     */
    private int lang;
    @XStreamAlias("input_type")
    private String inputType;
    @XStreamAlias("input_audio")
    private String inputAudio;
    @XStreamAlias("input_video")
    private String inputVideo;
    /**
     * Output video is held in three indexed slots, 0 to 2, each a separate field. Supporting
     * another index needs a new field, alias, getter, setter and toString entry.
     */
    @XStreamAlias("output_video0")
    private String outputVideo0;
    @XStreamAlias("output_video1")
    private String outputVideo1;
    @XStreamAlias("output_video2")
    private String outputVideo2;
    @XStreamAlias("output_audio")
    private String outputAudio;
    @XStreamAlias("output_audio2")
    private String outputAudio2;

    /**
     * Each index 0, 1 and 2 has its own rtsp, http and mul URL field. They are kept as plain
     * strings with no format check, so an absent element leaves the field null.
     */
    @XStreamAlias("rtsp_url0")
    private String rtspUrl0;
    @XStreamAlias("http_url0")
    private String httpUrl0;
    @XStreamAlias("mul_url0")
    private String mulUrl0;

    @XStreamAlias("rtsp_url1")
    private String rtspUrl1;
    @XStreamAlias("http_url1")
    private String httpUrl1;
    @XStreamAlias("mul_url1")
    private String mulUrl1;

    @XStreamAlias("rtsp_url2")
    private String rtspUrl2;
    @XStreamAlias("http_url2")
    private String httpUrl2;
    @XStreamAlias("mul_url2")
    private String mulUrl2;
    /**
     * Kept as an int, so the cpu_payload element must hold whole-number text. A value such as 12.5
     * will not convert into this field.
     */
    @XStreamAlias("cpu_payload")
    private int cpuPayload;

    public String getInputTypeExt() {
        return inputTypeExt;
    }

    public void setInputTypeExt(String inputTypeExt) {
        this.inputTypeExt = inputTypeExt;
    }

    public String getInputVideoExt() {
        return inputVideoExt;
    }

    public void setInputVideoExt(String inputVideoExt) {
        this.inputVideoExt = inputVideoExt;
    }

    public String getInputAudioExt() {
        return inputAudioExt;
    }

    public void setInputAudioExt(String inputAudioExt) {
        this.inputAudioExt = inputAudioExt;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputAudio() {
        return inputAudio;
    }

    public void setInputAudio(String inputAudio) {
        this.inputAudio = inputAudio;
    }

    public String getInputVideo() {
        return inputVideo;
    }

    public void setInputVideo(String inputVideo) {
        this.inputVideo = inputVideo;
    }

    public String getOutputVideo0() {
        return outputVideo0;
    }

    public void setOutputVideo0(String outputVideo0) {
        this.outputVideo0 = outputVideo0;
    }

    public String getOutputVideo1() {
        return outputVideo1;
    }

    public void setOutputVideo1(String outputVideo1) {
        this.outputVideo1 = outputVideo1;
    }

    public String getOutputVideo2() {
        return outputVideo2;
    }

    public void setOutputVideo2(String outputVideo2) {
        this.outputVideo2 = outputVideo2;
    }

    public String getOutputAudio() {
        return outputAudio;
    }

    public void setOutputAudio(String outputAudio) {
        this.outputAudio = outputAudio;
    }

    public String getOutputAudio2() {
        return outputAudio2;
    }

    public void setOutputAudio2(String outputAudio2) {
        this.outputAudio2 = outputAudio2;
    }

    public String getRtspUrl0() {
        return rtspUrl0;
    }

    public void setRtspUrl0(String rtspUrl0) {
        this.rtspUrl0 = rtspUrl0;
    }

    public String getHttpUrl0() {
        return httpUrl0;
    }

    public void setHttpUrl0(String httpUrl0) {
        this.httpUrl0 = httpUrl0;
    }

    public String getMulUrl0() {
        return mulUrl0;
    }

    public void setMulUrl0(String mulUrl0) {
        this.mulUrl0 = mulUrl0;
    }

    public String getRtspUrl1() {
        return rtspUrl1;
    }

    public void setRtspUrl1(String rtspUrl1) {
        this.rtspUrl1 = rtspUrl1;
    }

    public String getHttpUrl1() {
        return httpUrl1;
    }

    public void setHttpUrl1(String httpUrl1) {
        this.httpUrl1 = httpUrl1;
    }

    public String getMulUrl1() {
        return mulUrl1;
    }

    public void setMulUrl1(String mulUrl1) {
        this.mulUrl1 = mulUrl1;
    }

    public String getRtspUrl2() {
        return rtspUrl2;
    }

    public void setRtspUrl2(String rtspUrl2) {
        this.rtspUrl2 = rtspUrl2;
    }

    public String getHttpUrl2() {
        return httpUrl2;
    }

    public void setHttpUrl2(String httpUrl2) {
        this.httpUrl2 = httpUrl2;
    }

    public String getMulUrl2() {
        return mulUrl2;
    }

    public void setMulUrl2(String mulUrl2) {
        this.mulUrl2 = mulUrl2;
    }

    public int getCpuPayload() {
        return cpuPayload;
    }

    public void setCpuPayload(int cpuPayload) {
        this.cpuPayload = cpuPayload;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not. An unset inputType therefore
        // prints as inputType='null', while an unset lang prints as lang=0.
        return "XmlStatusBean{" +
                "inputTypeExt='" + inputTypeExt + '\'' +
                ", inputVideoExt='" + inputVideoExt + '\'' +
                ", inputAudioExt='" + inputAudioExt + '\'' +
                ", lang=" + lang +
                ", inputType='" + inputType + '\'' +
                ", inputAudio='" + inputAudio + '\'' +
                ", inputVideo='" + inputVideo + '\'' +
                ", outputVideo0='" + outputVideo0 + '\'' +
                ", outputVideo1='" + outputVideo1 + '\'' +
                ", outputVideo2='" + outputVideo2 + '\'' +
                ", outputAudio='" + outputAudio + '\'' +
                ", outputAudio2='" + outputAudio2 + '\'' +
                ", rtspUrl0='" + rtspUrl0 + '\'' +
                ", httpUrl0='" + httpUrl0 + '\'' +
                ", mulUrl0='" + mulUrl0 + '\'' +
                ", rtspUrl1='" + rtspUrl1 + '\'' +
                ", httpUrl1='" + httpUrl1 + '\'' +
                ", mulUrl1='" + mulUrl1 + '\'' +
                ", rtspUrl2='" + rtspUrl2 + '\'' +
                ", httpUrl2='" + httpUrl2 + '\'' +
                ", mulUrl2='" + mulUrl2 + '\'' +
                ", cpuPayload=" + cpuPayload +
                '}';
    }
}
