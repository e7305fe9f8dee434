/*
 * Logs a message at error level under one fixed tag.
 */
package com.alnolor.wifiencoder.utils;

import android.util.Log;

public class LogcatUtils {

    public static void logE(String message){
        Log.e("daydaytoplogs",message);
    }
}
