/*
 * Blends a segmented person mask, the live video frame and a chosen background into one output
 * texture for each rendered frame. Mask batches arrive as JSON through setMaskInfo and are decoded
 * on a private HandlerThread into LiveMaskBean entries held in a pts-ordered queue.
 * onFilterCallback then matches a mask to the frame pts, smooths it through the resize and median
 * filters, draws either the static bitmap or the dynamic video background, draws the external
 * video frame, and passes all three to the blend filter. Background switches are posted to the
 * front of the handler queue, and state shared between the threads lives in volatile fields and
 * synchronized accessors. onSurfaceCreated must create the filters before frames render;
 * onFilterRelease and clearResource tear them down.
 */
package com.duowan.kiwi.filter;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.BitmapUtil;
import com.duowan.kiwi.filter.bg.IBackgroundBitmap;
import com.duowan.kiwi.filter.bg.LiveBackgroundHelper;
import com.duowan.kiwi.filter.bg.LiveDynamicBackgroundHelper;
import com.duowan.kiwi.filter.bg.OnFrameAvailableListener;
import com.duowan.kiwi.filter.core.GlUtil;
import com.duowan.kiwi.filter.mask.LiveMaskInfo;
import com.duowan.kiwi.player.filter.HuYaDropFrame;
import com.duowan.kiwi.player.filter.HuYaPersonCountCheck;
import com.duowan.kiwi.player.filter.HuYaPtsFuzzyMatch;
import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;
import com.duowan.kiwi.player.filter.LiveMaskBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.sdk.api.HYPluginFilter;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.QueueEx;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 将抠出来的人像与背景融合
 */
public class HuYaBgMaskCombineFilter implements HYPluginFilter, OnFrameAvailableListener {

    private static final String TAG = "HuYaBgMaskCombineFilter";
    /**
     * Each GL filter is created in onSurfaceCreated and released in releaseFilters, and every use
     * checks for null because callbacks can run while none exists.
     */
    private volatile HuYaBgFilter bgFilter;
    private volatile HuYaMedianFilter medianFilter;
    private volatile HuYaResizeFilter resizeFilter;
    private volatile HuYaOesFilter oesFilter;
    private volatile HuYaBlendMaskFilter blendMaskFilter;
    private volatile HuYaDynamicFilter dynamicFilter;
    /**
     * The handler thread decodes mask JSON and handles background switches so that this work stays
     * off the render callback.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * True once the dynamic background SurfaceTexture is attached to surfaceTextureId; clearing it
     * makes the next updateSurfaceTexture create and attach a fresh texture.
     */
    private volatile boolean surfaceTextureAttached = false;
    /**
     * Starts true, so processMask and updateSurfaceTexture do no mask or frame work until a
     * background message clears it.
     */
    private volatile boolean bgStopped = true;
    /**
     * Holds whatever setBgId receives; the handler passes the face-count limit from the message
     * here.
     */
    private volatile int bgId = 0;
    /**
     * Consumed by combineVideoMask, which reports the change once to the listener and then clears
     * the flag.
     */
    private volatile boolean bgChanged = false;
    //动态背景是否已开始播放
    private volatile boolean dynamicBgReady = false;
    /**
     * Set on stop so renderDynamicBg keeps returning the cached texture until canRenderDynamicBg
     * reports playback again.
     */
    private volatile boolean bgRenderSkipped = false;
    //10001静态背景,10002动态背景
    private volatile int bgType = 10001;
    //存上一帧的最后的maskTexture
    private int lastMaskTextureId = -1;
    //存上一帧的最后的bgTextureId
    private int bgTextureId = -1;
    /**
     * External OES texture the dynamic background SurfaceTexture is attached to; -1 means none
     * exists.
     */
    private int surfaceTextureId = -1;
    /**
     * Becomes false when detachFromGLContext throws; renderDynamicBg then returns -1, and
     * playerErrorReported limits the failure report to one.
     */
    private volatile boolean surfaceTextureHealthy = true;
    private volatile boolean playerErrorReported = false;
    private IHuYaBgChangeListener bgChangeListener;

