package com.duowan.kiwi.webp;

/**
 * webp decoder
 */
public interface WebpDecoder {
    /**
     * 输出一帧
     */
    WebpFrameData getFrameData();

    /**
     * 关闭
     */
    void closeDecoder();
}
