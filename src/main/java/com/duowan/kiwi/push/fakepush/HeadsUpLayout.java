/*
 * Draws one heads-up card inside the floating window and handles its gestures and its timeout.
 * updateView binds a PushFloatingBean and starts the auto-dismiss timer, and every touch restarts
 * that timer. A drag picks an orientation once it passes 100 px. Horizontal drags move the card
 * with fading alpha through updatePosition, and on release the card either snaps back or flies off
 * past half the screen width. An upward drag dismisses it with the window manager's slide-out.
 * Each dismissal path posts a HeadsUpDismissEvent, and the shared VelocityTracker is recycled when
 * the card goes away.
 */
package com.duowan.kiwi.push.fakepush;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.push.impl.R;
import com.duowan.kiwi.push.message.MessageHandler;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.dallevex.mtp.utils.FP;

public class HeadsUpLayout extends LinearLayout {

    public static final String TAG = "HeadsUpLayout";
    public ViewGroup mLayout;
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvTime;
    public ImageView mIvImage;
    public Context mContext;
    /**
     * Pointer id captured on ACTION_DOWN and used to read that finger's X velocity on release.
     */
    public int pointerId;
    public int mMaxVelocity;
    public int mOriginalLeft;

    public float mRawX = 0;
    public float mRawY = 0;
    /**
     * X of the down event; horizontal offsets are measured as the current raw X minus this value.
     */
    public float mTouchX = 0;
    /**
     * Raw Y at the down event; an upward move of more than 100 px from here selects, and then
     * triggers, vertical dismissal.
     */
    public float mStartY = 0;
    /**
     * Ensures an upward drag calls cancel(true) only once per gesture; it is reset on each
     * ACTION_DOWN.
     */
    private boolean mVerticalDismissed = false;

    public PushFloatingBean mPushFloatingBean;

    public enum ScrollOrientationEnum {
        VERTICAL,
        HORIZONTAL,
        NONE,
    }

    /**
     * Orientation locked for the current drag; it returns to NONE after ACTION_UP or
     * ACTION_CANCEL.
     */
    public ScrollOrientationEnum mScrollOrientationEnum = ScrollOrientationEnum.NONE;
    /**
     * Half the screen width in pixels: the distance at which alpha reaches 0, and the threshold
     * for flinging the card off on release.
     */
    public float mValidWidth;
    /**
     * Last horizontal translation applied by updatePosition, used as the start point of the next
     * animation; reset to 0 when a gesture ends.
     */
    public int preLeft;
    public Handler mAutoDismissHandler = new Handler(Looper.getMainLooper());

