/*
 * LinearLayout that holds exactly one single-line TextView which it creates itself. That TextView
 * is set up from the ctText, ctTextSize and ctTextColor attributes, with defaults of 12 dp and
 * black. setText and setTextColor forward to that child, found as child 0. Adding a second child
 * or calling removeAllViewsInLayout triggers ArkUtils.crashIfDebug. addView still adds the view
 * after that call returns, while removeAllViewsInLayout never calls super and removes nothing.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * ComponentTextView is a group view , that have only one child at most.
 * ComponentTextView will create a TextView dynamic , and add to this
 * LinearlayoutView.
 */
public class ComponentTextView extends LinearLayout {

    private static final String TAG = "ComponentTextView";

    //set default value as 12 dp
    private int mInitTextSize = 12;
    private ColorStateList mInitTextColor = ColorStateList.valueOf(Color.BLACK);
    private CharSequence mInitText;

    /**
     * This constructor skips the dp-to-px conversion, so its child gets a text size of 12 px and
     * no text.
     */
    public ComponentTextView(Context context) {
        super(context);
        initTextView();
    }

    public ComponentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ComponentTextView);
        mInitText = attributes.getText(R.styleable.ComponentTextView_ctText);

        // The default is converted to px before it is used as the fallback, because
        // getDimensionPixelSize returns px. At density 2, 12 dp becomes 24 px.
        mInitTextSize = DensityUtil.dip2px(context, mInitTextSize);
        mInitTextSize = attributes.getDimensionPixelSize(R.styleable.ComponentTextView_ctTextSize, mInitTextSize);
        // A null list, meaning the attribute is absent, keeps the black default.
        ColorStateList tmpTextColorList = attributes.getColorStateList(R.styleable.ComponentTextView_ctTextColor);
        if (tmpTextColorList != null) {
            mInitTextColor = tmpTextColorList;
        }
        attributes.recycle();
        initTextView();
    }

    private void initTextView() {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize);
        textView.setTextColor(mInitTextColor);
        textView.setText(mInitText);
        textView.setSingleLine(true);
        // Goes through the overridden addView while the child count is still 0, so no debug crash
        // occurs.
        this.addView(textView);
    }

    public void setText(int resId) {
        TextView textView = (TextView) getChildAt(0);
        if (textView == null) {
            return;
        }
        textView.setText(resId);
    }

    /**
     * Takes a color resource id, not a color value. A missing resource is only logged, and the
     * text color is left unchanged.
     */
    public void setTextColor(int resId) {
        TextView textView = (TextView) getChildAt(0);
        if (textView == null) {
            return;
        }

        try {
            ColorStateList textColorList = getContext().getResources().getColorStateList(resId);
            textView.setTextColor(textColorList);
        } catch (Resources.NotFoundException nfe) {
            KLog.debug(TAG, "[setTextColor] error, msg:%s", nfe);
        }

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's addView overloads all route through this signature, so the check applies
        // however a child is added. It runs before super.addView, which lets the first child
        // through at count 0.
        if (getChildCount() >= 1) {
            ArkUtils.crashIfDebug("ComponentTextView can't add more than 1 views to a ComponentTextView");
        }
        super.addView(child, index, params);
    }

    @Override
    public void removeAllViewsInLayout() {
        // super is not called, so this method leaves all children in place.
        ArkUtils.crashIfDebug("ComponentTextView do not support remove child");
    }
}