    /**
     * Ordered by ascending pts so fuzzy matching sees masks in time order whatever order batches
     * arrive in; for pts 40 and 80 the comparator returns -1, so 40 comes out first. The 512 is
     * only an initial capacity, since a PriorityBlockingQueue grows without bound.
     */
    private BlockingQueue<LiveMaskBean> maskBeanQueue = new PriorityBlockingQueue<>(512,
            (o1, o2) -> (o1.pts < o2.pts) ? -1 : ((o1.pts == o2.pts) ? 0 : 1));
    /**
     * Tracks frames without a matching mask and timeouts, and reports background change failures
     * to the listener.
     */
    private HuYaDropFrame dropFrame = new HuYaDropFrame();
    /**
     * first is true only when a bitmap was loaded; handler callbacks write it and drawBg reads it,
     * both through synchronized accessors.
     */
    private Pair<Boolean, Bitmap> bgBitmapResult;
    /**
     * Held weakly so this filter does not keep the SurfaceTexture alive.
     */
    private WeakReference<SurfaceTexture> surfaceTextureRef;
    /**
     * 4x4 matrix refilled by getTransformMatrix on each update and handed to the dynamic filter's
     * draw.
     */
    private final float[] surfaceTransformMatrix;
    private LiveDynamicBackgroundHelper dynamicBgHelper;
    private volatile boolean blendInitialized;
    /**
     * Timeout in milliseconds and count limit that setBgConfig pushes into dropFrame.
     */
    private volatile int continueDurationMs;
    private volatile int intervalCheckCount;
    /**
     * Pts of the last frame handed to onFilterCallback; setMaskInfo drops masks older than it, and
     * -1 after a reset lets every mask through.
     */
    private volatile long lastRenderPts;


    /**
     * Registers as the dynamic helper's frame listener and starts the handler thread whose looper
     * runs the message handler.
     */
    public HuYaBgMaskCombineFilter() {
        dynamicBgHelper = new LiveDynamicBackgroundHelper(BaseApp.gContext);
        dynamicBgHelper.setFrameListener(this);
        blendInitialized = false;
        surfaceTransformMatrix = new float[16];
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        // The handler keeps only a weak reference back to this filter.
        handler = new HuYaCombineFilterHandler(this, handlerThread.getLooper());
    }

    /**
     * Forgets cached texture ids and drop-frame progress so the next frame cannot blend textures
     * left from a previous surface or background.
     */
    private void resetState() {
        lastRenderPts = -1L;
        bgTextureId = -1;
        lastMaskTextureId = -1;
        if (dropFrame != null) {
            dropFrame.reset();
        }
    }

    private synchronized void setBgBitmapResult(Pair<Boolean, Bitmap> bgBitmapResult) {
        this.bgBitmapResult = bgBitmapResult;
    }

    /**
     * A zero argument falls back to a default: continueDuration 0 gives 12000 ms, while 5 gives
     * 5000 ms; intervalCheckCount 0 gives 16. The stored values are pushed into dropFrame on every
     * call.
     */
    public void setBgConfig(int continueDuration, int intervalCheckCount) {
        if (continueDuration * 1000 != this.continueDurationMs || this.continueDurationMs == 0) {
            this.continueDurationMs = continueDuration != 0 ? continueDuration * 1000 : 12000;
        }
        if (intervalCheckCount != this.intervalCheckCount || this.intervalCheckCount == 0) {
            this.intervalCheckCount = intervalCheckCount != 0 ? intervalCheckCount : 16;
        }
        if (dropFrame != null) {
            dropFrame.setTimeout(this.continueDurationMs);
            dropFrame.setMaxOccurrences(this.intervalCheckCount);
        }
        KLog.info(TAG, "setBgConfig continueSecond:%s intervalCheckCount:%s", continueDuration, intervalCheckCount);
    }

    /**
     * bgType switches to static at once so drawBg takes the bitmap path, and the message goes to
     * the front of the queue so the switch runs before any pending mask decodes. An empty string
     * stops the background; exceptions are only logged.
     */
    public void setBgInfo(Object bgInfo, int faceCountLimit) {
        try {
            bgType = 10001;
            Message message = Message.obtain();
            message.what = 1001;
            message.arg1 = faceCountLimit;
            message.obj = bgInfo;
            handler.sendMessageAtFrontOfQueue(message);
        } catch (Exception e) {
            KLog.error(TAG, "setBgInfo:%s", e.getMessage());
        }
    }

