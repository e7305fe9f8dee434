/*
 * Maps audio gain codes to constants with label resources; toString returns the code, which
 * getEnumByString matches exactly, defaulting to Gain1.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioGainEnum implements EncoderMainInterface {

    /**
     * The half gain is coded as "-2", not as a fraction, so input "0.5" does not match it.
     */
    Gain0_5("-2") {
        @Override
        public int getResId() {
            return R.string.audio_gain_0_5;
        }
    },
    /**
     * Gain1 uses the shared close label and is also the fallback for any unmatched code.
     */
    Gain1("1") {
        @Override
        public int getResId() {
            return R.string.wifi_settings_close;
        }
    },
    Gain2("2") {
        @Override
        public int getResId() {
            return R.string.audio_gain_2;
        }
    },
    Gain4("4") {
        @Override
        public int getResId() {
            return R.string.audio_gain_4;
        }
    },

    Gain8("8") {
        @Override
        public int getResId() {
            return R.string.audio_gain_8;
        }
    };


    private String key;

    private AudioGainEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Null or empty input and unmatched codes such as "3" all return Gain1; "-2" returns Gain0_5.
     */
    public static AudioGainEnum getEnumByString(String gain) {
        if (!TextUtils.isEmpty(gain)) {
            AudioGainEnum[] audioGainEnums = values();
            for (AudioGainEnum audioGainEnum : audioGainEnums) {
                if (audioGainEnum.toString().equals(gain)) {
                    return audioGainEnum;
                }
            }

            return Gain1;
        } else {
            return Gain1;
        }
    }


}
