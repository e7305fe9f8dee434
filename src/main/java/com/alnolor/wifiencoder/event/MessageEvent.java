/*
 * Plain holder pairing an event id with a text payload, both public and mutable.
 */
package com.alnolor.wifiencoder.event;

/**
 * 消息内容
 */

public class MessageEvent {
    public int id; //为1时表示网路改变，具体见 EventAction类
    public String content;
    public MessageEvent(int id, String content) {
        this.id = id;
        this.content = content;
    }
}
