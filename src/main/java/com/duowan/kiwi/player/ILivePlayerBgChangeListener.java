package com.duowan.kiwi.player;

/**
 * 功能描述:直播间背景切换监听
 */
public interface ILivePlayerBgChangeListener {

    /**
     * 播放器背景改变,通过bgType确定背景类型,在通过visible是显示还是消失
     */
    void onBgChanged(int bgType, int id, boolean visible);

    /**
     * 播放器背景id是否显示,或者隐藏
     *
     * @param id      播放器背景id
     * @param visible 显示还是隐藏
     */
    void onBgVisibilityChanged(int id, boolean visible);

    /**
     * 播放器背景改,自定义图片地址更换,id,src
     *
     * @param src     图片地址
     * @param id      播放器背景id
     * @param visible 显示还是隐藏
     */
    void onBgImageChanged(int id, String src, boolean visible);
}
