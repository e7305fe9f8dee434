/*
 * Holds four int picture settings, luma, contr, hue and satu, as plain values with no range
 * checks. None of the fields carries an alias, so under XStream each binds to an element with the
 * same name as the field.
 */
package com.alnolor.wifiencoder.bean.channel;

public class ChannelAttrBean {
    private int luma;
    private int contr;
    private int hue;
    private int satu;

    public int getLuma() {
        return luma;
    }

    public void setLuma(int luma) {
        this.luma = luma;
    }

    public int getContr() {
        return contr;
    }

    public void setContr(int contr) {
        this.contr = contr;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSatu() {
        return satu;
    }

    public void setSatu(int satu) {
        this.satu = satu;
    }

    @Override
    public String toString() {
        return "Attr [luma=" + luma + ", contr=" + contr + ", hue=" + hue + ", satu=" + satu + "]";
    }
}
