/*
 * Enum-like table of named timestamp points, built in the static block at class initialization.
 * Each constructor call stores its instance in values at its index, and toString returns the name.
 * The block fills every index from 0 to 30 exactly once, so all 31 slots are non-null once the
 * class is loaded.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class ECloudGameDelay {

    public static ECloudGameDelay[] values = new ECloudGameDelay[31];
    public String name = new String();

    static {
        new ECloudGameDelay(0, 0, "TSID_SDK_RECV");
        new ECloudGameDelay(1, 1, "TSID_BUSINESS_RECV");
        new ECloudGameDelay(2, 2, "TSID_BUSINESS_SEND");
        new ECloudGameDelay(3, 3, "TSID_SDK_SEND");
        new ECloudGameDelay(4, 4, "TSID_SDK_RECV_LOCAL");
        new ECloudGameDelay(5, 5, "TSID_SDK_SEND_LOCAL");
        new ECloudGameDelay(6, 6, "TSID_BASE_END");
        new ECloudGameDelay(7, 20, "TSID_SIG_CAP");
        new ECloudGameDelay(8, 21, "TSID_SIG_SEND");
        new ECloudGameDelay(9, 22, "TSID_SIG_SERVER");
        new ECloudGameDelay(10, 23, "TSID_SIG_RECV");
        new ECloudGameDelay(11, 24, "TSID_SIG_PLAY");
        new ECloudGameDelay(12, 40, "TSID_STREAM_CAP");
        new ECloudGameDelay(13, 41, "TSID_STREAM_AFTER_VIDEO_CAPTURE");
        new ECloudGameDelay(14, 42, "TSID_STREAM_AFTER_VIDEO_PREPROCESS");
        new ECloudGameDelay(15, 43, "TSID_STREAM_AFTER_VIDEO_ENCODE");
        new ECloudGameDelay(16, 44, "TSID_STREAM_BEFOREPUSH");
        new ECloudGameDelay(17, 45, "TSID_STREAM_SEND_TO_VP_LOCAL");
        new ECloudGameDelay(18, 46, "TSID_STREAM_SEND_TO_VP_NTP");
        new ECloudGameDelay(19, 50, "TSID_STREAM_SERVER_RECV_NTP");
        new ECloudGameDelay(20, 51, "TSID_STREAM_SERVER_SEND_NTP");
        new ECloudGameDelay(21, 60, "TSID_STREAM_RECV_FIRST_PACKET");
        new ECloudGameDelay(22, 65, "TSID_STREAM_RECV_FRAME_NTP");
        new ECloudGameDelay(23, 66, "TSID_STREAM_RECV_FRAME_LOCAL");
        new ECloudGameDelay(24, 67, "TSID_STREAM_PULLCALLBACK");
        new ECloudGameDelay(25, 68, "TSID_STREAM_ADD_VIDEO_PACKET");
        new ECloudGameDelay(26, 61, "TSID_STREAM_TO_PENDING");
        new ECloudGameDelay(27, 62, "TSID_STREAM_TO_DECODE");
        new ECloudGameDelay(28, 63, "TSID_STREAM_DECODED");
        new ECloudGameDelay(29, 64, "TSID_STREAM_RENDER");
        new ECloudGameDelay(30, 69, "TSID_END");
    }

    /**
     * Registers this instance at values[index]. An index of 31 or more would throw
     * ArrayIndexOutOfBoundsException during class initialization, so adding a constant also means
     * enlarging the array.
     */
    public ECloudGameDelay(int index, int value, String name) {
        this.name = name;
        values[index] = this;
    }

    /**
     * Returns the constant name, for example "TSID_END" for values[30].
     */
    public String toString() {
        return name;
    }
}
