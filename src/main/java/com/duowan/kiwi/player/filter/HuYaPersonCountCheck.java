/*
 * Mutable per-stream state that HuYaPtsFuzzyMatch.checkFaceCount reads and updates on each call.
 */
package com.duowan.kiwi.player.filter;

public class HuYaPersonCountCheck {
    public int maxFaceCount;//最大允许的人脸数
    public int countLimit;
    public int faceCount;//当前的人脸数量
    public int missCount;//丢失人脸的次数
    public boolean recentlyMatched;//最近匹配的
    public boolean finished;//结束
}
