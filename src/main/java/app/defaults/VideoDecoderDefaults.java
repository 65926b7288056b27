/*
 * Static default for a VideoDecoder's native-decoder creation hook, which always returns 0.
 */
package app.defaults;

import org.hmwebrtc.CalledByNative;
import org.hmwebrtc.VideoDecoder;

/**
 * Default method implementations for VideoDecoder.
 */
public final class VideoDecoderDefaults {

    @CalledByNative
    public static long createNativeVideoDecoder(VideoDecoder videoDecoder) {
        return 0;
    }
}
