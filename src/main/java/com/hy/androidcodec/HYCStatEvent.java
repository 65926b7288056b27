/*
 * Wraps a native statistics event referenced by a long handle: the constructor creates it with an
 * id and type, the setters write integer or long attributes under the EventKey names, and
 * HYCodecCore.addStatEvent submits it by handle. Every native call receives the current handle, so
 * the object is only usable between construction and destroy.
 */
package com.hy.androidcodec;

public class HYCStatEvent {
    public static class EventKey
    {
        public static String videoType = "attr_uint32_videotype";
        public static String hardware = "attr_uint32_hardware";
        public static String width = "attr_uint32_width";
        public static String height = "attr_uint32_height";
        public static String fps = "attr_uint32_fps";
        public static String refs = "attr_uint32_refs";
        public static String pts = "attr_uint32_pts";
        public static String timestamp = "attr_uint32_timestamp";
        public static String size = "attr_uint32_size";
        public static String frameType = "attr_uint32_frametype";
        public static String nalType = "attr_uint32_naltype";
        public static String status = "attr_uint32_status";
        public static String streamId = "attr_uint64_streamid";
        public static String openHdr = "attr_uint32_openHDR";
    }
    static {
        System.loadLibrary("native_decoder");
    }

    public long handle;

    public HYCStatEvent(long eventid, int eventtype) {
        handle = createEvent_c(eventid, eventtype);
    }

    public void release() {
        release_c(handle);
    }

    public void destroy() {
        destroyEvent_c(handle);
        // Zeroing the handle means later calls pass 0 to native code instead of a freed handle;
        // release, by contrast, leaves the handle intact.
        handle = 0;
    }

    public long getHandle() {
        return handle;
    }

    public void setEventType(int eventtype) {
        // release runs on the existing handle before the new type is set, and that same handle is
        // reused afterwards.
        release();
        setEventType_c(handle, eventtype);
    }

    public void setEventId(long eventid) {
        setEventId_c(handle, eventid);
    }

    public void setInt32(String key, int value) {
        setInt32_c(handle, key, value);
    }

    public void setLong(String key, long value) {
        setLong_c(handle, key, value);
    }

    private native long createEvent_c(long eventid, int eventtype);
    private native void release_c(long handle);
    private native void destroyEvent_c(long handle);
    private native void setEventType_c(long handle, int eventtype);
    private native void setEventId_c(long handle, long eventid);
    private native void setInt32_c(long handle, String key, int value);
    private native void setLong_c(long handle, String key, long value);
}
