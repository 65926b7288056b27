/*
 * Holds the outcome of a game login upload, posted by the module as an event for the login
 * activity: a success flag, the token used and the raw response.
 */
package com.duowan.kiwi.loginui.impl.gamesdk;

import com.duowan.HUYA.GameJointUploadLoginInfoRsp;

public interface GameSdkCallback {

    /**
     * upload login info wup response
     */
    class UploadLoginInfoResponse {

        public boolean success;
        public String token;
        public GameJointUploadLoginInfoRsp rsp;

        public UploadLoginInfoResponse(boolean success, String token, GameJointUploadLoginInfoRsp rsp) {
            this.success = success;
            this.token = token;
            this.rsp = rsp;
        }
    }
}
