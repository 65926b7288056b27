/*
 * Plays an animated WebP from a local file through Fresco and then leaves its last frame on screen
 * as a still bitmap. start checks the file and installs a controller with auto-play off. Fresco
 * then calls onFinalImageSet, which wraps the animation backend, applies the scale type and starts
 * playback with this view as the animation listener. onAnimationFrame counts passes over the last
 * frame and, once the count reaches mMaxLoopTimes, copies that frame into mBitmap. onAnimationStop
 * then detaches the controller, reports end or cancel and shows the bitmap, while start, reset and
 * failure clear the shared fields.
 */
package com.duowan.kiwi.adsplash.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.IntRange;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * 启动广告webp动画播放控件。
 **/
public class AdSplashWebpView extends SimpleDraweeView implements IWebpView<File>, AnimationListener, ControllerListener<ImageInfo> {
    /**
     * Value for mMaxLoopTimes that makes onAnimationFrame return early, so mLoopTimes stays 0 and
     * no last-frame bitmap is captured; a later stop then reports cancel rather than end.
     */
    public static final int LOOP_TIMES_INFINITE = Integer.MAX_VALUE;
    public static final String TAG = "AdSplashWebpView";
    /**
     * 是否播放完毕-动画是否停止。
     */
    public boolean mAnimIsStop = false;
    /**
     * animatedDrawable
     */
    public AnimatedDrawable2 mAnimatedDrawable;
    /**
     * animListener
     */
    public WebpAnimListener<File> mWebpAnimListener;
    /**
     * 最大循环次数，默认1次播放完毕。
     */
    public int mMaxLoopTimes = 1;
    /**
     * 当前循环次数
     */
    public int mLoopTimes = 0;

    /**
     * 动画的资源文件对象
     */
    public File mItem;


    /**
     * Copy of the final frame, taken in onAnimationFrame when the last loop ends. onAnimationStop
     * and notifyVisibleToUser show it, and start or a failed capture clears it.
     */
    public Bitmap mBitmap;

    /**
     * 布局缩放类型
     */
    public ScaleType mScaleType = ScaleType.CENTER_CROP;

    public AdSplashWebpView(Context context) {
        super(context);
    }

