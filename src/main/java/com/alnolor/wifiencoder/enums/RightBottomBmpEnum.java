/*
 * Three constants whose index values 0, 1 and 2 equal their ordinals.
 */
package com.alnolor.wifiencoder.enums;

public enum  RightBottomBmpEnum {

    p1(0),
    p2(1),
    p3(2);

    RightBottomBmpEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    private int index;
}
