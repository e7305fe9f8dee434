/*
 * Contract with one method returning an Android resource id for an item.
 */
package com.alnolor.wifiencoder.interfaces;

/**
 * 适配器选择接口
 */

public interface EncoderMainInterface {
    int getResId();
}
