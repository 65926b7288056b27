package com.duowan.kiwi.hyplayer.api.live;

/**
 * 属性变化监听器接口
 */
public interface ILivePropertyListener {

    /**
     * 属性变化回调
     *
     * @param property 属性值
     */
    void onPropertyChanged(int property);
}
