/*
 * Holds audio encoder settings as seven enum-typed fields, each read and written through a plain
 * getter/setter pair with no checks between fields. Nothing is set at construction, so every
 * getter returns null until its setter has been called, and callers must handle that case. No
 * toString is overridden, so logging an instance prints only the class name and hash code rather
 * than the settings.
 */
package com.alnolor.wifiencoder.bean;

import com.alnolor.wifiencoder.enums.AudioBitrateEnum;
import com.alnolor.wifiencoder.enums.AudioEncTypeEnum;
import com.alnolor.wifiencoder.enums.AudioGainEnum;
import com.alnolor.wifiencoder.enums.AudioOnvifTypeEnum;
import com.alnolor.wifiencoder.enums.AudioResampleEnum;
import com.alnolor.wifiencoder.enums.AudioSampleCheckEnum;
import com.alnolor.wifiencoder.enums.AudioTypeEnum;

public class EncoderAudioBean {
    /**
     * Enum typing limits each setting to the constants of its enum type, with null as the only
     * other value a field can hold.
     */
    private AudioBitrateEnum bitrateEnum;
    private AudioEncTypeEnum encTypeEnum;
    private AudioResampleEnum resampleEnum;
    private AudioTypeEnum typeEnum;
    private AudioGainEnum gainEnum;
    private AudioOnvifTypeEnum onvifTypeEnum;
    private AudioSampleCheckEnum sampleCheckEnum;


    public AudioBitrateEnum getBitrateEnum() {
        return bitrateEnum;
    }

    /**
     * Accepts null and stores it unchanged; no other field is touched or recalculated.
     */
    public void setBitrateEnum(AudioBitrateEnum bitrateEnum) {
        this.bitrateEnum = bitrateEnum;
    }

    public AudioEncTypeEnum getEncTypeEnum() {
        return encTypeEnum;
    }

    public void setEncTypeEnum(AudioEncTypeEnum encTypeEnum) {
        this.encTypeEnum = encTypeEnum;
    }

    public AudioResampleEnum getResampleEnum() {
        return resampleEnum;
    }

    public void setResampleEnum(AudioResampleEnum resampleEnum) {
        this.resampleEnum = resampleEnum;
    }

    public AudioTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(AudioTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public AudioGainEnum getGainEnum() {
        return gainEnum;
    }

    public void setGainEnum(AudioGainEnum gainEnum) {
        this.gainEnum = gainEnum;
    }

    public AudioOnvifTypeEnum getOnvifTypeEnum() {
        return onvifTypeEnum;
    }

    public void setOnvifTypeEnum(AudioOnvifTypeEnum onvifTypeEnum) {
        this.onvifTypeEnum = onvifTypeEnum;
    }

    public AudioSampleCheckEnum getSampleCheckEnum() {
        return sampleCheckEnum;
    }

    public void setSampleCheckEnum(AudioSampleCheckEnum sampleCheckEnum) {
        this.sampleCheckEnum = sampleCheckEnum;
    }
}