    /**
     * bgChanged is set only when the id differs; passing the same id again also clears a change
     * not yet consumed by combineVideoMask.
     */
    public void setBgId(int id) {
        if (bgId != id) {
            bgChanged = true;
        } else {
            bgChanged = false;
        }
        dropFrame.setBgPosition(id);
        bgId = id;
    }

    //主动通知停止背景的时候,调用这个方法
    private void setBgStopped(boolean bgStopped) {
        // Clears the bitmap result so drawBg stops uploading, resets blending so the next blend
        // reports as the first, and resets bgId and the cached background texture.
        if (bgStopped) {
            BitmapUtil.clearBitmapCache();
            dropFrame.cancelPending();
            setBgBitmapResult(Pair.create(false, null));
            dropFrame.reset();
            blendInitialized = false;
            bgRenderSkipped = true;
            dynamicBgReady = false;
            bgTextureId = -1;
            bgId = 0;
        }
        this.bgStopped = bgStopped;
    }

    /**
     * Same flow as setBgInfo but for a video background; the handler ignores an empty url, though
     * bgType has already switched to dynamic here.
     */
    public void setDynamicBg(String info, int faceCountLimit) {
        try {
            bgType = 10002;
            Message message = Message.obtain();
            message.what = 1002;
            message.arg1 = faceCountLimit;
            message.obj = info;
            handler.sendMessageAtFrontOfQueue(message);
        } catch (Exception e) {
            KLog.error(TAG, "setDynamicBg:%s", e.getMessage());
        }
    }

    /**
     * The dynamic helper gets the same listener so both background paths report to one place.
     */
    public void setBgChangeListener(IHuYaBgChangeListener bgChangeListener) {
        this.bgChangeListener = bgChangeListener;
        dynamicBgHelper.setBgChangeListener(bgChangeListener);
    }

    /**
     * Masks older than the last rendered frame are dropped before any work; the rest go to the
     * handler as a (pts, json) pair with faceNum in arg1, which the handler uses as the face-count
     * limit.
     */
    public void setMaskInfo(String info, long faceTime, int faceNum) {
        try {
            //早于已渲染视频帧的mask直接丢弃
            if (faceTime < lastRenderPts) {
                KLog.info(TAG, "server pts:%s is later video render pts:%s", faceTime, lastRenderPts);
                return;
            }
            Pair pInfo = Pair.create(faceTime, info);
            Message message = Message.obtain();
            message.what = 1000;
            message.obj = pInfo;
            message.arg1 = faceNum;
            handler.sendMessage(message);
        } catch (Exception e) {
            KLog.error(TAG, "setMaskInfo:%s", e.getMessage());
        }
    }

    @Override
    public synchronized void onTextureReady(@NonNull SurfaceTexture surfaceTexture) {
        KLog.info(TAG, "onSurfaceTexturePrepared");
        surfaceTextureRef = new WeakReference<>(surfaceTexture);
    }

    /**
     * Runs under this object's lock from renderDynamicBg. After an attach reset it deletes any old
     * OES texture, creates a new one, clears the health flags and attaches; then, unless stopped,
     * updateTexImage latches the newest video frame and its transform. Any exception detaches, so
     * the next call attaches again.
     */
    private void updateSurfaceTexture() {
        try {
            SurfaceTexture surfaceTexture = surfaceTextureRef.get();
            if (!surfaceTextureAttached) {
                KLog.debug(TAG, "surfaceTexture Attached");
                if (surfaceTextureId != -1) {
                    GlUtil.deleteTexture(surfaceTextureId);
                }
                surfaceTextureHealthy = true;
                playerErrorReported = false;
                surfaceTextureId = GlUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                surfaceTextureAttached = true;
                surfaceTexture.attachToGLContext(surfaceTextureId);
            }

            if (bgStopped) {
                return;
            }

            if (surfaceTextureAttached) {
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(surfaceTransformMatrix);
            }
        } catch (Exception e) {
            detachSurfaceTexture();
            KLog.error(TAG, "processDynamicBg fail:%s", e.getMessage());
        }
    }

