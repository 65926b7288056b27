/*
 * Static defaults for a VideoDecoderFactory. Creation from codec info goes through the factory's
 * name-based createDecoder, the static string overload here throws, and the supported codecs are
 * an empty array.
 */
package app.defaults;

import androidx.annotation.Nullable;

import org.hmwebrtc.CalledByNative;
import org.hmwebrtc.VideoCodecInfo;
import org.hmwebrtc.VideoDecoder;
import org.hmwebrtc.VideoDecoderFactory;

/**
 * Default method implementations for VideoDecoderFactory.
 */
public final class VideoDecoderFactoryDefaults {

    @Nullable
    @CalledByNative
    public static VideoDecoder createDecoder(VideoDecoderFactory factory,
                VideoCodecInfo info) {
        // Only the codec name from info is used, and any other fields it carries are not
        // consulted.
        return factory.createDecoder(info.getName());
    }

    @Nullable
    @Deprecated
    public static VideoDecoder createDecoder(VideoDecoderFactory factory,
                String codecType) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @CalledByNative
    public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory factory) {
        return new VideoCodecInfo[0];
    }
}
