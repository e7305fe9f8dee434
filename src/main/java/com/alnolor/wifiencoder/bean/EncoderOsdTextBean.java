/*
 * Mutable holder for one text overlay layer: its position, size, alpha, text and the two colour
 * choices, with a toString that prints every field for logging.
 */
package com.alnolor.wifiencoder.bean;

import com.alnolor.wifiencoder.enums.TextBgColorEnum;
import com.alnolor.wifiencoder.enums.TextColorEnum;

/**
 * One OSD text layer as edited on the phone; positions and size are in encoder pixels, alpha runs
 * 0..128.
 */
public class EncoderOsdTextBean {
    /**
     * The setters store whatever they are given; nothing here clamps x, y, size or alpha to the
     * ranges stated on the class.
     */
    private int x;
    private int y;
    private int size;
    private int alpha;
    private String txt;
    /**
     * Both colours have defaults, so getColor and getBg return non-null on a new bean unless a
     * setter is later passed null.
     */
    private TextColorEnum color = TextColorEnum.black;
    private TextBgColorEnum bg = TextBgColorEnum.transparent;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public TextColorEnum getColor() {
        return color;
    }

    public void setColor(TextColorEnum color) {
        this.color = color;
    }

    public TextBgColorEnum getBg() {
        return bg;
    }

    public void setBg(TextBgColorEnum bg) {
        this.bg = bg;
    }

    /**
     * The enums are printed through their own toString, and txt is printed in single quotes, so a
     * null text shows as 'null'.
     */
    @Override
    public String toString() {
        return "EncoderOsdTextBean{" +
                "x=" + x +
                ", y=" + y +
                ", size=" + size +
                ", alpha=" + alpha +
                ", txt='" + txt + '\'' +
                ", color=" + color +
                ", bg=" + bg +
                '}';
    }
}
