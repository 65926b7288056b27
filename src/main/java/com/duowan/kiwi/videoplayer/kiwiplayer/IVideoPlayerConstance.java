/*
 * Holds player constants: two duration-update modes that each carry a fixed integer code, and the
 * nine states a video player can be in.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

public interface IVideoPlayerConstance {

    enum LiveVodUpdateDurationType {
        /**
         * FULL maps to 2 and APPEND to 1; getValue returns these codes, so changing them changes
         * what callers receive.
         */
        FULL(2),
        APPEND(1);
        private final int value;

        LiveVodUpdateDurationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    class PlayerType {
    }

    class ScreenStyle {
    }


    /**
     * Buffering has two states, one while playing and one while paused.
     */
    enum PlayerStatus {
        IDLE,               // 空闲
        PREPARING,          // 缓冲中
        PREPARED,           // 缓冲完成
        BUFFERING_PLAY,     // 播放时缓冲
        BUFFERING_PAUSE,    // 暂停时缓冲
        PLAY,               // 播放
        PAUSE,              // 暂停
        COMPLETED,          // 完成
        ERROR_IDLE          // 播放出错
    }


    interface Extra {
    }


}
