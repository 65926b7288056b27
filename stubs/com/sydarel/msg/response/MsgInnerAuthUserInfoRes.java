/*
 * Stand-in for the login SDK's inner-auth profile answer
 * (com.sydarel.msg.response.MsgInnerAuthUserInfoRes).
 */
package com.sydarel.msg.response;

public class MsgInnerAuthUserInfoRes {

    public static class UserInfo {
        private String avatar;
        private String nickName;
        private String icon;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
