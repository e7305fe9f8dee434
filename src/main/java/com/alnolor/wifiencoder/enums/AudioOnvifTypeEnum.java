/*
 * Maps the audio stream type codes "0" and "1" to G711 and AAC with label resources; toString
 * returns the code used for matching.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioOnvifTypeEnum implements EncoderMainInterface {

    G711("0") {
        @Override
        public int getResId() {
            return R.string.audio_es_g711;
        }
    },
    /**
     * This is a separate constant from AudioEncTypeEnum.AAC, though both carry code "1"; the two
     * enums are not interchangeable.
     */
    AAC("1") {
        @Override
        public int getResId() {
            return R.string.audio_es_acc;
        }
    };


    private String key;

    private AudioOnvifTypeEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Matches the code exactly; null, empty or unknown input returns G711.
     */
    public static AudioOnvifTypeEnum getEnumByString(String onvifType) {
        if (!TextUtils.isEmpty(onvifType)) {
            AudioOnvifTypeEnum[] audioOnvifTypeEnums = values();
            for (AudioOnvifTypeEnum audioOnvifTypeEnum : audioOnvifTypeEnums) {
                if (audioOnvifTypeEnum.toString().equals(onvifType)) {
                    return audioOnvifTypeEnum;
                }
            }

            return G711;
        } else {
            return G711;
        }
    }

}