    /**
     * dynamicBgReady latches true once the helper reports either of two play states, and stays
     * true until setBgStopped or resetFlags clears it. If the check throws, the method returns
     * true.
     */
    private boolean canRenderDynamicBg() {
        boolean canRender = true;
        try {
            if (dynamicBgHelper.getPlayState() == 261 || dynamicBgHelper.getPlayState() == 272) {
                dynamicBgReady = true;
            }
            canRender = dynamicBgReady && dynamicBgHelper != null;
        } catch (Exception e) {
            KLog.error(TAG, "canRenderDynamicBg fail:%s", e.getMessage());
        }

        return canRender;
    }

    /**
     * Resets drop-frame tracking together with the queue, so the missing-mask logic does not count
     * masks that were just discarded.
     */
    private void clearMaskQueue() {
        dropFrame.reset();
        if (maskBeanQueue != null && maskBeanQueue.size() > 0) {
            QueueEx.clear(maskBeanQueue);
        }
    }

    /**
     * Full teardown: drops queued masks, forgets the SurfaceTexture, releases the dynamic helper
     * and returns the flags to their defaults (static type, stopped).
     */
    public void clearResource() {
        KLog.debug(TAG, "clearResource");
        clearMaskQueue();
        if (surfaceTextureRef != null) {
            surfaceTextureAttached = false;
            surfaceTextureRef.clear();
            surfaceTextureRef = null;
        }

        if (dynamicBgHelper != null) {
            dynamicBgHelper.release();
        }

        dropFrame.cancelPending();
        resetFlags();
        resetState();
    }

    /**
     * Returns -1 unless the blend filter exists and both the mask and background ids are valid.
     */
    private int combineVideoMask(final int textureId, final int maskTextureId, final int bgTextureId) {
        int blendTextureId = -1;
        if (blendMaskFilter == null || maskTextureId < 0 || bgTextureId < 0) {
            return blendTextureId;
        }

        // The listener hears success once for the first blend after init or stop (second argument
        // true) and once after each id change (false); the bitmap cache is cleared only on the
        // first blend.
        if (!blendInitialized || bgChanged) {
            if (bgChangeListener != null) {
                bgChangeListener.onChangeBgSuccess(bgId, !blendInitialized);
            }

            if (!blendInitialized) {
                BitmapUtil.clearBitmapCache();
            }
            bgChanged = false;
            blendInitialized = true;
        }

        blendMaskFilter.setMaskTextureId(maskTextureId);
        blendMaskFilter.setMaterialTextureId(textureId);
        // The blend filter draws over the background texture, using the mask to choose between
        // video and background.
        blendTextureId = blendMaskFilter.draw(bgTextureId, GlUtil.DEFAULT_MATRIX);
        KLog.debug(TAG, "combineVideoMask textureId:%s maskTextureId:%s bgTextureId:%s blendTexture:%s", textureId, maskTextureId, bgTextureId, blendTextureId);

        return blendTextureId;
    }


    /**
     * Detach failures are not rethrown; they mark the texture unhealthy so renderDynamicBg reports
     * the failure.
     */
    private void detachSurfaceTexture() {
        try {
            if (surfaceTextureAttached && surfaceTextureRef != null && surfaceTextureRef.get() != null) {
                KLog.debug(TAG, "surfaceTexture detached");
                surfaceTextureAttached = false;
                surfaceTextureRef.get().detachFromGLContext();
            }
        } catch (Exception e) {
            surfaceTextureHealthy = false;
            KLog.error(TAG, "detachFromGLContext fai:%s", e.getMessage());
        }
    }

    @Override
    public int onFilterCallback(long ptsUs, int oesTextureId, float[] mvpMatrix, float[] texMatrix, int width, int height) {
        try {
            int maskTextureId;
            int bgTextureId;
            int oesFrameTextureId;
            int combineTextureId;
            lastRenderPts = ptsUs;
            maskTextureId = processMask(ptsUs);
            bgTextureId = drawBg(width, height);
            oesFrameTextureId = drawOesFrame(oesTextureId, texMatrix, mvpMatrix);
            combineTextureId = combineVideoMask(oesFrameTextureId, maskTextureId, bgTextureId);
            return combineTextureId;
        } catch (Exception e) {
            KLog.error(TAG, "onFilterCallback fail:%s", e.getMessage());
            return -1;
        }
    }

    @Override
    public void onFilterRelease() {
        try {
            KLog.debug(TAG, "onSurfaceRelease");
            resetState();
            releaseFilters();
            if (dynamicBgHelper != null) {
                dynamicBgHelper.pause();
            }
            detachSurfaceTexture();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            KLog.error(TAG, "onFilterRelease:%s", e.getMessage());
        }
    }

