/*
 * Setters store the props in fields and most mark the view dirty. maybeUpdateView does nothing
 * unless dirty; otherwise it configures the drawee hierarchy for scale, placeholder, fade,
 * rounding and border, and for a non-null source sends the uri past an intercept check and a file
 * cache lookup, builds a Fresco image request with resize and blur options, and installs a new
 * controller. That controller's listener wraps animated images with the loop count and reports
 * success or failure to JS through notifyLoadEvent.
 */
package com.dallevex.hybrid.react.views.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.image.GlobalImageLoadListener;
import com.facebook.react.views.image.ImageResizeMethod;

/**
 * The image view of React pages, drawn by Fresco. Props only record state; maybeUpdateView applies
 * them in one pass. A source map with "uris" is an animation whose first uri is played on
 * startAnimation.
 */
public class HYRNImageView extends GenericDraweeView {

    private static final String TAG = "HYRNImageView";

    /**
     * Shared across updates; maybeUpdateView resets it before each build so no setting carries
     * over from the previous request.
     */
    private final AbstractDraweeControllerBuilder mDraweeControllerBuilder;
    @Nullable
    private final GlobalImageLoadListener mGlobalImageLoadListener;
    @Nullable
    private final Object mCallerContext;

    @Nullable
    private ReactImageSourceInterceptor mImageSourceInterceptor;
    @Nullable
    private ReactFileCacheInterceptor mFileCacheInterceptor;
    @Nullable
    private ReactInstanceManager mInstanceManager;

    @Nullable
    private Uri mUri;
    private boolean mIsAnimation;
    @Nullable
    private String mLoadingIndicatorSource;
    private ScalingUtils.ScaleType mScaleType = ImageContentMode.defaultValue();
    private ImageResizeMethod mResizeMethod = ImageResizeMethod.AUTO;
    private float mBlurRadius;
    private int mBorderColor;
    private float mBorderWidth;
    private float mBorderRadius;
    /**
     * Per-corner radii; an entry of zero or less falls back to mBorderRadius in corner().
     */
    private final float[] mBorderCornerRadii = new float[4];
    private int mOverlayColor;
    /**
     * -1 leaves the hierarchy's fade duration as it was; maybeUpdateView only applies values of
     * zero or more.
     */
    private int mFadeDurationMs = -1;
    /**
     * Read in the controller listener when a final image is set, so it applies to images loaded
     * after it changes; Integer.MAX_VALUE unless set.
     */
    private int mLoopCount = Integer.MAX_VALUE;
    private boolean mProgressiveRenderingEnabled;
    private boolean mShouldNotifyLoadEvents;
    /**
     * Set by most setters and cleared by maybeUpdateView; while false an update call is a no-op.
     */
    private boolean mIsDirty;

    public HYRNImageView(Context context, AbstractDraweeControllerBuilder draweeControllerBuilder,
                         @Nullable GlobalImageLoadListener globalImageLoadListener, @Nullable Object callerContext) {
        // The hierarchy starts with builder defaults; maybeUpdateView changes it in place rather
        // than replacing it.
        super(context, new GenericDraweeHierarchyBuilder(context.getResources()).build());
        mDraweeControllerBuilder = draweeControllerBuilder;
        mGlobalImageLoadListener = globalImageLoadListener;
        mCallerContext = callerContext;
    }

    public void setImageSourceInterceptor(@Nullable ReactImageSourceInterceptor imageSourceInterceptor,
                                          @Nullable ReactFileCacheInterceptor fileCacheInterceptor,
                                          @Nullable ReactInstanceManager instanceManager) {
        mImageSourceInterceptor = imageSourceInterceptor;
        mFileCacheInterceptor = fileCacheInterceptor;
        mInstanceManager = instanceManager;
    }

    public void setSource(@Nullable ReadableMap source) {
        // Clearing the flag lets the image autoplay; mUri becomes null when the map is null, lacks
        // "uri" or holds an empty string.
        mIsAnimation = false;
        mUri = parseUri(source != null && source.hasKey("uri") ? source.getString("uri") : null);
        mIsDirty = true;
    }

