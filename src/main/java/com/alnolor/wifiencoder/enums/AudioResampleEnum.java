/*
 * Maps resampling codes to constants with label resources; toString yields the code and
 * getEnumByString resolves it, defaulting to close.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioResampleEnum implements EncoderMainInterface {

    /**
     * Codes do not follow declaration order: "-1" is close, "3" is k_32 and "0" is k_44_1, so "0"
     * does not mean off.
     */
    close("-1") {
        @Override
        public int getResId() {
            return R.string.wifi_settings_close;
        }
    },
    k_32("3") {
        @Override
        public int getResId() {
            return R.string.audio_resampling_32k;
        }
    },
    k_44_1("0") {
        @Override
        public int getResId() {
            return R.string.audio_resampling_44_1k;
        }
    };

    private String key;

    private AudioResampleEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Null, empty or unmatched input such as "1" returns close, while "0" returns k_44_1.
     */
    public static AudioResampleEnum getEnumByString(String resample) {
        if (!TextUtils.isEmpty(resample)) {
            AudioResampleEnum[] audioResampleEnums = values();
            for (AudioResampleEnum audioResampleEnum : audioResampleEnums) {
                if (audioResampleEnum.toString().equals(resample)) {
                    return audioResampleEnum;
                }
            }

            return close;
        } else {
            return close;
        }
    }

}
