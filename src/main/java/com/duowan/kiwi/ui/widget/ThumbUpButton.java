/*
 * A like button that holds an animation view followed by a count label in a LinearLayout. Sizes,
 * animation files and label placement come from XML placement flags: list, comment, title,
 * horizontal video, vertical video, recommend, or none. A click passes lock, network and login
 * checks, then asks the ThumbUpStrategy to apply or release based on the selected state.
 * updateToLike and updateToDefault commit a change: they flip the selected state, animate, move
 * mFavorCount by one and tell OnLikeStateChangedListener. setState only restores the visual state
 * and leaves the count and listener alone.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.fig.model.util.DarkModeHelper;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpStrategy;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ThumbUpButton extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "ThumbUpButton";

    /**
     * Read by initCountText by index (0 is text size, 1 is text colour), so the order here must
     * match those reads.
     */
    public static final int[] TEXT_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * Null until setStrategy; while null, clicks are only tracked and do nothing else.
     */
    private ThumbUpStrategy mThumbUpStrategy;
    /**
     * 显示的点赞动画
     */
    private KiwiAnimationView mAnimationView;
    /**
     * 动画旁边显示的数字
     */
    private TextView mCountText;
    /**
     * Both offsets apply only in the label's fallback layout branch, when no placement flag is
     * set.
     */
    private int mTextLeftOffset;
    private int mTextRightOffset;
    /**
     * When mShowText is false, the label is GONE from construction. When mShowCount is false, the
     * label stays but setCount no longer changes it.
     */
    private boolean mShowText = true;
    private boolean mShowCount = true;
    /**
     * Placement flags. Each init method takes the first matching branch, and initAnimationView
     * checks list before comment before title while initCountText checks comment, title, then
     * list. If XML sets several flags, the two methods may therefore pick different branches.
     */
    private boolean mIsInList = false;
    private boolean mIsInTitle = false;
    private boolean mIsInComment = false;
    private boolean mIsHorizontalVideo = false;
    private boolean mIsVerticalVideo = false;
    private boolean mIsInRecommend = false;
    /**
     * While true, onClick only records the click.
     */
    private boolean mIsLocked;
    /**
     * Mirrors the label value. updateToLike and updateToDefault move it by one, and
     * updateToDefault never lets it drop below 0.
     */
    private int mFavorCount;
    private OnLikeStateChangedListener mOnLikeStateChangedListener;

    public ThumbUpButton(Context context) {
        this(context, null);
    }

    public ThumbUpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbUpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flags must be read first, because both init methods branch on them. Adding the
        // animation view before the label puts it first in the row or column.
        initFromAttributes(context, attrs);

        initAnimationView(context, attrs, defStyleAttr);

        initCountText(context, attrs, defStyleAttr);

        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The whole layout is the click target, not just the animation.
        setOnClickListener(this);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThumbUpButton);
            mShowText = typedArray.getBoolean(R.styleable.ThumbUpButton_show_text, mShowText);
            mShowCount = typedArray.getBoolean(R.styleable.ThumbUpButton_show_count, mShowCount);
            mIsInList = typedArray.getBoolean(R.styleable.ThumbUpButton_in_video_list, mIsInList);
            mIsInTitle = typedArray.getBoolean(R.styleable.ThumbUpButton_in_video_title, mIsInTitle);
            mIsInComment = typedArray.getBoolean(R.styleable.ThumbUpButton_in_video_comment, mIsInComment);
            mIsHorizontalVideo = typedArray.getBoolean(R.styleable.ThumbUpButton_in_horizontal_video, mIsHorizontalVideo);
            mIsVerticalVideo = typedArray.getBoolean(R.styleable.ThumbUpButton_in_vertical_video, mIsVerticalVideo);
            mIsInRecommend = typedArray.getBoolean(R.styleable.ThumbUpButton_in_recommend_video, mIsInRecommend);
            mFavorCount = typedArray.getInt(R.styleable.ThumbUpButton_count, 0);

            int defaultLeftOffset = context.getResources().getDimensionPixelOffset(R.dimen.dp2);
            mTextLeftOffset = typedArray.getDimensionPixelOffset(R.styleable.ThumbUpButton_text_left_offset,
                    defaultLeftOffset);
            mTextRightOffset = typedArray.getDimensionPixelOffset(R.styleable.ThumbUpButton_text_right_offset, 0);
            typedArray.recycle();
        }
        // Recommend and vertical-video placements stack the count under the animation; all others
        // place it beside. This runs even when attrs is null, which gives a horizontal layout.
        setOrientation((mIsInRecommend || mIsVerticalVideo) ? VERTICAL : HORIZONTAL);
    }

    private void initAnimationView(Context context, AttributeSet attrs, int defStyle) {
        mAnimationView = new KiwiAnimationView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mAnimationView.setImageDrawable(BaseApp.gContext.getResources().getDrawable(R.drawable.icon_like_gray));
        mAnimationView.setImageAssetsFolder("anim/");
        // Reads the animation library's own fileName and scale attributes from the same XML
        // attributes as this view.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.airbnb.lottie.R.styleable.LottieAnimationView);
        String tempDefFileName = a.getString(com.airbnb.lottie.R.styleable.LottieAnimationView_lottie_fileName);
        String defFileName = null;
        if(!FP.empty(tempDefFileName)){
            try {
                String[] split = tempDefFileName.split("\\.");
                defFileName = split[0] + "_night.json";
            } catch (Exception e) {
                // A failure here leaves defFileName null, so the last branch below uses
                // tempDefFileName even in dark mode.
                KLog.error(TAG, "create animFile name error.");
            }
        }
        // Placement flags take priority. An animation file named in XML is used only when no flag
        // is set.
        if (mIsInList) {
            lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp35), LayoutParams.WRAP_CONTENT);
            if (DarkModeHelper.isDarkMode()) {
                mAnimationView.setAnimation("anim/thumb_up_night.json");
            } else {
                mAnimationView.setAnimation("anim/thumb_up.json");
            }
        } else if (mIsInComment) {
            lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp25), LayoutParams.WRAP_CONTENT);
            mAnimationView.setAnimation("anim/thumb_up_grey.json");
        } else if (mIsInTitle) {
            lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp38), LayoutParams.WRAP_CONTENT);
            if (DarkModeHelper.isDarkMode()) {
                mAnimationView.setAnimation("anim/thumb_up_19_19_night.json");
            } else {
                mAnimationView.setAnimation("anim/thumb_up_19_19.json");
            }
        } else if (mIsHorizontalVideo) {
            lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp48), LayoutParams.WRAP_CONTENT);
            mAnimationView.setAnimation("anim/horizontal_thumb_up.json");
        } else if (mIsVerticalVideo) {
            lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp60), LayoutParams.WRAP_CONTENT);
            mAnimationView.setAnimation("anim/vertical_thumb_up.json");
        } else if (mIsInRecommend) {
            // Recommend uses a fixed 40dp square with a circular background, and bottom padding
            // raises the animation inside it.
            lp = new LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp40),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp40));
            mAnimationView.setAnimation("anim/recommend_thumb_up.json");
            // 居中布局此处不使用marin
            int bottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.dp9);
            mAnimationView.setPadding(0, 0, 0, bottomPadding);
            mAnimationView.setBackgroundResource(R.drawable.shape_video_circle_button_bg);
        } else if (FP.empty(tempDefFileName)) {
            if (DarkModeHelper.isDarkMode()) {
                mAnimationView.setAnimation("anim/thumb_up_night.json");
            } else {
                mAnimationView.setAnimation("anim/thumb_up.json");
            }
        } else {
            if(DarkModeHelper.isDarkMode() && !FP.empty(defFileName)){
                mAnimationView.setAnimation(defFileName);
            }else {
                mAnimationView.setAnimation(tempDefFileName);
            }
        }

        // Scale defaults to 1. The TypedArray is recycled only after this last read.
        mAnimationView.setScale(a.getFloat(com.airbnb.lottie.R.styleable.LottieAnimationView_lottie_scale, 1f));
        a.recycle();

        // Starts on the first frame, which means not liked, and plays at 1.5 times normal speed.
        mAnimationView.setProgress(0);
        mAnimationView.setSpeed(1.5f);
        addView(mAnimationView, lp);
    }

    private void initCountText(Context context, AttributeSet attrs, int defStyle) {
        mCountText = new TextView(context);
        TypedArray a = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);
        // Text size is a pixel dimension from XML, with a default of 10 px when it is missing.
        // Several branches below override it with a fixed sp size.
        mCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 10));
        ColorStateList textColors = a.getColorStateList(1);
        if (textColors != null) {
            mCountText.setTextColor(textColors);
        }
        a.recycle();
        // The label spans the parent's height, so its own gravity places the text at the top,
        // bottom or centre of the row.
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (mIsInComment) {
            mCountText.setGravity(Gravity.BOTTOM);
            // Negative left margins make the label overlap the animation view's box instead of
            // starting after it.
            tp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.getResources().getDisplayMetrics());
            tp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -3.0f, context.getResources().getDisplayMetrics());
        } else if (mIsInTitle) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mCountText.setGravity(Gravity.BOTTOM);
            tp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4.0f, context.getResources().getDisplayMetrics());
            tp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.getResources().getDisplayMetrics());
        } else if (mIsInList) {
            mCountText.setGravity(Gravity.BOTTOM);
            int bottom = getResources().getDimensionPixelOffset(R.dimen.dp4);
            mCountText.setPadding(0, 0, 0, bottom);
            tp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5.0f, context.getResources().getDisplayMetrics());
        } else if (mIsHorizontalVideo) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            mCountText.setGravity(Gravity.TOP);
            tp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -12f, context.getResources().getDisplayMetrics());
            tp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, context.getResources().getDisplayMetrics());
        } else if (mIsVerticalVideo) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mCountText.setGravity(Gravity.CENTER);
            //注意此处gravity 方向为横向，
            tp.gravity = Gravity.CENTER_HORIZONTAL;
            tp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.f, context.getResources().getDisplayMetrics());
        } else if (mIsInRecommend) {
            mCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mCountText.setGravity(Gravity.CENTER);
            mCountText.setTextColor(getResources().getColor(R.color.kiwi_text_white_color));
            //去除父宽所带来的左右对齐
            tp.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            mCountText.setGravity(Gravity.CENTER);
            tp.leftMargin = mTextLeftOffset;
            tp.rightMargin = mTextRightOffset;
        }
        addView(mCountText, tp);
        // The initial label comes from the XML count. When hidden, the count is still stored on
        // later setCount calls, but the label stays GONE.
        if (mShowText) {
            setCount(mFavorCount);
        } else {
            mCountText.setVisibility(GONE);
        }
    }

    /**
     * Binding gives the strategy a reference back to this button. Passing null leaves clicks
     * inert.
     */
    public void setStrategy(ThumbUpStrategy strategy) {
        mThumbUpStrategy = strategy;
        if (mThumbUpStrategy != null) {
            mThumbUpStrategy.bindButton(this);
        }
    }

    /**
     * Cancels any running animation and jumps to the last frame (liked) or the first frame. The
     * count and listener are not touched, so this only syncs the view with a state known
     * elsewhere.
     */
    public void setState(boolean isLiked) {
        mAnimationView.cancelAnimation();
        if (isLiked) {
            mAnimationView.setProgress(1.0f);
            setSelected(true);
        } else {
            mAnimationView.setProgress(0);
            setSelected(false);
        }
    }

    public void setOnLikeStateChangedListener(OnLikeStateChangedListener listener) {
        mOnLikeStateChangedListener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every exit path, early or not, still reports the click to the tracking helper.
        if (mIsLocked || mThumbUpStrategy == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToast(R.string.no_network);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The login check runs only when a top activity exists; with none, the click goes straight
        // to the strategy.
        Context context = BaseApp.gStack.getTopActivity();
        if (context != null && !ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "show login alert");
            ServiceCenter.getService(ILoginUI.class).loginAlert((Activity) context, R.string.tip_login_to_favor, ""
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The selected state decides direction: a liked button is released, an unliked one is
        // applied.
        if (isSelected()) {
            mThumbUpStrategy.release();
        } else {
            mThumbUpStrategy.applyState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Adds one to the local count each call, so two calls without updateToDefault in between count
     * twice.
     */
    public void updateToLike() {
        KLog.debug(TAG, "updateToLike");
        setSelected(true);
        mAnimationView.playAnimation();
        ++mFavorCount;
        setCount(mFavorCount);
        notifyLikeStateChanged(true);
    }

    public void updateToDefault() {
        KLog.debug(TAG, "updateToDefault");
        setSelected(false);
        if (mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }
        mAnimationView.setProgress(0);
        // Decrements by one, clamped at 0. Unliking with a count of 0 reports 0.
        --mFavorCount;
        if (mFavorCount < 0) {
            mFavorCount = 0;
        }
        setCount(mFavorCount);
        notifyLikeStateChanged(false);
    }

    private void notifyLikeStateChanged(boolean like) {
        if (mOnLikeStateChangedListener != null) {
            mOnLikeStateChangedListener.onLikeStateChanged(like, mFavorCount);
        }
    }

    /**
     * The count is stored before the visibility checks, so listeners and later updates use the
     * correct number even while the label is hidden.
     */
    public void setCount(int favorCount) {
        mFavorCount = favorCount;
        KLog.debug(TAG, "setCount: %d", favorCount);
        if (!mShowText || !mShowCount){
            return ;
        }

        // A count of 0 or less hides the label, except in recommend, which shows the like tip
        // text. Horizontal and vertical video placements skip this and show the number, such as
        // "0".
        if(favorCount <= 0 && !mIsVerticalVideo && !mIsHorizontalVideo){
            if (mIsInRecommend) {
                mCountText.setText(BaseApp.gContext.getResources().getString(R.string.tip_like));
                mCountText.setVisibility(VISIBLE);
            }else{
                mCountText.setVisibility(GONE);
            }
        }else {
            mCountText.setVisibility(VISIBLE);
            mCountText.setText(DecimalFormatHelper.formatCount(favorCount));
        }
    }

    public void lock() {
        mIsLocked = true;
        KLog.debug(TAG, "lock");
    }

    public void unlock() {
        mIsLocked = false;
        KLog.debug(TAG, "unlock");
    }

    public void setTextTypeFace(Typeface typeface) {

        mCountText.setTypeface(typeface);
    }

    @Nullable
    public ThumbUpStrategy getThumbUpStrategy() {
        return mThumbUpStrategy;
    }

    public interface OnLikeStateChangedListener {
        /**
         * 通知点赞状态
         *
         * @param like 是否點贊
         * @param count 點贊数
         */
        void onLikeStateChanged(boolean like, int count);
    }

    /**
     * Also selects the label so a state-based text colour can follow. onClick reads isSelected()
     * to choose apply or release.
     */
    @Override
    public void setSelected(boolean selected){
        super.setSelected(selected);
        mCountText.setSelected(selected);
    }
}
