/*
 * Fixed set of four video resolutions, each carrying its width and height in pixels.
 */
package com.alnolor.wifiencoder.enums;

/**
 * 视频分辨率枚举类
 */

public enum ResolutionEnum {
    /**
     * The constant names repeat their numbers, so r_1280_720 is 1280 wide and 720 high; values()
     * returns them in this order, largest first.
     */
    r_1920_1080(1920, 1080),
    r_1280_720(1280, 720),
    r_720_576(720, 576),
    r_720_480(720, 480),
    ;

    private int width;
    private int height;

    ResolutionEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Shown in the pickers, e.g. "1920*1080".
     */
    @Override
    public String toString() {
        return width + "*" + height;
    }
}
