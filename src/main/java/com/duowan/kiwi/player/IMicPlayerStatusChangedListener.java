/*
 * Callbacks from the mic player: pause and resume, a mic user's enable state, the result of a user
 * switch, and per-user volume.
 */
package com.duowan.kiwi.player;

/**
 * 类描述: 连麦事件监听
 */
public interface IMicPlayerStatusChangedListener {

    /**
     * 开始播放声音流
     */
    void onResume();

    /**
     * 停止播放声音流
     */
    void onPause();

    /**
     * 开始声音流
     */
    void onMicStateChanged(String micUserUid, boolean enable);

    /**
     * 用户id切换成功
     *
     */
    void onMicUserChanged(String uid, boolean success);

    void onMicVolume(long uid, int volume);
}
