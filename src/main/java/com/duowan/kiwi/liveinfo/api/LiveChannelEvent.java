/*
 * Groups empty static nested classes whose names denote live, channel and anchor events. None of
 * them carries fields, so an instance conveys nothing beyond its type.
 */
package com.duowan.kiwi.liveinfo.api;

public class LiveChannelEvent {
    public static class OnGetLivingInfo {

    }
    public static class OnLiveInfoChange {

    }

    public static class onNullLiveInfo {

    }
    public static class OnLiveBegin {

    }
    public static class OnLiveEnd {

    }

    public static class OnNotLiving {

    }
    public static class QueryNoLiveInfo {

    }
    public static class OnAnchorDiving {

    }


    public static class onAchorReturnBack {

    }
    public static class OnGoogleAdStart {

    }
    public static class OnGoogleAdComplete {

    }
    public static class OnJoinChannelStart {

    }
    public static class OnJoinChannelSuccess {

    }
    public static class OnLeaveChannel {

    }

    public static class ChangeChannelEvent {

    }

    public static class OnFillUserProfile {

    }

    public static class VideoDoubleScreenChange {

    }

    /**
     * Despite the status name, it holds no state, like its siblings.
     */
    public static class VideoAsteroidStatus {
    }
}
