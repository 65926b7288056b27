/*
 * Contract for reading the current stream's properties, such as type, id, URL, quality, CDN name
 * and P2P or decode flags, and for checking a stream's validity or whether its code rate should
 * rise.
 */
package com.duowan.base.report.provider;

public interface IStreamFieldProvider {
    int getStreamType();

    String getStreamId();

    String getStreamUrl();

    boolean isRecording();

    boolean isP2p();

    boolean isMobile();

    String getStreamQuality();

    String getStreamName();

    String getCdnName();

    boolean isVisible();

    boolean isValidStream(long id, int type, int quality);

    boolean shouldIncreaseCodeRate(long sid, int lineIndex, int codeRate);

    boolean isSwitchP2pEnable();

    boolean isTheoryP2pEnable();

    boolean isHardDecode();

    String getSimCardType();
}
