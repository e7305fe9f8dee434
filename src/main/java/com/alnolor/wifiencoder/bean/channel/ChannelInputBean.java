/*
 * Pairs width and height with des_width and des_height, all four stored as ints. The des_ fields
 * bind to their aliased elements under XStream, while the other two bind to elements named after
 * the fields. No ratio or bound ties the two pairs together, so any values, including 0, are
 * accepted.
 */
package com.alnolor.wifiencoder.bean.channel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class ChannelInputBean {
    private int width;
    private int height;
    /**
     * 我们手机端设置的宽
     */
    @XStreamAlias("des_width")
    private int desWidth;
    /**
     * 我们手机端设置的高
     */
    @XStreamAlias("des_height")
    private int desHeight;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDesWidth() {
        return desWidth;
    }

    public void setDesWidth(int desWidth) {
        this.desWidth = desWidth;
    }

    public int getDesHeight() {
        return desHeight;
    }

    public void setDesHeight(int desHeight) {
        this.desHeight = desHeight;
    }

    @Override
    public String toString() {
        // The fields are ints, yet the output wraps them in quotes, as in width='1920',
        // height='1080', desWidth='0'.
        return "Input{" +
                "width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", desWidth='" + desWidth + '\'' +
                ", desHeight='" + desHeight + '\'' +
                '}';
    }
}
