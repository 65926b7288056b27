/*
 * A FrameLayout badge that inflates a plain dot and two count labels and shows only one of them.
 * When number display is off, show(int) shows the dot alone. Otherwise it uses the narrow label
 * for single digits and the wide label for larger or negative numbers. Once the number exceeds
 * mLimit, the wide label shows an over-limit string instead. Number display and the limit come
 * from XML attributes.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ui.widgets.R;
import com.duowan.ark.util.KLog;

public class DotLayout extends FrameLayout {

    public View mRedPointView;
    public TextView mCountView;
    public TextView mCountSingleView;

    public boolean mShowNumber = false;
    /**
     * The largest count shown as-is. It is 99 by default, and also when the attribute is negative.
     */
    public int mLimit = 99;

    public DotLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Inflated into this view itself. The three fields are set only here, so show must not run
        // before this.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dot, this, true);
        mRedPointView = findViewById(R.id.dot);
        mCountView = (TextView) findViewById(R.id.count);
        mCountSingleView = (TextView) findViewById(R.id.count_single);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotLayout);
            mShowNumber = typedArray.getBoolean(R.styleable.DotLayout_showNumber, false);
            mLimit = typedArray.getInteger(R.styleable.DotLayout_limit, 99);
            if (mLimit < 0) {
                mLimit = 99;//不合法
            }
            typedArray.recycle();
        }
    }

    /**
     * Attributes are read before inflating. The one-argument constructor skips them, which keeps
     * number display off and the limit at 99.
     */
    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initViews();
    }

    public void show(final int number) {
        KLog.error("showw " + number + "," + mShowNumber);
        if (mShowNumber) {
            mRedPointView.setVisibility(View.GONE);
            // With the default limit of 99: 5 goes to the single-digit label, 42 goes to the wide
            // label, and 150 goes to the wide label as the over-limit string formatted with 99.
            if (number > mLimit) {
                mCountView.setVisibility(View.VISIBLE);
                mCountSingleView.setVisibility(View.GONE);
                mCountView.setText(getContext().getString(R.string.dot_layout_more, mLimit));
            } else {
                // Negative numbers fall through to the wide label and show their own value.
                if (number < 10 && number >= 0) {
                    mCountView.setVisibility(View.GONE);
                    mCountSingleView.setVisibility(View.VISIBLE);
                    mCountSingleView.setText(String.valueOf(number));
                } else {
                    mCountView.setVisibility(View.VISIBLE);
                    mCountSingleView.setVisibility(View.GONE);
                    mCountView.setText(String.valueOf(number));
                }
            }
        } else {
            mRedPointView.setVisibility(View.VISIBLE);
            mCountView.setVisibility(View.GONE);
            mCountSingleView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows any text in the wide label, whatever mShowNumber and mLimit are.
     */
    public void show(final String text) {
        mRedPointView.setVisibility(View.GONE);
        mCountSingleView.setVisibility(View.GONE);
        mCountView.setVisibility(View.VISIBLE);
        mCountView.setText(text);
    }
}
