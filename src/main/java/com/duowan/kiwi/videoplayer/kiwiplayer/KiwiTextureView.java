/*
 * Sizes a TextureView to a video's dimensions under a numbered display style. Callers set the
 * video size with adaptVideoSize or recoverVideoSize and the style with
 * updateVideoDisplayScreenStyle. A size change or a rotation change calls requestLayout, which
 * leads to onMeasure. onMeasure takes the size the parent offers, swaps the axes for a
 * quarter-turned view, and asks the static CalcFitSize for the final width and height. Style 4
 * also sets a transform matrix on the view while it is measured.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.view.TextureView;

import com.duowan.ark.util.KLog;
import com.dallevex.sdk.live.utils.VideoSizeUtils;

public class KiwiTextureView extends android.view.TextureView {

    public int mVideoWidth;
    public int mVideoHeight;

    public static final String TAG = "KiwiTextureView";

    public int mDisplayScreenStyle;
    public boolean mFullScreen;
    /**
     * Set by adaptVideoSize or copied in by updateScreenOrientation; recoverVideoSize does not
     * touch it, so this can differ from the size used for measuring.
     */
    public int mRealVideoHeight;
    public int mRealVideoWidth;

    public KiwiTextureView(Context context) {
        super(context);
    }

    public int getRealVideoHeight() {
        return mRealVideoHeight;
    }

    public int getRealVideoWidth() {
        return mRealVideoWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 判断设置是否为翻转角度，如果是90或270翻转角度交换宽高，影响显示场景
        if (getRotation() == 90 || getRotation() == 270) {
            // Swapping the specs measures a view turned 90 or 270 degrees against the parent's
            // other axis, so it fits the space it covers once turned.
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }

        // Until a video size is set, getDefaultSize returns the spec's size for EXACTLY and
        // AT_MOST, and 0 for UNSPECIFIED.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {

            VideoSizeUtils.Size sz = CalcFitSize(mVideoWidth, mVideoHeight, width, height, mDisplayScreenStyle, this);
            width = sz.width;
            height = sz.height;
        }

        setMeasuredDimension(width, height);
    }

    public void updateVideoDisplayScreenStyle(int style) {
        KLog.debug(TAG, "updateVideoDisplayScreenStyle [%d]", style);
        mDisplayScreenStyle = style;
    }
    public void updateScreenOrientation(int orientation) {
        // True only for SCREEN_ORIENTATION_PORTRAIT, and only then is the current video size
        // copied into the real size.
        mFullScreen = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (mFullScreen) {
            mRealVideoWidth = mVideoWidth;
            mRealVideoHeight = mVideoHeight;
        }
    }

    /**
     * Layout is requested only when the width or the height actually changes.
     */
    public void adaptVideoSize(int w, int h) {
        if (mVideoWidth != w || mVideoHeight != h) {
            mVideoWidth = w;
            mVideoHeight = h;

            mRealVideoWidth = w;
            mRealVideoHeight = h;

            requestLayout();
        }
    }

    /**
     * Updates only the size used for measuring, and only when both width and height differ from
     * the current ones.
     */
    public void recoverVideoSize(int w, int h) {
        if (mVideoWidth != w && mVideoHeight != h) {
            mVideoWidth = w;
            mVideoHeight = h;
            requestLayout();
        }
    }

    @Override
    public void setRotation(float rotation) {
        // onMeasure reads the rotation, so a new angle must trigger a new measure.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    /**
     * Compares aspect ratios by cross products. Example for style 0 with a 1920x1080 video in a
     * 1080x1920 view: 1920*1920 is not less than 1080*1080, so the width is 1080, the height is
     * (int)(1080/1920*1080+0.5)=608, and y is (1920-608)/2=656.
     */
    public static VideoSizeUtils.Size CalcFitSize(int videoWidth, int videoHeight, int viewWidth, int viewHeight, int mDisplayScreenStyle, TextureView mFatherTextureView) {
        KLog.info("VideoSizeUtils", "CalcFitSize(%d, %d, %d, %d, %s)", videoWidth, videoHeight, viewWidth, viewHeight, mDisplayScreenStyle);

        VideoSizeUtils.Size sz = new VideoSizeUtils.Size(videoWidth, videoHeight);

        // Style 0 fits the whole video inside the view, with bars on one axis and the video
        // centred by x or y.
        if (mDisplayScreenStyle == 0) {

            if ((viewHeight * videoWidth) < (viewWidth * videoHeight)) {
                sz.width = (int) (viewHeight * 1.0 / videoHeight * videoWidth + 0.5);
                sz.height = viewHeight;
                sz.x = (viewWidth - sz.width) / 2;
                sz.y = 0;
            } else {
                sz.width = viewWidth;
                sz.height = (int) (viewWidth * 1.0 / videoWidth * videoHeight + 0.5);
                sz.x = 0;
                sz.y = (viewHeight - sz.height) / 2;
            }

        } else if (mDisplayScreenStyle == 1)//默认比例
        {
            // Style 1 stretches the video to the view and ignores its aspect ratio.
            sz.width = viewWidth;
            sz.height = viewHeight;
            sz.x = 0;
            sz.y = 0;
        } else if (mDisplayScreenStyle == 2) {
            // Style 2 makes the video cover the view and overflow on one axis, so its centring
            // offset is negative.
            if ((viewHeight * videoWidth) < (viewWidth * videoHeight)) {
                sz.width = viewWidth;
                sz.height = (int) (viewWidth * 1.0 / videoWidth * videoHeight + 0.5);
                sz.x = 0;
                sz.y = (viewHeight - sz.height) / 2;
            } else {
                sz.width = (int) (viewHeight * 1.0 / videoHeight * videoWidth + 0.5);
                sz.height = viewHeight;
                sz.x = (viewWidth - sz.width) / 2;
                sz.y = 0;
            }

        } else if (mDisplayScreenStyle == 3) {
            // Style 3 also covers the view, but it stores the overflow as a positive offset.
            if ((viewHeight * videoWidth) > (viewWidth * videoHeight)) {
                sz.width = (int) (1.0f * viewHeight / videoHeight * videoWidth + 0.5f);
                sz.height = viewHeight;
                sz.x = (sz.width - viewWidth) / 2;
                sz.y = 0;
            } else {
                sz.width = viewWidth;
                sz.height = (int) (1.0f * viewWidth / videoWidth * videoHeight + 0.5f);
                sz.x = 0;
                sz.y = (sz.height - viewHeight) / 2;
            }

        } else if (mDisplayScreenStyle == 4) {
            if ((viewHeight * videoWidth) < (viewWidth * videoHeight)) {
                sz.width = viewWidth;
                sz.height = (int) (viewWidth * 1.0 / videoWidth * videoHeight + 0.5);
                sz.x = 0;
                sz.y = (viewHeight - sz.height) / 2;
            } else {
                sz.width = (int) (viewHeight * 1.0 / videoHeight * videoWidth + 0.5);
                sz.height = viewHeight;
                sz.x = (viewWidth - sz.width) / 2;
                sz.y = 0;
            }

            // Uses the same cover size as style 2, then shifts the content by (sz.height -
            // viewHeight)/2 in integer math and up by 15% of the scaled height. The matrix is set
            // on the passed-in view while it is being measured.
            Matrix deMatrix = new Matrix();
            deMatrix.postTranslate(0, (sz.height - viewHeight) / 2);
            deMatrix.postTranslate(0, -(sz.height * 0.15f));
            mFatherTextureView.setTransform(deMatrix);

        } else if (mDisplayScreenStyle == 5) {
            // Style 5 takes the view's height for landscape video; otherwise the width is
            // viewHeight. x and y are left as constructed, and an unknown style returns sz
            // unchanged.
            if (videoWidth > videoHeight) {
                sz.width = (int) (1.0f * viewHeight / videoHeight * videoWidth + 0.5f);
                sz.height = viewHeight;
            } else {
                sz.width = viewHeight;
                sz.height = (int) (1.0f * viewHeight / videoWidth * videoHeight + 0.5f);
            }
        }
        return sz;
    }
}
