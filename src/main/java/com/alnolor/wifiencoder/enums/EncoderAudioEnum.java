/*
 * Names the audio parameter keys; toString returns the key, which matches the constant name except
 * for enc_type, whose key is "enctype".
 */
package com.alnolor.wifiencoder.enums;

public enum EncoderAudioEnum {

    bitrate("bitrate"),
    enc_type("enctype"),
    resample("resample"),
    audio_type("audio_type"),
    audio_gain("audio_gain"),
    onvif_type("onvif_type"),

    sample_check("sample_check");

    private EncoderAudioEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    private String key;


}
