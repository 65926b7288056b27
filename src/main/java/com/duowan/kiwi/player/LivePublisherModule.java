/*
 * Drives one audio publisher through tasks posted to the handler. startPublishAudio2 tears down
 * any earlier session, creates and configures a publisher from a LivePublisherConfig, and logs in.
 * The bound SDK listener then reports readiness, and beginAudioPublish starts the audio stream and
 * sends the stream name to every registered ILivePublishListener. publisher, config, restartConfig
 * and listeners are shared, and most changes to them happen inside runnables, so they apply in
 * posting order on the handler's thread. The static task classes wrap further single publisher
 * operations, and each needs its module field set before it runs.
 */
package com.duowan.kiwi.player;

import android.os.Handler;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.api.HYCameraPreViewLayout;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LivePublisherModule implements ILivePublisherModule {

    public Handler          handler;
    /**
     * Null until a start path creates it, and null again after releasePublisher.
     * bindPublishListener uses it without checking.
     */
    public HYLivePublisher  publisher;
    public List<ILivePublishListener> listeners = new ArrayList<ILivePublishListener>();

    /**
     * Config of the current session. Listener callbacks report its stream name, or null once it is
     * cleared.
     */
    public LivePublisherConfig config;

    /**
     * Set only by restartAudioPublish, so the posted start can tell a restart apart from an
     * ordinary start.
     */
    private LivePublisherConfig restartConfig;

    public LivePublisherModule(Handler handler) {
        this.handler = handler;
    }

    /**
     * Clears config even when there is no publisher. After this, a start must create a new
     * publisher and bind the listener again.
     */
    public final void releasePublisher() {

        if (null != publisher) {
            publisher.release();
            publisher = null;
        }

        config = null;
    }

    public void setAecType2(int aecType) {
        HYSDK.getInstance().setAecType(aecType);
    }

    /**
     * Call only after publisher is set. Ready, status and volume callbacks move to the handler
     * through beginAudioPublish and the notify methods, while the video and encoded-data callbacks
     * only log.
     */
    public final void bindPublishListener() {

        publisher.setPublishListener(new HYLivePublishListenerAdapter() {

            @Override
            public void onAudioPublishReady(int i) {
                KLog.info("LivePublisherModule", "onAudioPublishReady status=%d", i);

                beginAudioPublish(i);
            }

            @Override
            public void onAudioPublishStatus(int i) {
                KLog.info("LivePublisherModule", "onAudioPublishStatus status=%d", i);

                notifyAudioPublishStatus(i);
            }

            @Override
            public void onAudioCaptureVolume(int i) {
                notifyAudioCaptureVolume(i);
            }

            @Override
            public void onVideoPublishReady(int i) {
                KLog.info("LivePublisherModule", "onVideoPublishReady status=%d", i);
            }

            @Override
            public void onVideoPublishStatus(int i) {
                KLog.info("LivePublisherModule", "onVideoPublishStatus status=%d", i);
            }

            @Override
            public void onEncoderException(String s) {
                KLog.info("LivePublisherModule", "onEncoderException volume=%s", s);
            }

            @Override
            public void onSetVpListResult(int status) {
                super.onSetVpListResult(status);

                KLog.info("LivePublisherModule", "onSetVpListResult status=%d", status);

                // Status 8 or 9 restarts the audio session with the current config.
                if (status == 8 || status == 9) {
                    restartAudioPublish();
                }
            }

            @Override
            public void onEncodedAudioData(int encodeType, long pts, byte[] data) {

                KLog.debug("LivePublisherModule", "onEncodedAudioData encodeType=%d, pts=%d", encodeType, pts);
            }

            @Override
            public void onEncodedVideoData(int frameType, long pts, long dts, int encodeType, byte[] data) {

                KLog.debug("LivePublisherModule", "onEncodedAudioData frameType=%d, pts=%d, dts=%d, encodeType=%d", frameType, pts, dts, encodeType);
            }
        });
    }

    public final void startCameraPreview(HYCameraPreViewLayout layout) {

        if (null != publisher) {
            publisher.startCameraPreview(layout);
        }
    }

    /**
     * All work is posted, so it runs after anything already queued on the handler.
     */
    public void startPublishAudio2(final LivePublisherConfig publisherConfig) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // A restart goes ahead only if its config is still current, and restartConfig is
                // cleared either way. For example, restartAudioPublish captures config A, then
                // stop() runs and sets config to null. When this task runs, A != null, so it
                // returns without starting.
                if (null != publisherConfig && publisherConfig == restartConfig) {
                    restartConfig = null;
                    if (publisherConfig != config) {
                        return;
                    }
                }

                // Releases any previous publisher and sets config to null, so a new publisher is
                // created below.
                stopPublishAudio();

                KLog.info("LivePublisherModule", "startPublishAudio config=%s", publisherConfig);

                // A null argument therefore acts as a plain stop.
                if (null == publisherConfig) {
                    return;
                }

                config = publisherConfig;

                if (null == publisher) {
                    publisher = HYLivePublisher.create();
                    bindPublishListener();
                }

                // This local shadows the config field. Below this line, config means the SDK
                // config, until loginPublisher reads the field again.
                HYLivePublisherConfig config = new HYLivePublisherConfig();

                Map<Byte, Integer> map = new HashMap<Byte, Integer>();

                // LINK_MIC_JIAOYOU gets its own product value under key 0x3D and quality level 7;
                // every other type gets the default product value and level 8.
                if (publisherConfig.getLinkMicType() == HYConstant.LINK_MIC_TYPE.LINK_MIC_JIAOYOU) {
                    map.put((byte)0x3D, HYConstant.PRODUCT_TYPE.YU_YIN_JIAO_YOU.getValue());
                    config.setAudioRecordQualityLevel(7);
                } else {
                    map.put((byte)0x3D, HYConstant.PRODUCT_TYPE.HUYA.getValue());
                    config.setAudioRecordQualityLevel(8);
                }

                publisher.setExtraMetaData(map);
                setAecType2(0);
                config.setEnablePureAudioPublish(true);
                config.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
                publisher.setConfig(config);

                // Login comes last, after the SDK config is applied. The audio publish itself
                // starts only when the SDK calls onAudioPublishReady.
                loginPublisher();
            }
        });
    }

    public final void stopCameraPreview() {

        if (null != publisher) {
            publisher.stopCameraPreview();
        }
    }

    @Override
    public void start() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                stopPublishAudio();
            }
        });
    }

    @Override
    public void stop() {

        handler.post(new Runnable() {
            @Override
            public void run() {

                stopCameraPreview();

                if (null != publisher) {
                    publisher.stopPublishVideo();
                }

                releasePublisher();
            }
        });
    }

    @Override
    public void addPublishListener(final ILivePublishListener listener) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ListEx.contains(listeners, listener)) {
                    ListEx.add(listeners, listener);
                }
            }
        });
    }

    /**
     * Requires config to be set. It builds eight dash-separated fields, and Locale.US keeps the
     * digits ASCII. Example, default branch with sid=1, subSid=2, liveId=3, uid=100 at time T:
     * 100*2+123456 = 123656, giving 1-2-3-123656-10057-B-T-0. The pure-audio branch puts
     * subSid<<32 in the third slot, so subSid=2 gives 8589934592. Because the current time is
     * included, two calls produce different names.
     */
    public final String generateStreamName() {
        String streamName;

        if (config.getLinkMicType() == HYConstant.LINK_MIC_TYPE.LINK_MIC_JIAOYOU) {
            streamName = String.format(Locale.US,
                    "%d-%d-%d-%d-%d-%s-%d-%d",
                    config.getPid(), config.getUid(), config.getLiveId(), config.getUid() * 2 + 123456, 10057, "E", System.currentTimeMillis(), 0);
        } else if (config.getLinkMicType() == HYConstant.LINK_MIC_TYPE.LINK_MIC_PURE_AUDIO) {
            streamName = String.format(Locale.US,
                    "%d-%d-%d-%d-%d-%s-%d-%d",
                    config.getSid(), config.getSubSid(), config.getSubSid() << 32, config.getUid() * 2 + 123456, 10057, "B", System.currentTimeMillis(), 0);
        } else {
            streamName = String.format(Locale.US,
                    "%d-%d-%d-%d-%d-%s-%d-%d",
                    config.getSid(), config.getSubSid(), config.getLiveId(), config.getUid() * 2 + 123456, 10057, "B", System.currentTimeMillis(), 0);
        }

        KLog.info("LivePublisherModule", "generalStreamName streamName=%s", streamName);

        return streamName;
    }

    /**
     * Capture volume reaches listeners through onPublishStatus, paired with the current stream
     * name.
     */
    public final void notifyAudioCaptureVolume(final int volume) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                for (ILivePublishListener listener : listeners) {
                    listener.onPublishStatus(null == config ? null : config.getStreamName(), volume);
                }
            }
        });
    }

    /**
     * Runs later on the handler, so if the session was stopped in between, publisher is null and
     * nothing happens.
     */
    public final void beginAudioPublish(int status) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (null == publisher) {
                    return;
                }

                // Start publishing only once; listeners are told the stream name.
                if (!publisher.isAudioPublishing()) {
                    publisher.startPublishAudio();

                    for (ILivePublishListener listener : listeners) {
                        listener.onPublishUrlChanged(null == config ? null : config.getStreamName());
                    }
                }
            }
        });
    }

    /**
     * SDK audio status values reach listeners through onPublishReconnect.
     */
    public final void notifyAudioPublishStatus(final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                for (ILivePublishListener listener : listeners) {
                    listener.onPublishReconnect(null == config ? null : config.getStreamName(), status);
                }
            }
        });
    }

    /**
     * Records the current config as the one being restarted, then calls startPublishAudio2, which
     * posts the actual start after everything already queued.
     */
    public final void restartAudioPublish() {
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (null == publisher || null == config) {
                    return;
                }

                restartConfig = config;
                // The same object is reused, with its stored stream name, so the new login uses
                // that name instead of generating a fresh one.
                startPublishAudio2(config);
            }
        });
    }

    /**
     * Clears the SDK listener first, then stops audio, logs out and releases. With no publisher,
     * only config is cleared.
     */
    public final void stopPublishAudio() {

        KLog.info("LivePublisherModule", "stopPublishAudio");

        if (null != publisher) {
            publisher.setPublishListener(null);
            publisher.stopPublishAudio();
        }

        logOutPublisher();
        releasePublisher();
    }

    public final void logOutPublisher() {
        if (null != publisher) {
            publisher.logOut();
        }
    }

    /**
     * Reads the config field, so it must run after config is set. A stream name is generated and
     * stored only when the current one is empty.
     */
    public final void loginPublisher() {

        if (null == publisher) {
            return;
        }

        if (FP.empty(config.getStreamName())) {

            String streamName = generateStreamName();

            config.setStreamName(streamName);
        }

        KLog.info("LivePublisherModule", "login streamName=%s", config.getStreamName());

        publisher.login(config.getStreamName(), config.getSeqId(), config.getExtParam(), null);
    }

    /**
     * Changes mic volume through the SDK instance, but only while the module holds a publisher.
     */
    public static class AdjustMicVolumeTask implements Runnable {
        public LivePublisherModule module;
        public int volume;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                HYSDK.getInstance().adjustMicVolume(this.volume);
            }
        }
    }

    /**
     * Video path: creates and binds a publisher if needed, applies the given SDK config, shows the
     * preview in layout and starts video publishing. It does not set the module's config field.
     */
    public static class StartPublishTask implements Runnable {
        public LivePublisherModule module;
        public HYLivePublisherConfig config;
        public HYCameraPreViewLayout layout;

        @Override
        public void run() {
            if(this.module.publisher == null) {
                this.module.publisher = HYLivePublisher.create();
                this.module.bindPublishListener();
            }

            this.module.publisher.setConfig(this.config);
            this.module.startCameraPreview(this.layout);
            this.module.publisher.startPublishVideo();
        }
    }

    /**
     * Does nothing without a publisher.
     */
    public static class SwitchCameraTask implements Runnable {
        public LivePublisherModule module;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                this.module.publisher.switchCamera();
            }
        }
    }

    /**
     * Does nothing without a publisher.
     */
    public static class StartCaptureScreenTask implements Runnable {
        public LivePublisherModule module;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                this.module.publisher.startCaptureScreen();
            }
        }
    }

    /**
     * Does nothing without a publisher.
     */
    public static class StopCaptureScreenTask implements Runnable {
        public LivePublisherModule module;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                this.module.publisher.stopCaptureScreen();
            }
        }
    }

    /**
     * Plays the file at path. Does nothing without a publisher.
     */
    public static class PlayBGMTask implements Runnable {
        public LivePublisherModule module;
        public String path;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                this.module.publisher.playBGM(this.path);
            }
        }
    }

    /**
     * Sets BGM volume. Does nothing without a publisher.
     */
    public static class SetBGMVolumeTask implements Runnable {
        public LivePublisherModule module;
        public int volume;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                this.module.publisher.setBGMVolume(this.volume);
            }
        }
    }

    /**
     * Does nothing without a publisher.
     */
    public static class StopBGMTask implements Runnable {
        public LivePublisherModule module;

        @Override
        public void run() {
            if(this.module.publisher != null) {
                this.module.publisher.stopBGM();
            }
        }
    }

    /**
     * Counterpart of addPublishListener, working on the same listeners list.
     */
    public static class RemovePublishListenerTask implements Runnable {
        public LivePublisherModule module;
        public ILivePublishListener listener;

        @Override
        public void run() {
            ListEx.remove(this.module.listeners, this.listener);
        }
    }
}