    @Override
    public void onFrameAvailable(@NonNull SurfaceTexture surfaceTexture) {
        KLog.debug(TAG, "onFrameAvailable");
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        KLog.debug(TAG, "onSurfaceChanged width:%s height:%s", width, height);
        if (bgFilter != null) {
            bgFilter.setSize(width, height);
        }

        if (resizeFilter != null) {
            resizeFilter.setSize(width, height);
        }

        if (medianFilter != null) {
            medianFilter.setSize(width, height);
        }

        if (oesFilter != null) {
            oesFilter.setSize(width, height);
        }

        if (blendMaskFilter != null) {
            blendMaskFilter.setSize(width, height);
        }

        if (dynamicFilter != null) {
            dynamicFilter.setSize(width, height);
        }

        if (dynamicBgHelper != null && bgType == 10002) {
            dynamicBgHelper.start2();
        }
    }

    @Override
    public void onSurfaceCreated() {
        KLog.debug(TAG, "onSurfaceCreated");
        resetState();
        bgFilter = new HuYaBgFilter();
        resizeFilter = new HuYaResizeFilter();
        medianFilter = new HuYaMedianFilter();
        blendMaskFilter = new HuYaBlendMaskFilter();
        oesFilter = new HuYaOesFilter();
        dynamicFilter = new HuYaDynamicFilter();
    }

    /**
     * Whenever it cannot draw, it returns the previous bgTextureId, so a frame reuses the last
     * background. The static path uploads and draws the loaded bitmap on every frame.
     */
    private int drawBg(int width, int height) {
        try {
            if (bgType == 10002) {
                if (dynamicFilter == null) {
                    KLog.debug(TAG, "drawBg mBgDynamicFilter is null!");
                    return bgTextureId;
                }

                bgTextureId = renderDynamicBg();
            } else {
                if (bgFilter == null) {
                    KLog.debug(TAG, "drawBg bgFilter is null!");
                    return bgTextureId;
                }


                Pair<Boolean, Bitmap> bgInfo = getBgBitmapResult();
                if (bgInfo == null || !bgInfo.first) {
                    return bgTextureId;
                }
                int bitmapTextureId = bgFilter.getOrCreateTexture(bgInfo.second.getWidth(), bgInfo.second.getHeight());
                bitmapTextureId = bgFilter.uploadBitmap(bgInfo.second, bitmapTextureId);
                if (bitmapTextureId != -1) {
                    bgTextureId = bgFilter.draw(bitmapTextureId, GlUtil.DEFAULT_MATRIX);
                }
            }
            KLog.debug(TAG, "drawBg: viewportWidth:%s viewportHeight:%s bgTexture:%s", width, height, bgTextureId);
        } catch (Exception e) {
            KLog.error(TAG, "drawBg:%s", e.getMessage());
        }

        return bgTextureId;
    }

    /**
     * Synchronized so it pairs with setBgBitmapResult, which the handler's bitmap callbacks call.
     */
    private synchronized Pair<Boolean, Bitmap> getBgBitmapResult() {
        return bgBitmapResult;
    }

    /**
     * Starts missing-mask detection only while a background is active.
     */
    private void notifyBgChange() {
        if (bgStopped) {
            return;
        }

        dropFrame.startDetect(bgChangeListener);
    }

    /**
     * Skipping ends once playback is ready; without a SurfaceTexture or an attached texture it
     * falls back to the cached background, and an unhealthy texture yields -1 with a single
     * failure report.
     */
    private int renderDynamicBg() {
        if (canRenderDynamicBg()) {
            bgRenderSkipped = false;
        }
        if (bgRenderSkipped) {
            return bgTextureId;
        }

        if (surfaceTextureRef == null || surfaceTextureRef.get() == null) {
            return bgTextureId;
        }
        synchronized (this) {
            updateSurfaceTexture();
        }

        if (!surfaceTextureHealthy) {
            KLog.error(TAG, "player has not call onSurfaceDestroy");
            if (!playerErrorReported) {
                playerErrorReported = true;
                dropFrame.reportBgChangeFail("player has not call onSurfaceDestroy", bgId, true, bgChangeListener);
            }

            return -1;
        }

        if (surfaceTextureId == -1) {
            return bgTextureId;
        }

        return dynamicFilter.draw(surfaceTextureId, surfaceTransformMatrix);
    }

