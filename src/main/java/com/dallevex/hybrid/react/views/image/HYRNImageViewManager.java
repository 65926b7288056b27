/*
 * Exposes a native image view to React under the JS component name "HYRNTImageView", creating one
 * HYRNImageView per JS instance and forwarding each React prop to a matching setter on that view.
 * Interceptors looked up in the ReactInstanceManager at construction are handed to every view this
 * manager creates, and all of those views share one Fresco controller builder that is created
 * lazily. After each batch of prop updates, onAfterUpdateTransaction calls the view's
 * maybeUpdateView. Commands go to ImageViewCommandHelper, and the names of direct events come from
 * ImageViewEventHelper.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewProps;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.facebook.react.views.image.GlobalImageLoadListener;
import com.facebook.react.views.image.ImageResizeMethod;
import com.facebook.react.views.image.ImageResizeMode;
import com.facebook.yoga.YogaConstants;

import java.util.Map;

/**
 * Manages instances of {@link HYRNImageView}.
 */
public class HYRNImageViewManager extends SimpleViewManager<HYRNImageView> {

    /**
     * getName returns this string, so the JS side must use exactly this spelling to find the
     * component.
     */
    public static final String REACT_CLASS = "HYRNTImageView";

    /**
     * Stays null until the first call to getDraweeControllerBuilder, which then reuses the same
     * builder for every view.
     */
    public @Nullable
    AbstractDraweeControllerBuilder mDraweeControllerBuilder;
    /**
     * Always null, because the field is final and the constructor assigns null; getCallerContext
     * passes it to each new view.
     */
    public final @Nullable
    Object mCallerContext;
    /**
     * Never assigned in this class, so views receive null unless outside code sets this public
     * field before they are created.
     */
    public @Nullable
    GlobalImageLoadListener mGlobalImageLoadListener;

    /**
     * With a null instanceManager, all three interceptor-related fields stay null and each view is
     * given nulls. Otherwise the interceptors are looked up under the keys "imageInterceptor" and
     * "cacheInterceptor", and a stored object of another type makes the casts throw
     * ClassCastException.
     */
    public HYRNImageViewManager(ReactInstanceManager instanceManager) {
        mCallerContext = null;
        mDraweeControllerBuilder = null;
        mReactImageSourceInterceptor = null;
        mReactFileCacheInterceptor = null;
        mInstanceManager = null;
        if (instanceManager != null) {
            mInstanceManager = instanceManager;
            mReactImageSourceInterceptor  = ((ReactImageSourceInterceptor) mInstanceManager.getDynamic("imageInterceptor"));
            mReactFileCacheInterceptor = (ReactFileCacheInterceptor) mInstanceManager.getDynamic("cacheInterceptor");
        }
    }

    public Object getCallerContext() {
        return mCallerContext;
    }

    public ReactInstanceManager mInstanceManager = null;
    public ReactImageSourceInterceptor mReactImageSourceInterceptor;
    public ReactFileCacheInterceptor mReactFileCacheInterceptor;

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public @Nullable
    Map getExportedCustomDirectEventTypeConstants() {
        return ImageViewEventHelper.getExportedCustomDirectEventTypeConstants();
    }

    @Override
    public @Nullable
    Map<String, Integer> getCommandsMap() {
        return ImageViewCommandHelper.instance().getCommandsMap();
    }

    /**
     * The view must be given the interceptors before it is returned, so it has them by the time
     * props such as source arrive.
     */
    @Override
    public HYRNImageView createViewInstance(ThemedReactContext context) {
        HYRNImageView hyrnImageView = new HYRNImageView(
                context,
                getDraweeControllerBuilder(),
                mGlobalImageLoadListener,
                getCallerContext());
        hyrnImageView.setImageSourceInterceptor(mReactImageSourceInterceptor, mReactFileCacheInterceptor, mInstanceManager);
        return hyrnImageView;
    }

    /**
     * Lazy creation without synchronization, so this expects calls from a single thread such as
     * the UI thread.
     */
    public AbstractDraweeControllerBuilder getDraweeControllerBuilder() {
        if (mDraweeControllerBuilder == null) {
            mDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        }
        return mDraweeControllerBuilder;
    }

    /**
     * Runs once after all props in a batch have been set, so maybeUpdateView acts on the whole
     * batch rather than on each prop in turn.
     */
    @Override
    public void onAfterUpdateTransaction(HYRNImageView view) {
        super.onAfterUpdateTransaction(view);
        view.maybeUpdateView();
    }

    @Override
    public void receiveCommand(HYRNImageView root, int commandId, @Nullable ReadableArray args) {
        ImageViewCommandHelper.instance().receiveCommand(root, commandId, args);
    }

    @ReactProp(name = "blurRadius")
    public void setBlurRadius(HYRNImageView view, float blurRadius) {
        view.setBlurRadius(blurRadius);
    }

    /**
     * A null value, as when the prop is removed, becomes transparent, so the old border color does
     * not stay.
     */
    @ReactProp(name = "borderColor", customType = "Color")
    public void setBorderColor(HYRNImageView view, @Nullable Integer borderColor) {
        if (borderColor == null) {
            view.setBorderColor(Color.TRANSPARENT);
        } else {
            view.setBorderColor(borderColor);
        }
    }

