/*
 * Pairs background colour codes with an Android colour int and a label resource. Codes run from
 * "0" to "10" with transparent first, so each shared colour's code is one more than in
 * TextColorEnum. getTextBgColorEnum turns a code into a constant, getColor gives the colour int
 * and getIndex gives the code back.
 */
package com.alnolor.wifiencoder.enums;

import android.graphics.Color;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

public enum TextBgColorEnum implements EncoderMainInterface {
    transparent("0", Color.TRANSPARENT) {
        @Override
        public int getResId() {
            return R.string.color_transparent;
        }
    },
    black("1", Color.BLACK) {
        @Override
        public int getResId() {
            return R.string.color_black;
        }
    },
    white("2", Color.WHITE) {
        @Override
        public int getResId() {
            return R.string.color_white;
        }
    },
    red("3", Color.RED) {
        @Override
        public int getResId() {
            return R.string.color_red;
        }
    },
    yellow("4", Color.YELLOW) {
        @Override
        public int getResId() {
            return R.string.color_yellow;
        }
    },
    green("5", Color.GREEN) {
        @Override
        public int getResId() {
            return R.string.color_green;
        }
    },
    blue("6", Color.BLUE) {
        @Override
        public int getResId() {
            return R.string.color_blue;
        }
    },
    /**
     * These last four colours are parsed from ARGB hex strings when the enum class initializes;
     * Color.parseColor throws on an unparseable string, which would stop the enum from loading.
     */
    orange("7", Color.parseColor("#FFFFA07A")) {
        @Override
        public int getResId() {
            return R.string.color_orange;
        }
    },
    brown("8", Color.parseColor("#FF80211D")) {
        @Override
        public int getResId() {
            return R.string.color_brown;
        }
    },
    pink("9", Color.parseColor("#FFFFC0CB")) {
        @Override
        public int getResId() {
            return R.string.color_pink;
        }
    },
    purple("10", Color.parseColor("#FFFF00FF")) {
        @Override
        public int getResId() {
            return R.string.color_purple;
        }
    },
    ;

    final String index;
    final int color;

    TextBgColorEnum(String index, int color) {
        this.index = index;
        this.color = color;
    }

    /**
     * Matches by exact string equality on the code, and only null is checked up front, so an empty
     * string just fails every comparison. That, like an unknown code such as "11", returns
     * transparent, while "10" returns purple.
     */
    public static TextBgColorEnum getTextBgColorEnum(String code) {
        if (code != null) {
            TextBgColorEnum[] values = values();
            for (TextBgColorEnum bgColorEnum : values) {
                if (bgColorEnum.getIndex().equals(code)) {
                    return bgColorEnum;
                }
            }
            return TextBgColorEnum.transparent;
        }
        return TextBgColorEnum.transparent;
    }

    public String getIndex() {
        return index;
    }

    public int getColor() {
        return color;
    }
}
