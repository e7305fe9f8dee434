/*
 * Two constants with index values 0 and 1, equal to their ordinals.
 */
package com.alnolor.wifiencoder.enums;

public enum RightBottomTextEnum {

    text1(0),
    text2(1);

    RightBottomTextEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    private int index;
}
