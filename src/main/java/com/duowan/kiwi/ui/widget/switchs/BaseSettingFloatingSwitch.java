/*
 * A FrameLayout settings row that holds a container, a main label, a secondary label, a
 * BaseFloatingSwitch and a bottom line, all inflated from one layout by every constructor.
 * applyAttributes reads the BaseSettingFloatingSwitch styleable and applies background, padding,
 * margins, text, text sizes, visibility and the starting checked state to those children.
 * Subclasses use the protected child views after super returns, so they must not touch them
 * earlier. The remaining methods change text, checked state and the listener at run time. The last
 * listener set is remembered so a silent state change can put it back.
 */
package com.duowan.kiwi.ui.widget.switchs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widgets.R;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DensityUtil;

public class BaseSettingFloatingSwitch extends FrameLayout {

    /**
     * This is the shared default for every padding and margin attribute. A value of 0 also serves
     * as the signal that the all-sides attribute was not given, so the per-side values are used
     * instead.
     */
    private static final float DEFAULT_MARGIN_OR_PADDING = 0;
    private static final String TAG = "BaseSettingFloatingSwitch";
    /**
     * Resource id 0 means no drawable, which makes applyBackground fall back to the color.
     */
    private final int DEFAULT_BACKGROUND_RESOURCE = 0;
    /**
     * The default colors and text size are resolved from BaseApp.gContext each time an instance is
     * created, not from this view's own context or theme.
     */
    private final int DEFAULT_CONTAINER_BACKGROUND_COLOR = BaseApp.gContext.getResources().getColor(R.color.kiwi_page_bg_white_color);
    private final int DEFAULT_LEFT_TEXT_COLOR = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black1_color);
    /**
     * This is 12dp in pixels. It is later compared with the parsed size to decide whether the main
     * label's size was overridden.
     */
    private final float DEFAULT_LEFT_TEXT_SIZE = DensityUtil.dip2px(BaseApp.gContext, 12f);
    private final int DEFAULT_BOTTOM_LINE_COLOR = BaseApp.gContext.getResources().getColor(R.color.kiwi_divider_line_color);
    /**
     * These child views are looked up in applyAttributes. Each is null if the layout lacks its id,
     * and most methods here check for that.
     */
    protected BaseFloatingSwitch mFloatingSwitch;
    protected TextView mLeftTextView;
    protected TextView mLeftSecTextView;
    protected View mBottomLine;
    protected RelativeLayout mViewContainer;
    /**
     * This holds the last listener passed to setOnCheckedChangeListener, which
     * setCheckStatusSilently puts back after a quiet update.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Every constructor inflates the same layout through applyAttributes. Without an AttributeSet
     * the children keep the values from the layout file.
     */
    public BaseSettingFloatingSwitch(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    /**
     * This form needs API 21, like the four-argument super constructor it calls.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    /**
     * The method inflates the row into this view, caches its children, and then applies the XML
     * attributes. It returns early with only the inflated defaults when attrs is null. The
     * TypedArray is recycled only at the end, so the null-TypedArray return leaves nothing to
     * recycle.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.floating_setting_switch_view, this);
        mLeftTextView = findViewById(R.id.switch_left_text);
        mLeftSecTextView = findViewById(R.id.switch_left_sec_text);
        mFloatingSwitch = (BaseFloatingSwitch) findViewById(R.id.floating_switch);
        mBottomLine = (View) findViewById(R.id.switch_bottom_line);
        mViewContainer = (RelativeLayout) findViewById(R.id.switch_container);

        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingFloatingSwitch);
        if (ta == null) {
            return;
        }

        // The same attribute is read both as a resource id and as a color. A resource reference
        // gives a non-zero id and wins in applyBackground. A literal color gives id 0, so the
        // parsed color is used instead.
        int containerBackgroundRes = ta.getResourceId(R.styleable.BaseSettingFloatingSwitch_container_background, DEFAULT_BACKGROUND_RESOURCE);
        int containerBackgroundColor = containerBackgroundRes != 0 ? DEFAULT_CONTAINER_BACKGROUND_COLOR
                : ta.getColor(R.styleable.BaseSettingFloatingSwitch_container_background, DEFAULT_CONTAINER_BACKGROUND_COLOR);

        // A non-zero all-sides padding overrides the per-side values, which apply only when it is
        // 0. For example, padding=8px with paddingLeft=20px gives 8px on every side. Fractions are
        // cut by the int cast, so 7.9 becomes 7.
        float containerPadding = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_container_padding, DEFAULT_MARGIN_OR_PADDING);
        float containerPaddingLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_container_paddingLeft, DEFAULT_MARGIN_OR_PADDING);
        float containerPaddingRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_container_paddingRight, DEFAULT_MARGIN_OR_PADDING);
        float containerPaddingTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_container_paddingTop, DEFAULT_MARGIN_OR_PADDING);
        float containerPaddingBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_container_paddingBottom, DEFAULT_MARGIN_OR_PADDING);

        if (null != mViewContainer) {
            if (containerPadding == 0f) {
                mViewContainer.setPadding((int) containerPaddingLeft,
                        (int) containerPaddingTop, (int) containerPaddingRight, (int) containerPaddingBottom);
            } else {
                mViewContainer.setPadding((int) containerPadding, (int) containerPadding, (int) containerPadding, (int) containerPadding);
            }
        }

        // This call runs even when the container is null; applyBackground then only logs and
        // returns.
        applyBackground(mViewContainer, containerBackgroundRes, containerBackgroundColor);

        String leftText = ta.getString(R.styleable.BaseSettingFloatingSwitch_leftText);
        int leftColor = ta.getColor(R.styleable.BaseSettingFloatingSwitch_leftText_textColor, DEFAULT_LEFT_TEXT_COLOR);
        float leftTextSize = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_textSize, DEFAULT_LEFT_TEXT_SIZE);

        float leftPadding = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_padding, DEFAULT_MARGIN_OR_PADDING);
        float leftPaddingLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_paddingLeft, DEFAULT_MARGIN_OR_PADDING);
        float leftPaddingRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_paddingRight, DEFAULT_MARGIN_OR_PADDING);
        float leftPaddingTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_paddingTop, DEFAULT_MARGIN_OR_PADDING);
        float leftPaddingBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_paddingBottom, DEFAULT_MARGIN_OR_PADDING);

        float leftMargin = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_margin, DEFAULT_MARGIN_OR_PADDING);
        float leftMarginLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_marginLeft, DEFAULT_MARGIN_OR_PADDING);
        float leftMarginRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_marginRight, DEFAULT_MARGIN_OR_PADDING);
        float leftMarginTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_marginTop, DEFAULT_MARGIN_OR_PADDING);
        float leftMarginBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_marginBottom, DEFAULT_MARGIN_OR_PADDING);

        if (null != mLeftTextView) {
            if (leftPadding == 0f) {
                mLeftTextView.setPadding((int) leftPaddingLeft,
                        (int) leftPaddingTop, (int) leftPaddingRight, (int) leftPaddingBottom);
            } else {
                mLeftTextView.setPadding((int) leftPadding, (int) leftPadding, (int) leftPadding, (int) leftPadding);
            }

            // The cast expects the label's parent in the layout to be a LinearLayout. Margins
            // follow the padding rule: a non-zero all-sides margin beats the per-side values.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLeftTextView.getLayoutParams();
            if (leftMargin == 0) {
                layoutParams.setMargins((int) leftMarginLeft, (int) leftMarginTop, (int) leftMarginRight, (int) leftMarginBottom);
            } else {
                layoutParams.setMargins((int) leftMargin, (int) leftMargin, (int) leftMargin, (int) leftMargin);
            }
            mLeftTextView.setLayoutParams(layoutParams);

            mLeftTextView.setTextColor(leftColor);
            // The size is applied only when it differs from the 12dp default, so a missing
            // attribute keeps the size from the layout. Setting it to exactly 12dp is treated as
            // if it were missing.
            if (leftTextSize != DEFAULT_LEFT_TEXT_SIZE) {
                mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            }

            // Missing or empty text hides the label with GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(leftText)) {
                mLeftTextView.setText(leftText);
                mLeftTextView.setVisibility(VISIBLE);
            } else {
                mLeftTextView.setVisibility(GONE);
            }
        }

        String leftSecText = ta.getString(R.styleable.BaseSettingFloatingSwitch_leftText_sec);
        int leftSecColor = ta.getColor(R.styleable.BaseSettingFloatingSwitch_leftText_sec_textColor, DEFAULT_LEFT_TEXT_COLOR);
        float leftSecTextSize = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_textSize, DEFAULT_LEFT_TEXT_SIZE);

        float leftSecPadding = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_padding, DEFAULT_MARGIN_OR_PADDING);
        float leftSecPaddingLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_paddingLeft, DEFAULT_MARGIN_OR_PADDING);
        float leftSecPaddingRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_paddingRight, DEFAULT_MARGIN_OR_PADDING);
        float leftSecPaddingTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_paddingTop, DEFAULT_MARGIN_OR_PADDING);
        float leftSecPaddingBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_paddingBottom, DEFAULT_MARGIN_OR_PADDING);

        float leftSecMargin = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_margin, DEFAULT_MARGIN_OR_PADDING);
        float leftSecMarginLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_marginLeft, DEFAULT_MARGIN_OR_PADDING);
        float leftSecMarginRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_marginRight, DEFAULT_MARGIN_OR_PADDING);
        float leftSecMarginTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_marginTop, DEFAULT_MARGIN_OR_PADDING);
        float leftSecMarginBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_leftText_sec_marginBottom, DEFAULT_MARGIN_OR_PADDING);

        if (null != mLeftSecTextView) {
            if (leftSecPadding == 0f) {
                mLeftSecTextView.setPadding((int) leftSecPaddingLeft,
                        (int) leftSecPaddingTop, (int) leftSecPaddingRight, (int) leftSecPaddingBottom);
            } else {
                mLeftSecTextView.setPadding((int) leftSecPadding, (int) leftSecPadding, (int) leftSecPadding, (int) leftSecPadding);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLeftSecTextView.getLayoutParams();
            if (leftSecMargin == 0) {
                layoutParams.setMargins((int) leftSecMarginLeft, (int) leftSecMarginTop, (int) leftSecMarginRight, (int) leftSecMarginBottom);
            } else {
                layoutParams.setMargins((int) leftSecMargin, (int) leftSecMargin, (int) leftSecMargin, (int) leftSecMargin);
            }

            mLeftSecTextView.setLayoutParams(layoutParams);
            mLeftSecTextView.setTextColor(leftSecColor);
            // A transparent highlight removes the tint that would flash on a tapped link, since
            // setLeftSecText turns on link clicks for this label.
            mLeftSecTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));

            // Unlike the main label, the secondary size is always applied, so a missing attribute
            // forces 12dp over whatever the layout set.
            mLeftSecTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSecTextSize);

            if (!TextUtils.isEmpty(leftSecText)) {
                mLeftSecTextView.setText(leftSecText);
                mLeftSecTextView.setVisibility(VISIBLE);
            } else {
                mLeftSecTextView.setVisibility(GONE);
            }
        }

        // The checked state defaults to false. The shown subclasses set their own state after this
        // method returns, which overrides it.
        boolean isChecked = ta.getBoolean(R.styleable.BaseSettingFloatingSwitch_switch_isChecked, false);

        float switchPadding = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_padding, DEFAULT_MARGIN_OR_PADDING);
        float switchPaddingLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_paddingLeft, DEFAULT_MARGIN_OR_PADDING);
        float switchPaddingRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_paddingRight, DEFAULT_MARGIN_OR_PADDING);
        float switchPaddingTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_paddingTop, DEFAULT_MARGIN_OR_PADDING);
        float switchPaddingBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_paddingBottom, DEFAULT_MARGIN_OR_PADDING);

        float switchMargin = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_margin, DEFAULT_MARGIN_OR_PADDING);
        float switchMarginLeft = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_marginLeft, DEFAULT_MARGIN_OR_PADDING);
        float switchMarginRight = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_marginRight, DEFAULT_MARGIN_OR_PADDING);
        float switchMarginTop = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_marginTop, DEFAULT_MARGIN_OR_PADDING);
        float switchMarginBottom = ta.getDimension(R.styleable.BaseSettingFloatingSwitch_switch_marginBottom, DEFAULT_MARGIN_OR_PADDING);

        if (null != mFloatingSwitch) {
            if (switchPadding == 0f) {
                mFloatingSwitch.setPadding((int) switchPaddingLeft,
                        (int) switchPaddingTop, (int) switchPaddingRight, (int) switchPaddingBottom);
            } else {
                mFloatingSwitch.setPadding((int) switchPadding, (int) switchPadding, (int) switchPadding, (int) switchPadding);
            }

            ViewGroup.LayoutParams layoutParams = mFloatingSwitch.getLayoutParams();
            // Margins are applied only when the switch's parent supplies MarginLayoutParams; with
            // any other kind they are skipped rather than cast.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                if (switchMargin == 0) {
                    ((ViewGroup.MarginLayoutParams)layoutParams).setMargins((int) switchMarginLeft, (int) switchMarginTop, (int) switchMarginRight, (int) switchMarginBottom);
                } else {
                    ((ViewGroup.MarginLayoutParams)layoutParams).setMargins((int) switchMargin, (int) switchMargin, (int) switchMargin, (int) switchMargin);
                }
                mFloatingSwitch.setLayoutParams(layoutParams);
            }

            // This runs before this class or its subclasses attach any listener, so the starting
            // state does not go through their callbacks.
            mFloatingSwitch.setChecked(isChecked);
        }

        /************************************分割线******************************************/
        int bottomLineVisiblity = ta.getInt(R.styleable.BaseSettingFloatingSwitch_bottomLine_visible, 0);
        // As with the container, a resource id from the same attribute beats the parsed color when
        // it is non-zero.
        int bottomLineDrawableID = ta.getResourceId(R.styleable.BaseSettingFloatingSwitch_bottomLine_background, 0);
        int bottomLineColor = bottomLineDrawableID != 0 ? DEFAULT_BOTTOM_LINE_COLOR
                : ta.getColor(R.styleable.BaseSettingFloatingSwitch_bottomLine_background, DEFAULT_BOTTOM_LINE_COLOR);

        applyVisibility(mBottomLine, bottomLineVisiblity);
        applyBackground(mBottomLine, bottomLineDrawableID, bottomLineColor);

        // The TypedArray is recycled after the last read and must not be used afterwards.
        ta.recycle();
    }

    /**
     * There is no null check here, so the secondary label must exist in the layout.
     * LinkMovementMethod makes clickable spans in the given text respond to taps, and the label is
     * shown even when the text is empty.
     */
    public void setLeftSecText(CharSequence text) {
        mLeftSecTextView.setText(text);
        mLeftSecTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mLeftSecTextView.setVisibility(VISIBLE);
    }

    /**
     * There is no null check here, so the main label must exist. It is made visible even when the
     * text is empty.
     */
    public void setLeftText(CharSequence text) {
        mLeftTextView.setText(text);
        mLeftTextView.setVisibility(VISIBLE);
    }


    /**
     * A non-zero resource id takes priority over the color. A null view is only logged.
     */
    private void applyBackground(View view, int backgroundResID, int backgroundColor) {
        if (null == view) {
            KLog.debug(TAG, "view is null");
            return;
        }

        if (0 == backgroundResID) {
            view.setBackgroundColor(backgroundColor);
        } else {
            view.setBackgroundResource(backgroundResID);
        }
    }

    /**
     * The accepted values are the platform codes View.GONE (8) and View.INVISIBLE (4). Any other
     * value, including the default 0, makes the view VISIBLE.
     */
    private void applyVisibility(View view, int visibility) {
        if (null == view) {
            KLog.debug(TAG, "view is null");
            return;
        }

        switch(visibility) {
            case 0x00000008:
                view.setVisibility(GONE);
                break;
            case 0x00000004:
                view.setVisibility(INVISIBLE);
                break;
            default:
                view.setVisibility(VISIBLE);
        }

    }
    
    /**
     * This goes through whatever listener is attached, so a subclass saves and reports the change
     * just as if the user had tapped the switch.
     */
    public void setChecked(boolean isChecked) {
        if (null != mFloatingSwitch) {
            mFloatingSwitch.setChecked(isChecked);
        }
    }

    /**
     * The listener is detached while the state changes, so no callback fires. Afterwards
     * mOnCheckedChangeListener is put back, which is the one given to setOnCheckedChangeListener,
     * or null if none was ever given.
     */
    public void setCheckStatusSilently(boolean isChecked) {
        if (null != mFloatingSwitch) {
            mFloatingSwitch.setOnCheckedChangeListener(null);
            mFloatingSwitch.setChecked(isChecked);
            mFloatingSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }
    }

    /**
     * Returns false when the switch view is missing.
     */
    public boolean isSwitchChecked() {
        return null != mFloatingSwitch && mFloatingSwitch.isChecked();
    }

    /**
     * The listener is stored only when the switch exists. It replaces any listener a subclass
     * installed while it was being constructed.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (null != mFloatingSwitch) {
            mOnCheckedChangeListener = listener;
            mFloatingSwitch.setOnCheckedChangeListener(listener);
        }
    }
}
