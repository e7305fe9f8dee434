/*
 * Maps audio encoding type codes "1" and "2" to AAC and MP3, each with a label resource; toString
 * yields the code, and getEnumByString resolves a code back to a constant.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum AudioEncTypeEnum implements EncoderMainInterface {

    AAC("1") {
        @Override
        public int getResId() {
            return R.string.audio_code_aac;
        }
    },
    MP3("2") {
        @Override
        public int getResId() {
            return R.string.audio_code_mp3;
        }
    };

    private String key;

    private AudioEncTypeEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }

    /**
     * Matches the code by exact string equality; null, empty or unknown input, e.g. "3", all
     * return AAC.
     */
    public static AudioEncTypeEnum getEnumByString(String encType) {
        if (!TextUtils.isEmpty(encType)) {
            AudioEncTypeEnum[] audioEncTypeEnums = values();
            for (AudioEncTypeEnum audioEncTypeEnum : audioEncTypeEnums) {
                if (audioEncTypeEnum.toString().equals(encType)) {
                    return audioEncTypeEnum;
                }
            }

            return AAC;
        } else {
            return AAC;
        }
    }
}
