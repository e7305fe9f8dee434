/*
 * Maps network type codes "1" to "5" to constants, each with a label resource and a one-letter
 * type. toString returns the code, which getEnumByString matches exactly, and G4G_AP is the
 * fallback.
 */
package com.alnolor.wifiencoder.enums;

import android.text.TextUtils;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum EncoderNetEnum implements EncoderMainInterface {

    WIRED("1", "s") {
        @Override
        public int getResId() {
            return R.string.net_type_wired;
        }
    },
    WIFI_STA("2", "s") {
        @Override
        public int getResId() {
            return R.string.net_type_wifi_sta;
        }
    },
    G4G("3", "s") {
        @Override
        public int getResId() {
            return R.string.net_type_g4g;
        }
    },
    /**
     * WIRED_AP and G4G_AP share the same label resource and type "a", so only their codes tell
     * them apart.
     */
    WIRED_AP("4", "a") {
        @Override
        public int getResId() {
            return R.string.net_type_wifi_ap;
        }
    },
    G4G_AP("5", "a") {
        @Override
        public int getResId() {
            return R.string.net_type_wifi_ap;
        }
    };

    private String index;
    /**
     * Holds "s" for codes 1 to 3 and "a" for codes 4 and 5.
     */
    private String type;

    private EncoderNetEnum(String index, String type) {
        this.index = index;
        this.type = type;
    }


    /**
     * Null, empty or unmatched codes such as "0" or "6" return G4G_AP rather than null; "2"
     * returns WIFI_STA.
     */
    public static EncoderNetEnum getEnumByString(String netType) {
        if (!TextUtils.isEmpty(netType)) {
            EncoderNetEnum[] encoderNets = EncoderNetEnum.values();
            for (EncoderNetEnum encoderNet : encoderNets) {
                if (encoderNet.toString().equals(netType)) {
                    return encoderNet;
                }
            }

            return EncoderNetEnum.G4G_AP;
        } else {
            return EncoderNetEnum.G4G_AP;
        }
    }

    @Override
    public String toString() {
        return this.index;
    }


}