    /**
     * Falls back to the last smoothed mask, so a frame with no matching mask reuses the previous
     * one. The median offsets are one texel: for a 256x144 bitmap they are 1/256 ≈ 0.0039 wide and
     * 1/144 ≈ 0.0069 high.
     */
    private int processMask(long ptsUs) {
        int maskFinalTextureId = lastMaskTextureId;
        KLog.debug(TAG, "processMask start pts:%s", ptsUs);
        if (medianFilter == null || resizeFilter == null || bgStopped) {
            return maskFinalTextureId;
        }

        Bitmap bitmap;
        int resizeMaskTextureId, medianMaskTextureId, bitmapTextureId;
        KLog.debug(TAG, "processMask middle pts:%s", ptsUs);

        bitmap = processMaskInfo(ptsUs);
        if (bitmap == null || bitmap.isRecycled()) {
            KLog.debug(TAG, "processMask server cache not contain pts:%s", ptsUs);
            return maskFinalTextureId;
        }

        int resizeFilterTextureId = resizeFilter.getOrCreateTexture(bitmap.getWidth(), bitmap.getHeight());
        bitmapTextureId = resizeFilter.uploadBitmap(bitmap, resizeFilterTextureId);
        resizeMaskTextureId = resizeFilter != null ? resizeFilter.draw(bitmapTextureId, GlUtil.DEFAULT_MATRIX) : -1;
        if (resizeMaskTextureId < 0) {
            return maskFinalTextureId;
        }

        medianMaskTextureId = -1;
        if (medianFilter != null) {
            medianFilter.setTexelHeightOffset(1.0f / bitmap.getHeight());
            medianFilter.setTexelWidthOffset(1.0f / bitmap.getWidth());
            medianMaskTextureId = medianFilter.draw(resizeMaskTextureId, GlUtil.DEFAULT_MATRIX);
        }

        // Only a successful median pass replaces the cached mask.
        if (medianMaskTextureId >= 0) {
            maskFinalTextureId = medianMaskTextureId;
            lastMaskTextureId = medianMaskTextureId;
        }
        KLog.debug(TAG, "processMask end pts:%s maskFinalTextureId:%s", ptsUs, maskFinalTextureId);
        return maskFinalTextureId;
    }

    //返回与pts匹配的mask bitmap
    private synchronized Bitmap processMaskInfo(long ptsUs) {
        Bitmap maskBitmap = null;
        try {
            boolean hasMask;
            maskBitmap = (Bitmap) HuYaPtsFuzzyMatch.ptsFuzzyMatch(ptsUs, maskBeanQueue);
            hasMask = maskBitmap != null && !maskBitmap.isRecycled();
            if (hasMask) {
                resetDropFrame();
                dropFrame.reset();
            }

            if (!hasMask && blendInitialized) {
                notifyBgChange();
            }
        } catch (Exception e) {
            KLog.error(TAG, "processMaskInfo:%s", e.getMessage());
        }
        return maskBitmap;
    }

    /**
     * Pending failure work is cancelled only while a background is active.
     */
    private void resetDropFrame() {
        if (bgStopped) {
            return;
        }

        dropFrame.cancelPending();
    }

    /**
     * The mvp matrix is set on the filter, while the texture matrix goes with the draw call.
     */
    private int drawOesFrame(int oesTextureId, float[] texMatrix, float[] mvpMatrix) {
        if (oesFilter == null) {
            return -1;
        }

        oesFilter.setMatrix(mvpMatrix);
        int textureId = oesFilter.draw(oesTextureId, texMatrix);
        return textureId;
    }


    /**
     * Also deletes the dynamic background's OES texture and resets its id, so a later attach
     * starts from a fresh texture.
     */
    private void releaseFilters() {
        if (resizeFilter != null) {
            resizeFilter.release();
        }

        if (medianFilter != null) {
            medianFilter.release();
        }

        if (bgFilter != null) {
            bgFilter.release();
        }

        if (oesFilter != null) {
            oesFilter.release();
        }

        if (blendMaskFilter != null) {
            blendMaskFilter.release();
        }

        if (dynamicFilter != null) {
            dynamicFilter.release();
        }

        if (surfaceTextureId != -1) {
            GlUtil.deleteTexture(surfaceTextureId);
            surfaceTextureId = -1;
        }
    }