    /**
     * The index follows the order of names: 0 is the overall radius and 1 to 4 are the corners,
     * passed on as 0 to 3. For example, borderTopRightRadius 8 arrives as index 2, is turned into
     * pixels (16 at density 2), and is set as corner 1. Undefined values skip the conversion so
     * the sentinel reaches the view unchanged.
     */
    @ReactPropGroup(
            names = {
                    ViewProps.BORDER_RADIUS,
                    ViewProps.BORDER_TOP_LEFT_RADIUS,
                    ViewProps.BORDER_TOP_RIGHT_RADIUS,
                    ViewProps.BORDER_BOTTOM_RIGHT_RADIUS,
                    ViewProps.BORDER_BOTTOM_LEFT_RADIUS,
            },
            defaultFloat = YogaConstants.UNDEFINED)
    public void setBorderRadius(HYRNImageView view, int index, float borderRadius) {
        if (!YogaConstants.isUndefined(borderRadius)) {
            borderRadius = PixelUtil.toPixelFromDIP(borderRadius);
        }

        if (index == 0) {
            view.setBorderRadius(borderRadius);
        } else {
            view.setBorderRadius(borderRadius, index - 1);
        }
    }

    @ReactProp(name = "borderWidth")
    public void setBorderWidth(HYRNImageView view, float borderWidth) {
        view.setBorderWidth(borderWidth);
    }

    /**
     * This and resizeMode both call setScaleType, so whichever prop is set later replaces the
     * scale type set by the other.
     */
    @ReactProp(name = "contentMode")
    public void setContentMode(HYRNImageView view, @Nullable int mode) {
        ScalingUtils.ScaleType mScaleType = ImageContentMode.toScaleType(mode);
        view.setScaleType(mScaleType);
    }

    @ReactProp(name = "fadeDuration")
    public void setFadeDuration(HYRNImageView view, int durationMs) {
        view.setFadeDuration(durationMs);
    }

    @ReactProp(name = "headers")
    public void setHeaders(HYRNImageView view, @Nullable ReadableMap headers) {
        view.setHeaders(headers);
    }

    @ReactProp(name = "shouldNotifyLoadEvents")
    public void setLoadHandlersRegistered(HYRNImageView view, boolean shouldNotifyLoadEvents) {
        view.setShouldNotifyLoadEvents(shouldNotifyLoadEvents);
    }

    @ReactProp(name = "loadingIndicatorSrc")
    public void setLoadingIndicatorSource(HYRNImageView view, @Nullable String name) {
        view.setLoadingIndicatorSource(name);
    }

    /**
     * When the prop is not set, Integer.MAX_VALUE is passed as the loop count.
     */
    @ReactProp(name = "loopCount", defaultInt = Integer.MAX_VALUE)
    public void setLoopCount(HYRNImageView view, int loopCount) {
        if(view==null){
            return;
        }
        view.setLoopCount(loopCount);
    }

    @ReactProp(name = "overlayColor")
    public void setOverlayColor(HYRNImageView view, @Nullable Integer overlayColor) {
        if (overlayColor == null) {
            view.setOverlayColor(Color.TRANSPARENT);
        } else {
            view.setOverlayColor(overlayColor);
        }
    }

    @ReactProp(name = "progressiveRenderingEnabled")
    public void setProgressiveRenderingEnabled(HYRNImageView view, boolean enabled) {
        view.setProgressiveRenderingEnabled(enabled);
    }

    /**
     * A null value or "auto" selects AUTO. Any string other than "auto", "resize" or "scale", for
     * example "crop", throws JSApplicationIllegalArgumentException back to JS.
     */
    @ReactProp(name = "resizeMethod")
    public void setResizeMethod(HYRNImageView view, @Nullable String resizeMethod) {
        if (resizeMethod == null || "auto".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.AUTO);
        } else if ("resize".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.RESIZE);
        } else if ("scale".equals(resizeMethod)) {
            view.setResizeMethod(ImageResizeMethod.SCALE);
        } else {
            throw new JSApplicationIllegalArgumentException(
                    "Invalid resize method: '" + resizeMethod + "'");
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(HYRNImageView view, @Nullable String resizeMode) {
        ScalingUtils.ScaleType mScaleType = ImageResizeMode.toScaleType(resizeMode);
        view.setScaleType(mScaleType);
    }

    @ReactProp(name = "options")
    public void setOptions(HYRNImageView hyrnImageView, @Nullable ReadableMap options) {

    }

    /**
     * A null source is ignored, so the view keeps its current image. A map with a "uris" key takes
     * the animation path, and any other map is treated as a single image source.
     */
    @ReactProp(name = "source")
    public void setSource(HYRNImageView view, @Nullable ReadableMap source) {
        if (source == null) {
            return;
        }
        if (source.hasKey("uris")) {
            view.setAnimationSource(source);
        } else {
            view.setSource(source);
        }
    }

    /**
     * A null value removes the tint. SRC_IN paints the tint color wherever the image has pixels
     * and keeps the image's alpha, so the shape stays the same but the image takes on one color.
     */
    @ReactProp(name = "tintColor", customType = "Color")
    public void setTintColor(HYRNImageView view, @Nullable Integer tintColor) {
        if (tintColor == null) {
            view.clearColorFilter();
        } else {
            view.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