    public void setAnimationSource(@Nullable ReadableMap source) {
        ReadableArray uris = source != null && source.hasKey("uris") ? source.getArray("uris") : null;
        mIsAnimation = true;
        // Only the first uri is kept; an empty or missing array gives a null mUri, which clears
        // the controller on the next update.
        mUri = parseUri(uris != null && uris.size() > 0 ? uris.getString(0) : null);
        mIsDirty = true;
    }

    @Nullable
    private Uri parseUri(@Nullable String uri) {
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
    }

    /**
     * Fresco's default fetcher sends no per-request headers, so they are only logged.
     */
    public void setHeaders(@Nullable ReadableMap headers) {
        ReactLog.debug(TAG, "headers not sent: %s", headers);
    }

    public void setLoadingIndicatorSource(@Nullable String name) {
        mLoadingIndicatorSource = name;
        mIsDirty = true;
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        mScaleType = scaleType;
        mIsDirty = true;
    }

    public void setResizeMethod(ImageResizeMethod resizeMethod) {
        mResizeMethod = resizeMethod;
        mIsDirty = true;
    }

    public void setBlurRadius(float blurRadius) {
        mBlurRadius = blurRadius;
        mIsDirty = true;
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        mIsDirty = true;
    }

    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mIsDirty = true;
    }

    public void setBorderRadius(float borderRadius) {
        mBorderRadius = borderRadius;
        mIsDirty = true;
    }

    /**
     * index 0..3 is top-left, top-right, bottom-right, bottom-left.
     */
    public void setBorderRadius(float borderRadius, int index) {
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException before the view is marked
        // dirty.
        mBorderCornerRadii[index] = borderRadius;
        mIsDirty = true;
    }

    public void setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        mIsDirty = true;
    }

    public void setFadeDuration(int durationMs) {
        // Does not mark the view dirty, so the new duration is applied only on the next update
        // some other prop triggers; the same holds for progressive rendering.
        mFadeDurationMs = durationMs;
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
    }

    public void setProgressiveRenderingEnabled(boolean enabled) {
        mProgressiveRenderingEnabled = enabled;
    }

    public void setShouldNotifyLoadEvents(boolean shouldNotifyLoadEvents) {
        mShouldNotifyLoadEvents = shouldNotifyLoadEvents;
        mIsDirty = true;
    }

    public void startAnimation() {
        // The controller is null before the first load and after a cleared source, and
        // getAnimatable is null until an animated image is set, so calling early does nothing.
        Animatable animatable = getController() == null ? null : getController().getAnimatable();
        if (animatable != null) {
            animatable.start();
        }
    }

    public void stopAnimation() {
        Animatable animatable = getController() == null ? null : getController().getAnimatable();
        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * Applies the recorded props: hierarchy first, then a new controller for the source.
     */
    public void maybeUpdateView() {
        if (!mIsDirty) {
            return;
        }
        // Cleared before the work, so a repeat call with no prop change in between returns at
        // once.
        mIsDirty = false;

        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.setActualImageScaleType(mScaleType);
        // The loading indicator is looked up by name as a drawable in the app package;
        // getIdentifier gives 0 for an unknown name, which leaves any earlier placeholder in
        // place.
        int placeholder = TextUtils.isEmpty(mLoadingIndicatorSource) ? 0
                : getResources().getIdentifier(mLoadingIndicatorSource, "drawable", getContext().getPackageName());
        if (placeholder != 0) {
            hierarchy.setPlaceholderImage(placeholder);
        }
        if (mFadeDurationMs >= 0) {
            hierarchy.setFadeDuration(mFadeDurationMs);
        }
        // A fresh RoundingParams each pass; with mBorderRadius 8 and corner radii {0, 12, 0, 0}
        // the corners come out as 8, 12, 8, 8.
        RoundingParams rounding = RoundingParams.fromCornersRadii(corner(0), corner(1), corner(2), corner(3));
        if (mOverlayColor != 0) {
            rounding.setOverlayColor(mOverlayColor);
        }
        rounding.setBorder(mBorderColor, mBorderWidth);
        hierarchy.setRoundingParams(rounding);

        Uri uri = mUri;
        // An intercepted source is handled like no source at all.
        if (uri != null && mImageSourceInterceptor != null && mImageSourceInterceptor.isIntercept(mInstanceManager, uri.toString())) {
            ReactLog.info(TAG, "image source intercepted: %s", uri);
            uri = null;
        }
        if (uri == null) {
            // Removing the controller drops the old image; returning here means no load event is
            // sent.
            setController(null);
            return;
        }
        // A non-empty cached file uri replaces the request uri, while events still report mUri as
        // it was set.
        String cached = mFileCacheInterceptor == null ? null : mFileCacheInterceptor.tryGetFileUri(mInstanceManager, uri.toString());
        if (!TextUtils.isEmpty(cached)) {
            uri = Uri.parse(cached);
        }
        if (mGlobalImageLoadListener != null) {
            mGlobalImageLoadListener.onLoadAttempt(uri);
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(mProgressiveRenderingEnabled);
        // Resizing needs RESIZE and a laid-out view: a 200 by 100 view requests ResizeOptions(200,
        // 100), while a view not yet measured gets no resize options.
        if (mResizeMethod == ImageResizeMethod.RESIZE && getWidth() > 0 && getHeight() > 0) {
            request.setResizeOptions(new ResizeOptions(getWidth(), getHeight()));
        }
        if (mBlurRadius > 0) {
            // The radius is truncated, so 2.7 becomes 2.
            request.setPostprocessor(new IterativeBoxBlurPostProcessor((int) mBlurRadius));
        }
        mDraweeControllerBuilder.reset();
        // Animations from setAnimationSource are not autoplayed and wait for startAnimation;
        // passing the old controller lets the builder reuse it.
        mDraweeControllerBuilder
                .setImageRequest(request.build())
                .setAutoPlayAnimations(!mIsAnimation)
                .setCallerContext(mCallerContext)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Only AnimatedDrawable2 results get their backend wrapped with
                        // mLoopCount; other animatables play as Fresco gives them.
                        if (animatable instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                            drawable.setAnimationBackend(new HYRNAnimationBackend(drawable.getAnimationBackend(), mLoopCount));
                        }
                        // Width and height fall back to 0 when no image info arrives.
                        notifyLoadEvent(ImageViewEventHelper.NewImageLoadEvent.ON_DOWNLOAD_SUCCESS,
                                imageInfo == null ? 0 : imageInfo.getWidth(), imageInfo == null ? 0 : imageInfo.getHeight(), null);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // The error text is the throwable's toString, or "null" for a null
                        // throwable.
                        notifyLoadEvent(ImageViewEventHelper.NewImageLoadEvent.ON_DOWNLOAD_FAILED, 0, 0,
                                String.valueOf(throwable));
                    }
                });
        setController(mDraweeControllerBuilder.build());
    }

    private float corner(int index) {
        // Example: with mBorderRadius 6, a corner entry of 0 gives 6 and an entry of 10 gives 10.
        return mBorderCornerRadii[index] > 0 ? mBorderCornerRadii[index] : mBorderRadius;
    }

    private void notifyLoadEvent(int eventType, int width, int height, @Nullable String error) {
        // Events go out only when JS asked for them and the view lives in a ReactContext, whose
        // event emitter is needed below.
        if (!mShouldNotifyLoadEvents || !(getContext() instanceof ReactContext)) {
            return;
        }
        // mUri is read at event time, so if a new source was set while a request was in flight,
        // the event reports the new one.
        String uri = mUri == null ? null : mUri.toString();
        ReactLog.debug(TAG, "load event %s for %s", eventType, uri);
        new ImageViewEventHelper.NewImageLoadEvent(getId(), eventType, uri, width, height, error)
                .dispatch(((ReactContext) getContext()).getJSModule(RCTEventEmitter.class));
    }
}