    /**
     * Timed dismissal: slides the card up and out, then posts an animated dismiss event.
     */
    public Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            PushFloatingWindowMgr.getInstance(BaseApp.gContext).slideOut(HeadsUpLayout.this);
            ArkUtils.send(new HeadsUpDismissEvent(true));
        }
    };
    public int mViewWidth;

    /**
     * Obtained lazily on the first touch, then recycled and set to null when the card is
     * dismissed, so the next gesture obtains a new one.
     */
    public VelocityTracker mVelocityTracker;
    public Distance mDistance;

    public HeadsUpLayout(Context context) {
        super(context);
        initialize(context);
    }

    public HeadsUpLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public HeadsUpLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }


    /**
     * With animation, the card slides up before the window is removed; without it, the window is
     * removed at once. Does nothing while no bean is bound. Any IllegalStateException from
     * clearing or recycling the tracker is ignored, and the field is still set to null.
     */
    public void cancel(boolean animation) {
        if (mPushFloatingBean == null) {
            return;
        }
        if (animation) {
            PushFloatingWindowMgr.getInstance(getContext()).slideOut(HeadsUpLayout.this);
        } else {
            PushFloatingWindowMgr.getInstance(getContext()).hideWindow();
        }
        ArkUtils.send(new HeadsUpDismissEvent(animation));
        if (mVelocityTracker != null) {
            try {
                mVelocityTracker.clear();
                mVelocityTracker.recycle();
            } catch (IllegalStateException ignored) {
            }
            mVelocityTracker = null;
        }
    }

    /**
     * Called from hideWindow so that a pending timeout cannot fire after the view has been
     * removed.
     */
    public void cancelAutoDismiss() {
        mAutoDismissHandler.removeCallbacks(mDismissRunnable);
    }

    public final void trackMotionEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }


    public final void initialize(Context context) {
        this.inflateViews(context);
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        mMaxVelocity = viewConfig.getScaledMaximumFlingVelocity();
        mViewWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080 px wide screen gives 540.
        mValidWidth = mViewWidth / 2f;
        mOriginalLeft = 0;
        mDistance = new Distance(context);
    }

    public final void inflateViews(Context context) {
        this.mContext = context;
        // With a root given, inflate attaches the layout and returns the root itself, so mLayout
        // is this view and the animations move the whole card.
        mLayout = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.push_notification_layout, this);

        mTvTitle = mLayout.findViewById(R.id.tv_heads_up_title);
        mTvContent = mLayout.findViewById(R.id.tv_heads_up_content);
        mTvTime = mLayout.findViewById(R.id.tv_heads_up_time);
        mIvImage = mLayout.findViewById(R.id.iv_heads_up_head);
    }

    /**
     * Replaces any pending timeout. The delay is the bean's duration, or 3000 ms when no bean is
     * bound.
     */
    public final void scheduleAutoDismiss() {
        mAutoDismissHandler.removeCallbacks(mDismissRunnable);
        mAutoDismissHandler.postDelayed(mDismissRunnable, mPushFloatingBean == null ? 3000 : mPushFloatingBean.getDuration());
    }

    /**
     * Runs alpha and translationX together on the card with the animators' default duration. When
     * the target alpha is 0, the end of the animation removes the window, posts a non-animated
     * dismiss event and recycles the tracker. Any other target leaves the card where it stopped.
     * If no bean is bound at the end, nothing further happens.
     */
    public final void animateSlide(final float startX, final float endX, final float srcAlpha, final float dstAlpha) {
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mLayout, "alpha", srcAlpha, dstAlpha);
        final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLayout, "translationX", startX, endX);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(alphaAnimator, translationAnimator);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPushFloatingBean == null) {
                    return;
                }
                if (dstAlpha == 0f) {
                    PushFloatingWindowMgr.getInstance(HeadsUpLayout.this.getContext()).hideWindow();
                    ArkUtils.send(new HeadsUpDismissEvent(false));
                    if (mVelocityTracker != null) {
                        mVelocityTracker.clear();
                        try {
                            mVelocityTracker.recycle();
                        } catch (IllegalStateException e) {
                            KLog.error(HeadsUpLayout.this, e);
                        }
                        mVelocityTracker = null;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch, moves included, pushes the timeout back, so the card stays up while the
        // user is handling it.
        scheduleAutoDismiss();

        mRawX = event.getRawX();
        mRawY = event.getRawY();
        // The tracker is fed before the switch, so the release branch always has a tracker to read
        // from.
        trackMotionEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mStartY = event.getRawY();
                pointerId = event.getPointerId(0);
                mVerticalDismissed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                switch (mScrollOrientationEnum) {
                    case NONE: {
                        // Horizontal is tested first, so a diagonal move past 100 px on both axes
                        // becomes horizontal. Only an upward move counts as vertical; a downward
                        // one leaves the state at NONE.
                        if (Math.abs(mRawX - mTouchX) > 100f) {
                            mScrollOrientationEnum = ScrollOrientationEnum.HORIZONTAL;
                        } else if (mStartY - mRawY > 100f) {
                            mScrollOrientationEnum = ScrollOrientationEnum.VERTICAL;
                        }
                        break;
                    }
                    case HORIZONTAL: {
                        // The offset follows the finger directly, and each move starts a new
                        // animation from the previous offset.
                        int offset = (int) (mRawX - mTouchX);
                        updatePosition(offset);
                        break;
                    }
                    case VERTICAL: {
                        if (!mVerticalDismissed && mStartY - mRawY > 100f) {
                            mVerticalDismissed = true;
                            cancel(true);
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                int vx = (int) mVelocityTracker.getXVelocity(pointerId);
                // A tap with no chosen orientation falls through to the normal handling, which
                // lets the click listener run.
                if (mScrollOrientationEnum == ScrollOrientationEnum.NONE) {
                    return super.onTouchEvent(event);
                }

                //允许移动的距离计算
                float xMove;
                // The fling speed is added in the direction the card already sits, not in the sign
                // of vx; with preLeft at 0 it counts as leftward. Example with mValidWidth 540:
                // preLeft 200 and vx -400 give xMove 600, so the card flies off to the right.
                if (preLeft > 0) {
                    xMove = preLeft + Math.abs(vx);
                } else {
                    xMove = preLeft - Math.abs(vx);
                }

                //向左侧移动
                if (xMove <= -mValidWidth) {
                    // The animation starts from the card's current fade. For example, preLeft -270
                    // with a half width of 540 gives 0.5, and offsets beyond half the width clamp
                    // to 0.
                    float alpha = 1.0f - (1.0f * Math.abs(preLeft)) / mValidWidth;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    animateSlide(preLeft, -(mValidWidth + 10), alpha, 0.0f);
                }
                //向中间移动,居中显示
                else if (xMove <= mValidWidth) {
                    float alpha = 1.0f - (1.0f * Math.abs(preLeft)) / mValidWidth;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    animateSlide(preLeft, 0, alpha, 1.0f);
                }
                //向右侧移动
                else {
                    float alpha = 1.0f - (1.0f * Math.abs(preLeft)) / mValidWidth;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    animateSlide(preLeft, mValidWidth + 10, alpha, 0.0f);
                }
                // Clears the gesture state so the next drag starts from a centred card with no
                // orientation.
                preLeft = 0;
                mScrollOrientationEnum = ScrollOrientationEnum.NONE;
                // Consuming the release keeps a click from firing after a drag.
                return true;
            case MotionEvent.ACTION_CANCEL: {
                // Only a card that was dragged needs animating back; the gesture state is cleared
                // either way.
                if (preLeft != 0) {
                    float alpha = 1.0f - (1.0f * Math.abs(preLeft)) / mValidWidth;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    animateSlide(preLeft, 0, alpha, 1.0f);
                }
                preLeft = 0;
                mScrollOrientationEnum = ScrollOrientationEnum.NONE;
                break;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Animates from the last offset to the new one while alpha falls linearly with distance,
     * reaching 0 at half the screen width. Example with width 1080: preLeft 0 and xOffset 270 fade
     * from 1.0 to 0.5. Because the target alpha is 0 for any offset of at least 540, such a drag
     * removes the window even before release.
     */
    public void updatePosition(int xOffset) {
        float lastAlpha = 1.0f - (1.0f * Math.abs(preLeft)) / mValidWidth;
        float nextAlpha = 1.0f - (1.0f * Math.abs(xOffset)) / mValidWidth;
        if (lastAlpha < 0) {
            lastAlpha = 0;
        }
        if (nextAlpha < 0) {
            nextAlpha = 0;
        }

        animateSlide(preLeft, xOffset, lastAlpha, nextAlpha);

        preLeft = xOffset;
    }


    /**
     * Binds text, an optional image, click handling and a fresh timeout. The bean stored here is
     * what cancel and animateSlide check, so before the first call both of them do nothing.
     */
    public void updateView(final PushFloatingBean bean) {
        KLog.info(TAG,  "update view,bean:"+bean.getMessage());
        mPushFloatingBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvContent.setText(bean.getContent());
        //noinspection ConstantConditions
        if (FP.empty(bean.getImageUrl())){
            mIvImage.setVisibility(View.GONE);
        }else{
            int mWidth = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp64);
            int mHeight = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp64);
            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setResizeOptions(new ResizeOptions(mWidth, mHeight));
            IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
            ImageLoader.getInstance().loaderImage(mIvImage, bean.getImageUrl(), config, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap loadedImage) {
                    mIvImage.setVisibility(View.VISIBLE);
                    mIvImage.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingFail(String errorMsg) {
                    mIvImage.setVisibility(View.GONE);
                    KLog.error(TAG,"updateView,get image fail:"+bean.getImageUrl());
                }
            });
        }

        //点击
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the message to the shared click handler with the fixed argument 2, then
                // removes the window without animation.
                MessageHandler.handleClick(bean.getMessage(), 2);
                HeadsUpLayout.this.cancel(false);
            }
        });
        scheduleAutoDismiss();
    }

    /**
     * Posted through ArkUtils on each dismissal. animated is true for the timeout, upward-drag and
     * cancel(true) paths, and false for a click, a fade-out swipe and cancel(false).
     */
    @SuppressWarnings("WeakerAccess")
    public static class HeadsUpDismissEvent {
        public final boolean animated;

        public HeadsUpDismissEvent(boolean with_animation) {
            this.animated = with_animation;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class Distance {
        public Distance(Context context) {
            ViewConfiguration.getScrollFriction();
            float density = context.getResources().getDisplayMetrics().density;
        }
    }
}
