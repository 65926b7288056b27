/*
 * Groups nested classes. Twelve of them have no fields, so an instance carries nothing beyond its
 * type. The two barrage classes carry the data for one message.
 */
package com.duowan.sdk.def;

import com.duowan.HUYA.BulletBorderGroundFormat;

public class Event_Biz {

    public static class SwitchDecoderEvent {
    }

    public static class VideoStyleChange {
    }

    public static class FinishChannelPage {
    }

    public static class onFinishChanelPage {
    }
    public static class OnVideoSizeChangedEvent {
    }

    /**
     * Adds the outgoing text to the inherited fields; the inherited toString does not print
     * sendMessage.
     */
    public static class TextAboutToSendV2 extends BaseNobleBarrage{
        public String sendMessage;
    }

    /**
     * String fields start as empty strings rather than null, and both show flags start true, so an
     * untouched instance shows avatar and nickname. decorationColors and the two decoration fields
     * stay null until set.
     */
    public static class BaseNobleBarrage {
        public long uid;
        public int sendType;
        public int sendSource;
        public String avatar = "";
        public String nickname = "";
        public String text = "";
        public int nobleLevel = 0;
        public int nobleLevelAttrType = 0;
        public int priority = 0;
        public int[] decorationColors = null;
        public boolean showAvatar = true;
        public boolean showNickname = true;
        public boolean highlighted = false;
        public String avatarDecorationUrl;
        public BulletBorderGroundFormat bulletBorderGroundFormat;

        /**
         * Prints only identity, text, noble and decoration fields; sendType, sendSource, priority,
         * colors and flags are left out, and an unset avatarDecorationUrl prints as "null".
         */
        @Override
        public String toString() {
            return "uid:" + uid +
                    ";avatar:" + avatar +
                    ";nickname:" + nickname +
                    ";text:" + text +
                    ";nobleLevel:" + nobleLevel +
                    ";nobleLevelAttrType:" + nobleLevelAttrType +
                    ";avatarDecorationUrl:" + avatarDecorationUrl +
                    ";bulletBorderGroundFormat:" + bulletBorderGroundFormat;
        }
    }

    public static class ResumePortraitUiRefresh {
    }

    public static class PausePortraitUiRefresh {
    }

    public static class OnVideoPlayerCreated {

    }

    public static class AppLoginKickOut {
    }

    public static class HYArShareExit {
    }

    public static class OnConnectedTVFail {
    }
    public static class U3DShowGuide {
    }
}
