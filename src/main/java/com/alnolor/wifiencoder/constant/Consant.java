/*
 * Holds one mutable static int request code, set to 1000.
 */
package com.alnolor.wifiencoder.constant;

public class Consant {

    public static int REQUESTCODE_FROM_ACTIVITY = 1000;

}
