/*
 * A self-hiding tip banner that shows an icon next to text in which one keyword can be bolded. The
 * constructor inflates the layout and makes any click hide the view at once. hideAfter schedules
 * the same hide for later, and a click or detachment cancels that pending hide. The view stays
 * clickable only while it is visible.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.dallevex.mtp.utils.FP;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 带有图标和提示文字的View.
 *
 */
public class TipWithIconView extends FrameLayout {

    private static final String TAG = "TipWithIconView";

    private ImageView mIconImg;
    private TextView mTipText;
    /**
     * A single shared instance, so removeCallbacks can cancel whatever hide hideAfter posted
     * earlier.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public TipWithIconView(Context context) {
        this(context, null);
    }

    public TipWithIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipWithIconView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.tip_with_cartoon_layout, this);
        mIconImg = findViewById(R.id.icon_img);
        mTipText = findViewById(R.id.tip_text);

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Drops any pending delayed hide before hiding now, so an old timer cannot fire on
                // a later showing.
                removeCallbacks(mHideRunnable);
                setVisibility(INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Sets the starting clickability from the inflated visibility; onVisibilityChanged keeps
        // it in step afterwards.
        setClickable(getVisibility() == VISIBLE);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own changes count; visibility changes reported for an ancestor are
        // ignored.
        if (changedView == this) {
            setClickable(getVisibility() == VISIBLE);
        }
    }

    /**
     * 设置icon的图片
     *
     * @param resId
     */
    public void setIcon(@DrawableRes int resId) {
        mIconImg.setImageResource(resId);
    }

    /**
     * 设置文字.
     *
     * @param tip
     */
    public void setTip(String tip, String keyword) {
        // A null tip leaves the current text as it is and only logs a warning.
        if (tip == null) {
            KLog.warn(TAG, "setTip: tip is null");
            return;
        }
        // An empty keyword, or one the tip doesn't contain, shows the tip as plain text.
        if (FP.empty(keyword) || !tip.contains(keyword)) {
            mTipText.setText(tip);
            return;
        }

        SpannableString span = new SpannableString(tip);
        // Only the first occurrence is bolded; for tip "Tap here now" and keyword "here", start is
        // 4 and end is 8.
        int start = tip.indexOf(keyword);
        int end = start + keyword.length();
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTipText.setText(span);
    }

    /**
     * 隐藏View，指定延时.
     *
     * @param latency
     */
    public void hideAfter(int latency) {
        // Restarts the timer, so repeated calls hide the view `latency` milliseconds after the
        // last call.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, latency);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending hide so it does not run after the view leaves the window.
        removeCallbacks(mHideRunnable);
    }
}
