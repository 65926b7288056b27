/*
 * Groups encoder constants and the callback interfaces through which callers receive the input
 * Surface, encoded frames and error reasons.
 */
package com.dallevex.hyencoder;

import android.view.Surface;

public class HYCDefine {
    public static class CodecType {
        /**
         * Maps 200 to the H.264 MIME type and 201 to HEVC; any other value yields the string
         * "video/unknow" rather than null.
         */
        public static String toMimeType(int type) {
            if (type == 200) {
                return "video/avc";
            } else if (type == 201) {
                return "video/hevc";
            }
            return "video/unknow";
        }
    }

    public static class EncoderType {
    }

    public static class StatusCode {
    }

    public static class FrameType {
    }

    public static class Format {
    }

    public static class Scenario {
    }

    public interface OnStatListener {
    }

    public interface OnInputSurfaceListener {
        void onInputSurfaceCreated(Surface inputSurface);
    }

    public interface OnFrameListener {
        void onFrame(HYCFrame cFrame);
    }

    public interface OnErrorListener {
        void onError(String reason);
    }
}