    public AdSplashWebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSplashWebpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the drawable's own bitmap, not a copy, when it is a BitmapDrawable holding one.
     * Otherwise it renders the drawable's current content into a new ARGB_8888 bitmap of its
     * intrinsic size, so a 720x1280 frame allocates 720*1280*4 = 3,686,400 bytes. The drawable
     * must not be null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;
        // A drawable with no intrinsic size on either side gets a 1x1 bitmap, because createBitmap
        // rejects zero or negative dimensions.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, or draw would use whatever bounds the drawable already
        // had; the drawable keeps these new bounds afterwards.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void setWebpAnimListener(WebpAnimListener<File> animListener) {
        this.mWebpAnimListener = animListener;
    }

    /**
     * Reports against mItem, so callers must notify before clearing it, as onFailure does.
     */
    public final void notifyFailure(String message) {
        if (this.mWebpAnimListener != null) {
            this.mWebpAnimListener.onAnimFailed(this.mItem, message);
        }
    }

    /**
     * 停止动画
     */
    public final void stopAnimation() {
        // The guard skips a null or already stopped drawable; stopping a running one makes Fresco
        // call onAnimationStop.
        if (isAnimating()) {
            this.mAnimatedDrawable.stop();
        }
    }

    /**
     * 取消动画
     */
    @Override
    public void cancel() {
        KLog.debug(TAG, "cancel");
        stopAnimation();
    }

    /**
     * 是否播放动画
     *
     * @return true为正在播放动画
     */
    @Override
    public boolean isAnimating() {
        return this.mAnimatedDrawable != null && this.mAnimatedDrawable.isRunning();
    }

    /**
     * 对用户可见时，若动画未在播放且已缓存最后一帧，则显示该图片。
     */
    @Override
    public void notifyVisibleToUser() {
        // Acts only when nothing is playing, so a running animation is never replaced; with no
        // cached frame the view is left as it is.
        if (!isAnimating()) {
            if (this.mBitmap != null) {
                setImageBitmap(this.mBitmap);
            }
        }
    }

    /**
     * 每一帧完成回调
     */
    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
        if (drawable != null) {
            if (this.mWebpAnimListener != null) {
                this.mWebpAnimListener.onAnimFrame(frameNumber, drawable.getFrameCount());
            }

            //无限循环，无需进行bitmap的缓存或者设置
            if (this.mMaxLoopTimes == LOOP_TIMES_INFINITE) {
                // Returning here also skips the loop counter, which is why an infinite animation
                // ends as a cancel.
                return;
            }

            //当动画播放到最后一帧
            int lastFrameNumber = drawable.getFrameCount() - 1;
            // For example, with 30 frames the last index is 29. Each report of frame 29 counts one
            // pass, so with mMaxLoopTimes 1 the first pass triggers the capture, and later passes
            // move mLoopTimes past the limit without capturing again.
            if (lastFrameNumber == frameNumber) {
                this.mLoopTimes++;
                //循环次数已满，设置内容为单张图片显示。
                if (this.mLoopTimes == this.mMaxLoopTimes) {
                    KLog.debug(TAG, "onAnimationFrame,last frame");
                    try {
                        // Captures the frame shown now, the last one, before the drawable is
                        // released on stop.
                        this.mBitmap = drawableToBitmap(drawable);
                        KLog.debug(TAG, "onAnimationFrame,last frame,obtain bitmap success");
                        //已经播放完毕
                        if (this.mAnimIsStop) {
                            KLog.debug(TAG, "onAnimationFrame,anim is stop already,so set bitmap");
                            // Covers a stop that arrived before this frame callback; otherwise
                            // onAnimationStop shows the bitmap.
                            setImageBitmap(this.mBitmap);
                        }
                    } catch (Exception e) {
                        // A failed capture leaves no bitmap, so onAnimationStop logs an error
                        // instead of showing an image.
                        this.mBitmap = null;
                        KLog.error(TAG, e);
                    }
                }
            }
        }
    }

    /**
     * repeat回调
     */
    @Override
    public void onAnimationRepeat(AnimatedDrawable2 drawable) {
        KLog.debug(TAG, "onAnimationRepeat");
    }

    /**
     * 动画释放调用
     */
    @Override
    public void onAnimationReset(AnimatedDrawable2 drawable) {
        KLog.debug(TAG, "onAnimationReset");
        // Dropping the references keeps isAnimating false and stops later callbacks from reporting
        // the released file.
        this.mAnimatedDrawable = null;
        this.mItem = null;
    }

    /**
     * 动画start回调
     */
    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {
        KLog.debug(TAG, "onAnimationStart");
        if (this.mWebpAnimListener != null) {
            this.mWebpAnimListener.onAnimStart(this.mItem);
        }
        // The drawable is stored here rather than in onFinalImageSet, so isAnimating and
        // stopAnimation see only a drawable that has actually started. The loop count restarts for
        // each playback.
        this.mAnimatedDrawable = drawable;
        this.mLoopTimes = 0;
    }

    /**
     * 动画stop回调
     */
    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
        KLog.debug(TAG, "onAnimationStop");
        // Detaches the Fresco controller before the still bitmap is set below.
        setController(null);
        if (this.mWebpAnimListener != null) {
            // Equal counts mean every requested pass finished. A stop before that, whether from
            // cancel or a new start, and any stop in infinite mode is reported as a cancel.
            if (this.mLoopTimes == this.mMaxLoopTimes) {
                this.mWebpAnimListener.onAnimEnd(this.mItem);
            } else {
                this.mWebpAnimListener.onAnimCancel(this.mItem);
            }
        }
        if (this.mBitmap != null) {
            KLog.debug(TAG, "onAnimationStop ,set bitmap");
            setImageBitmap(this.mBitmap);
        } else {
            KLog.error(TAG, "onAnimationStop bit map is null");
        }
        // Set last, so a last-frame capture that arrives after this callback shows its bitmap at
        // once.
        this.mAnimIsStop = true;
        this.mAnimatedDrawable = null;
        this.mItem = null;
    }

    /**
     * 动画播放失败回调
     */
    @Override
    public void onFailure(String id, Throwable throwable) {
        KLog.debug(TAG, "onFailure,id:" + id);
        // The controller is cleared and the listener notified before mItem is dropped, so the
        // listener still receives the file.
        setController(null);
        notifyFailure("on Animate failure");
        this.mItem = null;
    }

    /**
     * 中间帧加载失败回调
     *
     * @param id    id
     * @param throwable      throwable
     */
    @Override
    public void onIntermediateImageFailed(String id,@Nullable Throwable throwable) {
        KLog.debug(TAG, "onIntermediateImageFailed");
    }

    /**
     * 中间帧设置调用
     *
     * @param id        id
     * @param imageInfo info
     */
    @Override
    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        KLog.debug(TAG, "onIntermediateImageSet");
    }

    @Override
    public void onRelease(String id) {
        KLog.debug(TAG, "onRelease,id:" + id);
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        KLog.debug(TAG, "onSubmit,id:" + id);
    }

    /**
     * 设置图片模式
     *
     * @param scaleType scaleType
     */
    public void setDraweeScaleType(ScaleType scaleType) {
        KLog.info(TAG, "setDraweeScaleType," + scaleType);
        this.mScaleType = scaleType;
    }

    /**
     * 最终图片设置调用
     */
    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        KLog.debug(TAG, "onFinalImageSet");
        if (animatable != null) {
            // Assumes the animatable is an AnimatedDrawable2; any other Animatable would throw
            // ClassCastException here.
            final AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2) animatable;
            AnimationBackend defaultBackend = animatedDrawable.getAnimationBackend();
            if (defaultBackend != null) {
                // The wrapper forces a loop count of 1, so the drawable stops after one pass and
                // onAnimationStop fires. It also turns an IllegalStateException in drawFrame into
                // a skipped frame.
                AnimationBackend backend = new BackendWrapper(defaultBackend);
                animatedDrawable.setAnimationBackend(backend);
            }

            //设置图片的缩放类型
            GenericDraweeHierarchy hierarchy = getHierarchy();
            if (hierarchy != null) {
                KLog.info(TAG, "onFinalImageSet,setDraweeScaleType," + this.mScaleType);
                hierarchy.setActualImageScaleType(DraweeScaleTypeHelper.toScalingType(this.mScaleType));
            }
            //同步布局
            setScaleType(mScaleType);
            // The listener is registered before start so that onAnimationStart reaches this view
            // and records the drawable.
            animatedDrawable.setAnimationListener(this);
            animatable.start();
        } else {
            // A still image gives no animatable; it is reported as a failure, and the controller
            // stays attached.
            notifyFailure("null animated drawable");
        }
    }

    @Override
    public void start(File file) {
        KLog.debug(TAG, "start");
        // Any current playback is stopped before the fields are reset, so its stop callback acts
        // on the old state instead of clearing the new file.
        stopAnimation();
        this.mAnimIsStop = false;
        this.mBitmap = null;
        // file must not be null, since getAbsolutePath below would throw.
        this.mItem = file;
        if (mWebpAnimListener != null) {
            mWebpAnimListener.onLoadStart(file);
        }
        String filePath = this.mItem.getAbsolutePath();
        if (TextUtils.isEmpty(filePath)) {
            notifyFailure("empty file path");
        } else {
            File cacheFile = new File(filePath);
            if (!cacheFile.exists()) {
                notifyFailure("file not exists");
            } else {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                // With auto-play off, playback starts only from onFinalImageSet, after the backend
                // wrapper and listener are in place.
                builder.setUri(Uri.fromFile(cacheFile)).setAutoPlayAnimations(false);
                DraweeController controller = builder.setControllerListener(this)
                        .build();
                setController(controller);
            }
        }
    }

    /**
     * 用于设置backend包装器
     */
    public static class BackendWrapper implements AnimationBackend {

        /**
         * Wrapped backend. Every method passes straight through to it, except getLoopCount and the
         * error path of drawFrame.
         */
        public final AnimationBackend delegate;

        public BackendWrapper(@NotNull final AnimationBackend delegate) {
            this.delegate = delegate;
        }

        @Override
        public int getLoopCount() {
            // Ignores the delegate's count, so the drawable plays a single pass.
            return 1;
        }

        @Override
        public void clear() {
            this.delegate.clear();
        }

        @Override
        public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
            try {
                return this.delegate.drawFrame(parent, canvas, frameNumber);
            } catch (IllegalStateException e) {
                KLog.error("BackendWrapper", "drawFrame(%d) error", frameNumber);
                return false; // indicate that the frame wasn't drawn
            }
        }

        @Override
        public int getFrameCount() {
            return this.delegate.getFrameCount();
        }

        @Override
        public int getFrameDurationMs(int frameNumber) {
            return this.delegate.getFrameDurationMs(frameNumber);
        }

        @Override
        public int getIntrinsicHeight() {
            return this.delegate.getIntrinsicHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return this.delegate.getIntrinsicWidth();
        }

        @Override
        public int getSizeInBytes() {
            return this.delegate.getSizeInBytes();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
            this.delegate.setAlpha(alpha);
        }

        @Override
        public void setBounds(Rect bounds) {
            this.delegate.setBounds(bounds);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            this.delegate.setColorFilter(colorFilter);
        }
    }
}
