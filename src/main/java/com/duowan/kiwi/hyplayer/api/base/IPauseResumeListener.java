/*
 * Listener pair notified on pause and on resume.
 */
package com.duowan.kiwi.hyplayer.api.base;

/**
 * 暂停、恢复监听
 */
public interface IPauseResumeListener {

    void onPause();

    void onResume();
}
