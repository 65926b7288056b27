/*
 * Event classes this module posts; RequestFullScreen carries a mode.
 */
package com.duowan.kiwi.videoplayer.event;

/**
 * 本模块发出的事件
 */
public interface IVideoEvent {

    //请求全屏
    public static class RequestFullScreen {
        public int mode;
    }
}
