/*
 * A Switch with its own listener. setChecked notifies that listener only when the checked value
 * actually changes, while setCheckedUI changes the state without notifying. initView sets the
 * thumb and track drawables and the thumb text padding during construction, on JELLY_BEAN and
 * later.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Switch;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 区别于Switch的更新UI与设置Listener的两个方法.
 * setChecked: 更新UI, 触发Listener.
 * setCheckedUI: 只更新UI.
 */
public class SwitchEx extends Switch {

    /**
     * Only one listener is held. Setting another replaces it, and null turns notification off.
     */
    private OnCheckedStatusChangedListener mOnCheckedStatusChangedListener;

    public SwitchEx(Context context) {
        super(context);
        initView();
    }

    public SwitchEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setThumbResource(R.drawable.background_setting_thum_button_white_shape);
            this.setTrackResource(R.drawable.background_floating_switch_selector);
            this.setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10));
        }
    }

    public void setOnCheckedStatusChangedListener(OnCheckedStatusChangedListener listener) {
        mOnCheckedStatusChangedListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // The old state is read before super.setChecked. Setting the value it already has, such as
        // true while checked, updates nothing further and returns without a callback. Taps reach
        // this override through CompoundButton.toggle, so they notify too.
        boolean isChecked = isChecked();
        super.setChecked(checked);
        if (isChecked == checked) {
            return;
        }
        if (mOnCheckedStatusChangedListener != null) {
            mOnCheckedStatusChangedListener.onCheckedStatusChanged(checked);
        }
    }

    /**
     * Calls super directly, skipping the override's listener callback.
     */
    public void setCheckedUI(boolean checked) {
        super.setChecked(checked);
    }

    public interface OnCheckedStatusChangedListener {
        void onCheckedStatusChanged(boolean isChecked);
    }
}
