package com.duowan.kiwi.hyplayer.api.live;

/**
 * OB参数监听器接口
 */
public interface ILiveObParamListener {

    /**
     * OB参数变化回调
     *
     * @param brightness 亮度
     * @param contrast 对比度
     * @param saturation 饱和度
     */
    void onObParamsChanged(float brightness, float contrast, float saturation);
}