    /**
     * Restores the defaults: static type, stopped, healthy, not ready, not blended, no pending
     * change, id 0.
     */
    private void resetFlags() {
        bgType = 10001;
        bgStopped = true;
        surfaceTextureHealthy = true;
        dynamicBgReady = false;
        blendInitialized = false;
        playerErrorReported = false;
        bgChanged = false;
        bgId = 0;
    }

    /**
     * Runs on the handler thread and holds the filter weakly, so each callback first checks that
     * it still exists. As bitmap listener it receives async background loads and stores them
     * through setBgBitmapResult.
     */
    public static class HuYaCombineFilterHandler extends Handler implements IBackgroundBitmap.OnBitmapListener {
        private WeakReference<HuYaBgMaskCombineFilter> filterRef;
        /**
         * The mask payload is a JSON array of string-to-string maps, one per mask frame.
         */
        private final Type listType = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        private LiveBackgroundHelper backgroundHelper;
        private LiveMaskInfo maskInfo;
        private HuYaPersonCountCheck personCountCheck;
        private Gson gson;

        /**
         * The face-count checker starts cleared: no limit, nothing matched and no misses.
         */
        public HuYaCombineFilterHandler(HuYaBgMaskCombineFilter filter, Looper looper) {
            super(looper);
            filterRef = new WeakReference<>(filter);
            backgroundHelper = new LiveBackgroundHelper();
            maskInfo = new LiveMaskInfo();
            personCountCheck = new HuYaPersonCountCheck();
            personCountCheck.recentlyMatched = false;
            personCountCheck.countLimit = 0;
            personCountCheck.finished = false;
            personCountCheck.missCount = 0;
            gson = new Gson();
        }

