/*
 * Activity on the base encoder screen that returns layout id 0 and a null title, with every
 * lifecycle hook left empty.
 */
package com.alnolor.wifiencoder.ui.activity;

import android.content.Intent;

/**
 * 升级
 */
public class EncoderUpgradeActivity extends EncoderBaseActivity {

    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public String getTitleBarTitle() {
        return null;
    }

    @Override
    public void initCreate() {
    }

    @Override
    public void actionCreate() {
    }

    @Override
    public void actionIntent(Intent intent) {
    }

    @Override
    public void actionDestroy() {
    }
}
