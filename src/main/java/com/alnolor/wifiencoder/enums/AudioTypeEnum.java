/*
 * Maps audio input type codes "1" and "2" to NUMBER and SIMULATION with label resources, using the
 * code both as toString and as the lookup key.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioTypeEnum implements EncoderMainInterface {

    /**
     * NUMBER is also the fallback of getEnumByString.
     */
    NUMBER("1") {
        @Override
        public int getResId() {
            return R.string.audio_input_num;
        }
    },
    SIMULATION("2") {
        @Override
        public int getResId() {
            return R.string.audio_input_simulation;
        }
    };

    private String key;

    private AudioTypeEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Compares the input to each code exactly; null, empty or unmatched input, e.g. "0", returns
     * NUMBER.
     */
    public static AudioTypeEnum getEnumByString(String audioType) {
        if (!TextUtils.isEmpty(audioType)) {
            AudioTypeEnum[] audioTypeEnums = values();
            for (AudioTypeEnum audioTypeEnum : audioTypeEnums) {
                if (audioTypeEnum.toString().equals(audioType)) {
                    return audioTypeEnum;
                }
            }

            return NUMBER;
        } else {
            return NUMBER;
        }
    }

}
