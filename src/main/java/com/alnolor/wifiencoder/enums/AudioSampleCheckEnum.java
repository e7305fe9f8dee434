/*
 * Maps the two sample-check codes, "0" and "1", to the close and open constants, each with a label
 * resource; toString returns the code that getEnumByString matches on.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioSampleCheckEnum implements EncoderMainInterface {

    close("0") {
        @Override
        public int getResId() {
            return R.string.audio_sampling_rate_none;
        }
    },
    /**
     * open is returned by the lookup only for exactly "1".
     */
    open("1") {
        @Override
        public int getResId() {
            return R.string.audio_sampling_rate_disconnect;
        }
    };

    private String key;

    private AudioSampleCheckEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Compares exactly against each code; null, empty or any other value, e.g. "2" or "true",
     * returns close.
     */
    public static AudioSampleCheckEnum getEnumByString(String sampleCheck) {
        if (!TextUtils.isEmpty(sampleCheck)) {
            AudioSampleCheckEnum[] audioSampleCheckEnums = values();
            for (AudioSampleCheckEnum audioSampleCheckEnum : audioSampleCheckEnums) {
                if (audioSampleCheckEnum.toString().equals(sampleCheck)) {
                    return audioSampleCheckEnum;
                }
            }

            return close;
        } else {
            return close;
        }
    }


}
