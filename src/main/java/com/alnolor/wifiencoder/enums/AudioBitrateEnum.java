/*
 * Maps the encoder's audio bitrate codes, decimal strings such as "48000", to constants, each with
 * a display string resource. toString returns that code rather than the constant name, and
 * getEnumByString matches against it, falling back to bit_128k.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioBitrateEnum implements EncoderMainInterface {

    /**
     * Code "0" reuses the shared wifi_settings_close label instead of a rate label.
     */
    bit_0("0") {
        @Override
        public int getResId() {
            return R.string.wifi_settings_close;
        }
    },
    bit_48k("48000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_48;
        }
    },
    bit_64k("64000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_64;
        }
    },
    bit_96k("96000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_96;
        }
    },

    bit_128k("128000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_128;
        }
    },

    bit_160k("160000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_160;
        }
    },

    bit_192k("192000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_192;
        }
    },

    bit_256k("256000") {
        @Override
        public int getResId() {
            return R.string.audio_rate_256;
        }
    };

    private String key;

    private AudioBitrateEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Does a linear scan comparing the input with each code by exact string equality. "64000"
     * gives bit_64k, while "64k", " 64000" or an unknown rate falls to bit_128k, as does null or
     * empty input.
     */
    public static AudioBitrateEnum getEnumByString(String bitrate) {
        if (!TextUtils.isEmpty(bitrate)) {
            AudioBitrateEnum[] audioBitrateEnums = values();
            for (AudioBitrateEnum audioBitrateEnum : audioBitrateEnums) {
                if (audioBitrateEnum.toString().equals(bitrate)) {
                    return audioBitrateEnum;
                }
            }

            return bit_128k;
        } else {
            return bit_128k;
        }
    }


}
