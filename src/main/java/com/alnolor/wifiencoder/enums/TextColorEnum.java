/*
 * Pairs text colour codes with an Android colour int and a label resource; getTextColorEnum
 * resolves a code, getColor yields the int and getIndex returns the code. The same colour names
 * appear in TextBgColorEnum under different codes, so a code resolved by the wrong lookup gives
 * another colour: "3" is yellow here but red there.
 */
package com.alnolor.wifiencoder.enums;

import android.graphics.Color;

import com.alnolor.wifiencoder.R;
import com.alnolor.wifiencoder.interfaces.EncoderMainInterface;

/**
 * Text colours: codes run from "0" to "9" and are shifted by one from TextBgColorEnum, since this
 * enum has no transparent.
 */
public enum TextColorEnum implements EncoderMainInterface {
    black("0", Color.BLACK) {
        @Override
        public int getResId() {
            return R.string.color_black;
        }
    },
    white("1", Color.WHITE) {
        @Override
        public int getResId() {
            return R.string.color_white;
        }
    },
    red("2", Color.RED) {
        @Override
        public int getResId() {
            return R.string.color_red;
        }
    },
    yellow("3", Color.YELLOW) {
        @Override
        public int getResId() {
            return R.string.color_yellow;
        }
    },
    green("4", Color.GREEN) {
        @Override
        public int getResId() {
            return R.string.color_green;
        }
    },
    blue("5", Color.BLUE) {
        @Override
        public int getResId() {
            return R.string.color_blue;
        }
    },
    /**
     * These four colours are parsed from ARGB hex strings during class initialization; an
     * unparseable string would make Color.parseColor throw and the enum fail to load.
     */
    orange("6", Color.parseColor("#FFFFA07A")) {
        @Override
        public int getResId() {
            return R.string.color_orange;
        }
    },
    brown("7", Color.parseColor("#FF80211D")) {
        @Override
        public int getResId() {
            return R.string.color_brown;
        }
    },
    pink("8", Color.parseColor("#FFFFC0CB")) {
        @Override
        public int getResId() {
            return R.string.color_pink;
        }
    },
    purple("9", Color.parseColor("#FFFF00FF")) {
        @Override
        public int getResId() {
            return R.string.color_purple;
        }
    };

    final String index;
    final int color;

    TextColorEnum(String index, int color) {
        this.index = index;
        this.color = color;
    }

    /**
     * Only null is screened before the loop; empty or unknown input, e.g. "10", fails all ten
     * comparisons and returns black, the same constant as code "0".
     */
    public static TextColorEnum getTextColorEnum(String code) {
        if (code != null) {
            TextColorEnum[] values = values();
            for (TextColorEnum colorEnum : values) {
                if (colorEnum.getIndex().equals(code)) {
                    return colorEnum;
                }
            }
            return TextColorEnum.black;
        }
        return TextColorEnum.black;
    }

    public int getColor() {
        return color;
    }

    public String getIndex() {
        return index;
    }
}