        @Override
        public void onError(String newBgId) {
            if (filterRef == null || filterRef.get() == null) {
                return;
            }
            HuYaBgMaskCombineFilter filter = filterRef.get();
            filter.setBgBitmapResult(Pair.create(false, null));
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            if (filterRef == null || filterRef.get() == null) {
                return;
            }
            HuYaBgMaskCombineFilter filter = filterRef.get();
            filter.setBgBitmapResult(Pair.create(true, bitmap));
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (filterRef == null || filterRef.get() == null) {
                return;
            }

            HuYaBgMaskCombineFilter filter = filterRef.get();
            switch (message.what) {
                case 1001:
                    try {
                        // An empty payload stops the background: masks are rejected, failure
                        // timers are cancelled and face checking is marked finished.
                        if (TextUtils.isEmpty((String) message.obj)) {
                            filter.setBgStopped(true);
                            filter.setBgId(0);
                            filter.resetState();
                            filter.dropFrame.cancelPending();
                            personCountCheck.recentlyMatched = false;
                            personCountCheck.missCount = 0;
                            personCountCheck.finished = true;
                            backgroundHelper.resetStatus();
                        } else {
                            // Starting a static background arms a failure timeout that a later
                            // matched mask cancels, then loads the bitmap asynchronously into
                            // onBitmapLoaded or onError.
                            filter.setBgStopped(false);
                            int faceCountLimit = message.arg1;
                            filter.setBgId(faceCountLimit);
                            filter.dropFrame.scheduleFailTimeout(filter.bgChangeListener);
                            personCountCheck.finished = false;
                            personCountCheck.countLimit = faceCountLimit;
                            backgroundHelper.produceBitmapAsync(BaseApp.gContext, message.obj, this);
                        }
                        //切换到静态背景或无背景时停止动态背景
                        if (filter.dynamicBgHelper != null) {
                            filter.dynamicBgHelper.stop();
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, "decode bg bitmap:%s", e.getMessage());
                    }
                    break;
                case 1002:
                    try {
                        String url = (String) message.obj;
                        int faceCountLimit = message.arg1;
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }

                        // A video background arms the same failure timeout before the helper opens
                        // the url, and is unstopped only after open returns.
                        filter.setBgId(faceCountLimit);
                        filter.dropFrame.scheduleFailTimeout(filter.bgChangeListener);
                        filter.dynamicBgHelper.open(url, faceCountLimit);
                        filter.setBgStopped(false);
                        personCountCheck.countLimit = faceCountLimit;
                        personCountCheck.finished = false;
                    } catch (Exception e) {
                        KLog.error(TAG, "decode bg video:%s", e.getMessage());
                    }
                    break;
                case 1000:
                    try {
                        // Batches are ignored while stopped, so no masks queue without a
                        // background.
                        if (maskInfo == null || !(message.obj instanceof Pair)) {
                            return;
                        }
                        if (filter.bgStopped) {
                            return;
                        }
                        Pair dataInfo = (Pair) message.obj;
                        int faceCountLimit = message.arg1;
                        maskInfo.maskInfoMapList = gson.fromJson((String) dataInfo.second, listType);
                        // The average pts gap over the batch is divided by three. For pts 1000,
                        // 1040 and 1080 the gaps total 80, 80 / 2 = 40, then 40 / 3 = 13; a single
                        // item divides by max(0, 1) = 1 and gives 0.
                        long averageDeltaPts = 0;
                        long totalDeltaPts = 0;
                        long lastPts = 0;
                        for (Map<String, String> item : maskInfo.maskInfoMapList) {
                            long ptsMs = Long.parseLong(Objects.requireNonNull(MapEx.getOrDefault(item, "pts", "")));
                            if (lastPts != 0) {
                                totalDeltaPts += (ptsMs - lastPts);
                            }
                            lastPts = ptsMs;
                        }
                        averageDeltaPts = totalDeltaPts / Math.max(maskInfo.maskInfoMapList.size() - 1, 1);
                        averageDeltaPts = averageDeltaPts / 3;
                        // Each item gives one bean: the decoded image, face count (default 1),
                        // radius (default 0) and center from an "x,y" string (default "0,0").
                        for (Map<String, String> item : maskInfo.maskInfoMapList) {
                            long ptsMs = Long.parseLong(Objects.requireNonNull(MapEx.getOrDefault(item, "pts", "1")));
                            Bitmap maskBitmap = maskInfo.base64ToBitmap(BaseApp.gContext, MapEx.getOrDefault(item, "img", ""), ptsMs);
                            int faceCount = Integer.parseInt(Objects.requireNonNull(MapEx.getOrDefault(item, "num", "1")));
                            float radius = Float.parseFloat(Objects.requireNonNull(MapEx.getOrDefault(item, "radius", "0")));
                            String center = MapEx.getOrDefault(item, "center", "0,0");
                            float xCenter = Float.parseFloat(center.split(",")[0]);
                            float yCenter = Float.parseFloat(center.split(",")[1]);
                            //校验配置数量和返回的人脸是否一致
                            personCountCheck.faceCount = faceCount;
                            personCountCheck.maxFaceCount = faceCountLimit;
                            // When the checker rejects the face count against the limit, a
                            // background change failure is reported.
                            if (!HuYaPtsFuzzyMatch.checkFaceCount(personCountCheck)) {
                                filter.dropFrame.reportBgChangeFail("30s the server data no personFace", personCountCheck.countLimit, true, filter.bgChangeListener);
                            }
                            // The queue is trimmed relative to this batch's pts before each new
                            // bean is added.
                            HuYaPtsFuzzyMatch.shrinkMapSize((Long) dataInfo.first, false, 0.6F, filter.maskBeanQueue);
                            LiveMaskBean bean = new LiveMaskBean();
                            bean.pts = ptsMs;
                            bean.deltaAveragePts = averageDeltaPts;
                            // Bitmaps are held softly, so memory pressure can clear them; matching
                            // treats a missing or recycled bitmap as no mask.
                            bean.maskSoftReference = new SoftReference<>(maskBitmap);
                            bean.faceNum = faceCount;
                            bean.radius = radius;
                            bean.xCenter = xCenter;
                            bean.yCenter = yCenter;
                            // Offers wait at most 16 microseconds.
                            filter.maskBeanQueue.offer(bean, 16L, TimeUnit.MICROSECONDS);
                            KLog.info(TAG, "decode mask pts:%s bitmap:%s faceNum:%s averagePtsDelta:%s",
                                    ptsMs, maskBitmap, faceCount, averageDeltaPts);
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, "decode mask bitmap:%s", e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
