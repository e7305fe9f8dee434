/*
 * Rotation choices, each pairing a numeric index from 0 to 3 with a string resource for its label;
 * byIndex maps a stored index back to its constant.
 */
package com.alnolor.wifiencoder.enums;

import com.alnolor.wifiencoder.R;

/**
 * 视频旋转状态枚举类
 */

public enum VideoRotateEnum {
    close(0, R.string.video_rotate_close),
    r90(1, R.string.video_rotate_90),
    r180(2, R.string.video_rotate_180),
    r270(3, R.string.video_rotate_270),
    ;

    private int idx;
    private int res;

    VideoRotateEnum(int idx,int res){
        this.idx = idx;
        this.res = res;
    }

    public int getResId() {
        return res;
    }

    public int getIndex(){
        return idx;
    }

    /**
     * Returns null for any index outside 0 to 3, e.g. byIndex(4) or byIndex(-1), so callers must
     * handle a missing match.
     */
    public static VideoRotateEnum byIndex(int index){
        VideoRotateEnum videoRotateEnum = null;
        switch (index){
            case 0:
                videoRotateEnum = VideoRotateEnum.close;
                break;
            case 1:
                videoRotateEnum = VideoRotateEnum.r90;
                break;
            case 2:
                videoRotateEnum = VideoRotateEnum.r180;
                break;
            case 3:
                videoRotateEnum = VideoRotateEnum.r270;
                break;
        }
        return videoRotateEnum;
    }
}
