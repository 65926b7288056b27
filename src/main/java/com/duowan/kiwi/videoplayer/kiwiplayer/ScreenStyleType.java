package com.duowan.kiwi.videoplayer.kiwiplayer;

/** 全屏缩放 */
public @interface ScreenStyleType {
}
