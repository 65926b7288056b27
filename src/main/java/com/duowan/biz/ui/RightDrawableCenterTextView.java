/*
 * Text view that draws its right compound drawable and its text as one block, centred
 * horizontally. Gravity pins the content to the right, and onDraw shifts the canvas left by half
 * the unused width.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.raldavex.collections.ArrayEx;

/**
 * 当TextView不设置任何弹性的layout_weight的属性时（对任何类型的android版本 布局都有效），设置右边的drawable及有边偏移drawable，使内容居中。
 */
public class RightDrawableCenterTextView extends AppCompatTextView {

    public RightDrawableCenterTextView(Context context) {
        this(context, null);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDrawableCenterTextView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initGravity();
    }

    private void initGravity() {
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 2 of getCompoundDrawables is the right drawable, since Android orders them left,
        // top, right, bottom. Without one, the text simply draws right-aligned.
        Drawable drawable = ArrayEx.get(getCompoundDrawables(), 2, null);
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int padding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getMinimumWidth();
            float bodyWidth = textWidth + drawableWidth + padding + getPaddingLeft() + getPaddingRight();
            // For example, width 200, text 80, drawable 20, padding 10 and no side padding give a
            // body of 110 and a shift of -45, which moves the content from 90..200 to 45..155.
            canvas.translate((bodyWidth - getWidth()) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
