/*
 * Mutable holder for one bitmap overlay layer: its position, alpha, two flags and the encoder and
 * local file names, with a toString that prints every field for logging.
 */
package com.alnolor.wifiencoder.bean;

/**
 * One OSD bitmap layer: name is the file on the encoder, path the picked local file to upload,
 * upload is true while an upload runs.
 */
public class EncoderOsdBmpBean {
    /**
     * The setters store values as given, with no range check; a new bean has x, y and alpha at 0,
     * name and path null, and both flags false.
     */
    private int x;
    private int y;
    private int alpha;
    private String name;
    private String path;
    private boolean sle;
    private boolean upload;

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

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSle() {
        return sle;
    }

    public void setSle(boolean sle) {
        this.sle = sle;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * Strings are printed in single quotes, so a null name or path shows as 'null'.
     */
    @Override
    public String toString() {
        return "EncoderOsdBmpBean{" +
                "x=" + x +
                ", y=" + y +
                ", alpha=" + alpha +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", sle=" + sle +
                ", upload=" + upload +
                '}';
    }
}
