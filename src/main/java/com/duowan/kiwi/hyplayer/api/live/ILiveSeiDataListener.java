package com.duowan.kiwi.hyplayer.api.live;

/**
 * SEI数据监听器接口
 * 描述：用于监听视频流中的补充增强信息（SEI）数据。
 */
public interface ILiveSeiDataListener {

    /**
     * SEI数据回调
     *
     * @param data SEI数据内容
     * @param length SEI数据总长度
     * @param offset 数据偏移量
     * @param seid SEI数据标识
     * @param size 数据包大小
     */
    void onSeiData(byte[] data, int length, int offset, int seid, int size);
}
