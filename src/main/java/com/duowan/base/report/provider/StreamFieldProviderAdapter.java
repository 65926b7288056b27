/*
 * Default implementation of IStreamFieldProvider that answers every query with a fixed value and
 * keeps no state. A subclass can override only the methods it needs and inherit the rest.
 */
package com.duowan.base.report.provider;

public class StreamFieldProviderAdapter implements IStreamFieldProvider {
    @Override
    public int getStreamType() {
        // Stream type defaults to 1; the string getters return "" except getStreamQuality, which
        // returns "none".
        return 1;
    }

    @Override
    public String getStreamId() {
        return "";
    }

    @Override
    public String getStreamUrl() {
        return "";
    }

    @Override
    public boolean isRecording() {
        // isRecording and isVisible default to true; every other boolean here, including the
        // validity and code-rate checks, returns false.
        return true;
    }

    @Override
    public boolean isP2p() {
        return false;
    }

    @Override
    public boolean isMobile() {
        return false;
    }

    @Override
    public String getStreamQuality() {
        return "none";
    }

    @Override
    public String getStreamName() {
        return "";
    }

    @Override
    public String getCdnName() {
        return "";
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isValidStream(long id, int type, int quality) {
        return false;
    }

    @Override
    public boolean shouldIncreaseCodeRate(long sid, int lineIndex, int codeRate) {
        return false;
    }

    @Override
    public boolean isSwitchP2pEnable() {
        return false;
    }

    @Override
    public boolean isTheoryP2pEnable() {
        return false;
    }

    @Override
    public boolean isHardDecode() {
        return false;
    }

    @Override
    public String getSimCardType() {
        return "";
    }
}
