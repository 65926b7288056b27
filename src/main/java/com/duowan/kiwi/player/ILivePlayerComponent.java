/*
 * Hands out the player, publisher and mic modules and registers init listeners. It also receives
 * background change events through the listener interface it extends.
 */
package com.duowan.kiwi.player;

import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;

/**
 * 说明: 播放对外API接口
 */
public interface ILivePlayerComponent  extends IHuYaBgChangeListener{

    ILivePlayerModule getLivePlayerModule();

    ILivePublisherModule getLivePublisherModule();

    IMicPlayerModule getMicPlayerModule();

    void registerIPlayerInitListener(IPlayerInitListener listener);

}
