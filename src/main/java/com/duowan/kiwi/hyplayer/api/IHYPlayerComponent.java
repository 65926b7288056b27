/*
 * Entry points of the player component: switching a container to live or live-vod playback with a
 * source code, and getting the vod and general player strategies.
 */
package com.duowan.kiwi.hyplayer.api;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;

/**
 * 对外提供视讯组件的接口
 */
public interface IHYPlayerComponent {

    void switchToLive(Context context, ViewGroup container, int playerFrom);

    void switchToLiveVod(Context context, ViewGroup container, String bkUrl, long errorCode, int playerFrom);

    IVodStrategy getVodPlayer();

    IPlayerStrategy getPlayer();
}
