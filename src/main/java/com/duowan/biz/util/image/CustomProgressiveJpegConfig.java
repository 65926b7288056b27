/*
 * Makes Fresco's progressive JPEG decoding decode every scan in turn and treat any scan from the
 * first onward as good enough to show.
 */
package com.duowan.biz.util.image;

import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

/**
 * 此部分逻辑是实现渐进式 jpg 的方式
 */
public class CustomProgressiveJpegConfig implements ProgressiveJpegConfig {

    /**
     * 决定我们什么时候开始显示图片根据图片的质量，可以根据 scanNumber 分析图片。
     */
    @Override
    public QualityInfo getQualityInfo(int scanNumber) {
        // Scan 0 gives false, scans 1 and up give true; quality is the scan number itself, and
        // full quality is never reported.
        boolean isGoodEnough = (scanNumber >= 1);
        return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
    }

    @Override
    public int getNextScanNumberToDecode(int scanNumber) {
        // No scan is skipped: after scan 2 the next decode is scan 3.
        return scanNumber + 1;
    }
}
