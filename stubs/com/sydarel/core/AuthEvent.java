/*
 * Stand-in for the login SDK's event types (com.sydarel.core.AuthEvent; no registry serves the
 * SDK). The sign-in service itself is not rebuilt: these are the plain holders that the stand-in
 * com.hysdkproxy.LoginProxy hands to the app, with the fields the app reads.
 */
package com.sydarel.core;

import android.graphics.Bitmap;

import java.util.List;

public class AuthEvent {

    /** uiAction 0 is success; other values are the SDK's next-step or failure codes. */
    public static class AuthBaseEvent {
        public int uiAction;
        public int errCode;
        public String description = "";
    }

    public static class LoginEvent extends AuthBaseEvent {
        public String uid = "0";
        public String passport = "";
        public boolean isNewUser;
        public String userId = "";
        public int userIdState;
        public List<NextVerify> nextVerifies;
        public ThirdPartyInfo thirdPartyInfo;
    }

    public static class SendSmsEvent extends AuthBaseEvent {
        public List<NextVerify> nextVerifies;
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class AnonymousEvent extends AuthBaseEvent {
        public String uid = "0";
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }

    public static class RefreshPicEvent extends AuthBaseEvent {
        public Bitmap pictureCodeBitmap;
    }

    public static class CheckRegisterEvent extends AuthBaseEvent {
    }

    public static class NextVerify {
        public int strategy;
        public String selectTitle;
        public String promptTitle;
        public String promptContent;
        public Bitmap pictureCodeBitmap;
        public String data;
    }

    public static class ThirdPartyInfo {
        public String nickname;
        public String imageUrl;
        public String gender;
    }
}
