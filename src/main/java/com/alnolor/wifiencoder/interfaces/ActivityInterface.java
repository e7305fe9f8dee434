package com.alnolor.wifiencoder.interfaces;

import android.content.Intent;

/**
 * Activity生命周期和基础设置接口，Intent和UI初始化..
 * 实现该接口的类
 * {@link com.alnolor.wifiencoder.ui.activity.EncoderBaseActivity}
 */
public interface ActivityInterface {

    /**
     * 初始化Activity生命周期函数OnCreate()中的UI与变量，
     * 或需要初始化的其它操作，后于 {@link #initCreate()}执行
     */
    void actionCreate();

    /**
     * 系统生命周期函数OnDestroy()操作
     */
    void actionDestroy();

    /**
     * 初始化Intent传递过来的对象以及与对象相关的操作
     */
    void actionIntent(Intent data);

    /**
     * 获取布局xml文件
     * @return LayoutRes
     */
    int getLayoutResID();

    /**
     * 获取标题栏名
     */
    String getTitleBarTitle();

    /**
     * 初始化Activity生命周期函数OnCreate()中的UI与变量，
     * 或需要初始化的其它操作，先于 {@link #actionCreate()}执行
     */
    void initCreate();
}
