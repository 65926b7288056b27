/*
 * Static defaults for a VideoEncoderFactory. Its implementations list is whatever
 * getSupportedCodecs returns, and no encoder selector is provided, which is signalled by null.
 */
package app.defaults;

import org.hmwebrtc.CalledByNative;
import org.hmwebrtc.VideoCodecInfo;
import org.hmwebrtc.VideoEncoderFactory;

/**
 * Default method implementations for VideoEncoderFactory.
 */
public final class VideoEncoderFactoryDefaults {

    @CalledByNative
    public static VideoCodecInfo[] getImplementations(VideoEncoderFactory encoderFactory) {
        return encoderFactory.getSupportedCodecs();
    }

    @CalledByNative
    public static VideoEncoderFactory.VideoEncoderSelector getEncoderSelector(VideoEncoderFactory encoderFactory) {
        return null;
    }
}
