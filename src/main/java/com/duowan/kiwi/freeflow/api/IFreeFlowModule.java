/*
 * Service contract for free SIM card status, provider and flag, consent to play on 2G/3G, 4G
 * autoplay, and registering free flow listeners.
 */
package com.duowan.kiwi.freeflow.api;

public interface IFreeFlowModule {
    boolean shouldShowFirstFreeAlert();

    boolean isAllow4GAutoPlay();

    boolean is2G3GAgreeVideoPlayer();

    void agree2G3GVideoPlayer();

    void agree2G3GLiveRoom();

    boolean isVideoPlayerUnder2G3GButNotAgree();

    boolean isFreeSimCard();

    boolean isFreeSimCardSwitchOn();

    int getFreeFlag();

    String buildActivateFreeCardUrl(int from);

    int getFreeSimCardProvider();

    void registerFreeFlowListener(IFreeFlowListener listener);
}
