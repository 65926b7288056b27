/*
 * A settings switch whose floating toggle checks the network first. Every constructor installs an
 * intercept listener on the base class's mFloatingSwitch. When no network is available, the
 * listener shows the no_network toast and returns true, asking the switch to intercept; otherwise
 * it returns false.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;
import com.dallevex.mtp.utils.NetworkUtils;

public class NetSettingFloatSwitch extends BaseSettingFloatingSwitch {

    public NetSettingFloatSwitch(Context context) {
        super(context);
        setupInterceptListener();
    }

    public NetSettingFloatSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInterceptListener();
    }

    public NetSettingFloatSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInterceptListener();
    }

    public NetSettingFloatSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupInterceptListener();
    }

    /**
     * Runs after super in every constructor, since it uses mFloatingSwitch from the base class.
     * The network check runs on each intercept query, not once during setup.
     */
    private void setupInterceptListener() {
        mFloatingSwitch.setInterceptListener(new BaseFloatingSwitch.InterceptListener() {
            @Override
            public boolean shouldIntercept() {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToast(R.string.no_network);
                    return true;
                }
                return false;
            }
        });
    }
}
