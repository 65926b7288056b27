/*
 * A two-option filter bar for comments: a custom view that inflates its own layout of two text
 * labels and a triangle marker, and reports taps on either label to one listener. When the view is
 * built from XML, the label texts and the triangle's right margin come from the TipsView styleable
 * attributes; otherwise the layout's own texts stay. Each tap passes the fixed position 1 or 2,
 * the label's current text and the tapped view.
 */
package com.dallevex.fig.gamedetail.comment;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.fig.gamedetail.impl.R;

/**
 * @description 评论过滤组件
 */
public class CommentFilterView extends FrameLayout {
    private final String TAG = "CommentFilterView";

    /**
     * 在用户点击了内容后，调用该回调来响应用户的点击事件。
     */
    public interface OnFilterClickListener {
        /**
         * @param clickPosition 当前点击了第几个content.从1开始
         * @param content       当前被点击了的content对应string
         * @param clickView     当前被点击了的View
         */
        void onFilterClick(int clickPosition, String content, View clickView);
    }

    /**
     * Public so that listeners can compare the clickPosition argument against these values.
     */
    public static final int FIRST_CLICK_POSITION = 1;
    public static final int SECOND_CLICK_POSITION = 2;

    private TextView mContentFirstTv, mContentSecondTv;
    private String mContentFirst, mContentSecond;
    /**
     * 对应xml文件中
     * <declare-styleable name="TipsView">
     * <attr name="triangle_margin_right" format="dimension" />
     * </declare-styleable>
     * <p>
     * 三角的右边距
     */
    private int mTriangleMarginRight = 0;
    private View mContentView;
    private View mViewTriangle;
    /**
     * Null until setOnFilterClickListener is called; taps made before then are ignored.
     */
    private OnFilterClickListener mClickListener;

    public CommentFilterView(@NonNull Context context) {
        this(context, null);
    }

    public CommentFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int i) {
        super(context, attrs, i);
        // When attrs is null, as with the one-argument constructor, the margin stays 0 and the
        // layout's default texts are kept.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TipsView);
            if (null != typedArray) {
                mTriangleMarginRight = typedArray.getDimensionPixelSize(R.styleable.TipsView_triangle_margin_right, 0);
                mContentFirst = typedArray.getString(R.styleable.TipsView_triangle_content_first);
                mContentSecond = typedArray.getString(R.styleable.TipsView_triangle_content_second);
                // The TypedArray is recycled right after the three values are read, since it is a
                // pooled resource.
                typedArray.recycle();
            }
        }
        // With attachToRoot true, inflate returns this view itself, so the later lookups search
        // the children just added to it.
        mContentView = LayoutInflater.from(context).inflate(R.layout.fig_game_comment_filter_view, this, true);
        mViewTriangle = mContentView.findViewById(R.id.view_triangle);
        mContentFirstTv = mContentView.findViewById(R.id.tv_game_comment_filter_hot_comment);
        mContentSecondTv = mContentView.findViewById(R.id.tv_game_comment_filter_new_comment);
        // A missing or empty attribute text leaves whatever text the layout file set.
        if (!TextUtils.isEmpty(mContentFirst)) {
            mContentFirstTv.setText(mContentFirst);
        }

        if (!TextUtils.isEmpty(mContentSecond)) {
            mContentSecondTv.setText(mContentSecond);
        }

        // The cast requires the triangle's parent in the inflated layout to be a ConstraintLayout;
        // any other parent type throws ClassCastException here.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mViewTriangle.getLayoutParams();
        lp.rightMargin = mTriangleMarginRight;
        mViewTriangle.setLayoutParams(lp);

        mContentFirstTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The text is read at tap time, so it reflects any setText done after
                    // construction.
                    mClickListener.onFilterClick(FIRST_CLICK_POSITION, mContentFirstTv.getText().toString(), v);
                }
            }
        });

        mContentSecondTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onFilterClick(SECOND_CLICK_POSITION, mContentSecondTv.getText().toString(), v);
                }
            }
        });

    }

    /**
     * 设置回调。
     *
     * @param listener
     */
    public void setOnFilterClickListener(OnFilterClickListener listener) {
        // Replaces any earlier listener; passing null turns the callbacks off, since both click
        // handlers check for null.
        mClickListener = listener;
    }

}
