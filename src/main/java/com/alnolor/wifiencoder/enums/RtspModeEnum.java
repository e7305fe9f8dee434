/*
 * Maps RTSP mode codes "0" and "1" to ES and TS with label resources; toString returns the code
 * and getEnumByString looks it up.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum RtspModeEnum implements EncoderMainInterface {

    ES("0") {
        @Override
        public int getResId() {
            return R.string.es_stream;
        }
    },
    TS("1") {
        @Override
        public int getResId() {
            return R.string.ts_stream;
        }
    };

    private String key;

    private RtspModeEnum(String key) {
        this.key = key;
    }

    public String toString() {
        return this.key;
    }


    /**
     * Matches on the code, not the constant name: "1" gives TS, but "TS", null, empty or unmatched
     * input gives ES.
     */
    public static RtspModeEnum getEnumByString(String enumName) {
        if (!TextUtils.isEmpty(enumName)) {
            RtspModeEnum[] rtspModeEnums = RtspModeEnum.values();
            for (RtspModeEnum rtspModeEnum : rtspModeEnums) {
                if (rtspModeEnum.toString().equals(enumName)) {
                    return rtspModeEnum;
                }
            }
            return RtspModeEnum.ES;
        } else {
            return RtspModeEnum.ES;
        }
    }


}
