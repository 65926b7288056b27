/*
 * Fixed static answers for three VideoEncoder queries from native code: no resolution bitrate
 * limits, a report of being a hardware encoder, and 0 for the native encoder handle.
 */
package app.defaults;

import org.hmwebrtc.CalledByNative;
import org.hmwebrtc.VideoEncoder;

/**
 * Default method implementations for VideoEncoder.
 */
public final class VideoEncoderDefaults {

    @CalledByNative
    public static VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(VideoEncoder encoder) {
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    @CalledByNative
    public static boolean isHardwareEncoder(VideoEncoder encoder) {
        return true;
    }

    @CalledByNative
    public static long createNativeVideoEncoder(VideoEncoder encoder) {
        return 0;
    }
}
