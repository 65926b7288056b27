/*
 * Turns a captured frame into an adapted one by cropping and scaling its buffer per the adaptation
 * parameters, then hands it to the processor. onFrameCaptured relies on adaptFrame returning null
 * to skip dropped frames.
 */
package app.defaults;

import androidx.annotation.Nullable;

import org.hmwebrtc.VideoFrame;
import org.hmwebrtc.VideoProcessor;

/**
 * Default method implementations for VideoProcessor.
 */
public final class VideoProcessorDefaults {

    @Nullable
    public static VideoFrame adaptFrame(
            VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        if (parameters.drop) {
            return null;
        }

        VideoFrame.Buffer adaptedBuffer =
                frame.getBuffer().cropAndScale(parameters.cropX, parameters.cropY, parameters.cropWidth,
                        parameters.cropHeight, parameters.scaleWidth, parameters.scaleHeight);
        // The rotation comes from the source frame, while the timestamp comes from the parameters.
        return new VideoFrame(adaptedBuffer, frame.getRotation(), parameters.timestampNs);
    }

    public static void onFrameCaptured(VideoProcessor processor,
                VideoFrame frame,
                VideoProcessor.FrameAdaptationParameters parameters) {
        final VideoFrame adapted = adaptFrame(frame, parameters);
        if (adapted != null) {
            processor.onFrameCaptured(adapted);
            // The adapted frame is created here, so it is released right after the processor call.
            adapted.release();
        }
    }
}
