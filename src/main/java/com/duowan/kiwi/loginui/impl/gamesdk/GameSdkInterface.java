/*
 * Holds the game id and signature that the login activity posts as an event to ask for an upload.
 */
package com.duowan.kiwi.loginui.impl.gamesdk;

public interface GameSdkInterface {
    /**
     * 游戏登录
     */
    class UploadLoginInfo {
        public long gameId;
        public String signature;

        public UploadLoginInfo(long gameId, String signature) {
            this.gameId = gameId;
            this.signature = signature;
        }
    }
}
