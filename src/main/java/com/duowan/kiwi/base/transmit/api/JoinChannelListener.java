/*
 * Callbacks for the stages of joining and leaving a channel.
 */
package com.duowan.kiwi.base.transmit.api;

/**
 * 用于子业务添加自己的逻辑 (joinchannel 和 leave)
 */
public interface JoinChannelListener {

    void onJoinBegin();

    /**
     * Live and slive outcomes get separate success and failure callbacks.
     */
    void onJoinLiveSucceed();

    void onJoinSliveSucceed();

    void onJoinLiveFailed();

    void onJoinSliveFailed();

    void onLeave();

}
