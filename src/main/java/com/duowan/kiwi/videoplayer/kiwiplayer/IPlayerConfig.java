/*
 * Holds the settings a video player is created with. PlayerConfigBuilder collects values through
 * chained setters, and build() passes them to the PlayerConfig constructor in one call. All fields
 * are public, and PlayerConfig keeps setters for smoothing, mute and playback rate, so a built
 * config can still be changed in place.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

public interface IPlayerConfig {
    class PlayerConfig {
        public boolean autoPlay;
        public boolean smoothing;
        public boolean muted;
        public long bufferDelayMs;
        public HYMVideoLayout videoLayout;
        public int decodeMode;
        /**
         * Neither the constructor nor the builder sets this, so it stays 1.0 until setPlaybackRate
         * is called.
         */
        public double playbackRate = 1.0;
        public boolean bufferEnabled;
        /** Live-VOD mode of the HY player; no builder sets it, so it stays false. */
        public boolean hyExtraOption;
        /** Position the HY player starts from; no builder sets it, so it stays 0. */
        public long hyPlayerOption;
        public boolean looping;
        public int scaleType;

        /**
         * The parameter order differs from the field order, and isBuffer lands in bufferEnabled.
         * build() passes arguments by position, so any reordering here must be matched there.
         */
        public PlayerConfig(boolean autoPlay, boolean muted, HYMVideoLayout videoLayout, int decodeMode, boolean looping, int scaleType, boolean smoothing, boolean isBuffer, long bufferDelayMs) {
            this.autoPlay = autoPlay;
            this.muted = muted;
            this.videoLayout = videoLayout;
            this.decodeMode = decodeMode;
            this.looping = looping;
            this.scaleType = scaleType;
            this.smoothing = smoothing;
            this.bufferEnabled = isBuffer;
            this.bufferDelayMs = bufferDelayMs;
        }

        public HYMVideoLayout getVideoLayout() {
            return videoLayout;
        }

        public long getBufferDelay() {
            return bufferDelayMs;
        }

        public double getPlaybackRate() {
            return playbackRate;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isSmoothing() {
            return smoothing;
        }

        public int getDecodeMode() {
            return decodeMode;
        }

        public boolean isMuted() {
            return muted;
        }

        public boolean isBufferEnabled() {
            return bufferEnabled;
        }

        public boolean getHyExtraOption() {
            return hyExtraOption;
        }

        public long getHyPlayerOption() {
            return hyPlayerOption;
        }

        public void setSmoothing(boolean smoothing) {
            this.smoothing = smoothing;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setPlaybackRate(double playbackRate) {
            this.playbackRate = playbackRate;
        }

    }

    class PlayerConfigBuilder {
        public boolean autoPlay;
        public boolean smoothing;
        public boolean muted;
        public HYMVideoLayout videoLayout;
        public long bufferDelayMs;
        /**
         * 0 remains only if setHardwareDecode is never called, because that method always writes 1
         * or 2.
         */
        public int decodeMode = 0;
        /**
         * No chained setter changes this, so every built config has scaleType 1 unless the public
         * field is written directly.
         */
        public int scaleType = 1;
        public boolean looping;
        public boolean bufferEnabled;

        public PlayerConfig build() {
            // videoLayout and looping have no chained setter, so they reach the config as null and
            // false unless their public fields were assigned first.
            return new PlayerConfig(autoPlay, muted, videoLayout, decodeMode, looping, scaleType, smoothing, bufferEnabled, bufferDelayMs);
        }

        public PlayerConfigBuilder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public PlayerConfigBuilder setSmoothing(boolean smoothing) {
            this.smoothing = smoothing;
            return this;
        }

        public PlayerConfigBuilder setHardwareDecode(boolean hwDecode) {
            // setHardwareDecode(true) gives decodeMode 2, and setHardwareDecode(false) gives 1.
            this.decodeMode = hwDecode ? 2 : 1;
            return this;
        }

        public PlayerConfigBuilder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        /**
         * The delay is stored even when bufferEnabled is false, so a later re-enable on the config
         * keeps the old delay.
         */
        public PlayerConfigBuilder setBuffering(boolean bufferEnabled, long bufferDelay) {
            this.bufferEnabled = bufferEnabled;
            this.bufferDelayMs = bufferDelay;
            return this;
        }
    }
}
