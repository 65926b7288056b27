/*
 * A settings row that toggles the in-app floating video, starting from the floating-permission
 * service's state and writing every change back to it. Construction goes through the base class,
 * which inflates the row, and then initStatus chooses the starting state and installs the
 * listener. Turning the switch on may prompt for the overlay permission from an Activity, and
 * turning it off stops a floating window that is currently shown. Every toggle also notifies the
 * optional outside listener and reports a click event.
 */
package com.duowan.kiwi.ui.widget.setting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.duowan.kiwi.livefloatingvideo.services.FloatingPermissionServices;
import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FloatingVideoSwitch extends BaseSettingFloatingSwitch {

    private Context mContext;
    private OnFloatingVideoSwitchCheckedListener mListener;

    public FloatingVideoSwitch(Context context) {
        super(context);
        initStatus(context);
    }

    public FloatingVideoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatus(context);
    }

    public FloatingVideoSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatus(context);
    }

    /**
     * This method is public, so it can run again to re-read the state. On a repeat call the
     * previous listener is still attached while setChecked runs, so a changed starting state is
     * saved and reported before the new listener replaces it.
     */
    public void initStatus(Context context) {
        mContext = context;
        if (mFloatingSwitch != null) {
            boolean isNeedFloating = false;
            // When the rule-based close applies, the switch only reflects whether overlay
            // permission is granted; otherwise it shows the stored preference. For example, with
            // the rule active and permission denied, the switch starts off even if the saved
            // choice was on.
            if (FloatingPermissionServices.sFloatPermissionVideo.isCloseFloatingByRule()) {
                isNeedFloating = FloatingPermissionServices.sFloatPermissionVideo.checkPermission();
            } else {
                isNeedFloating = FloatingPermissionServices.sFloatPermissionVideo.isNeedShowFloating();
            }

            mFloatingSwitch.setChecked(isNeedFloating);
            mFloatingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SensorsDataInstrumented
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The choice is saved before the outside listener runs, so that listener
                    // already sees the stored value updated.
                    FloatingPermissionServices.sFloatPermissionVideo.saveShowFloating(isChecked);
                    if (null != mListener) {
                        mListener.onFloatingVideoChanged(isChecked);
                    }

                    if (isChecked) {
                        if (mContext instanceof Activity) {
                            if (!FloatingPermissionServices.sFloatPermissionVideo.checkPermission() && FloatingPermissionServices.sFloatPermissionVideo.shouldShowFloatingDialog()) {
                                FloatingPermissionServices.sFloatPermissionVideo.applyPermission((Activity) mContext, -1, true);
                                FloatingPermissionServices.sFloatPermissionVideo.onFloatingDialogShown();
                            }
                        }
                    } else if (FloatingPermissionServices.sFloatPermissionVideo.isShown()) {
                        FloatingPermissionServices.sFloatPermissionVideo.stop(true);
                    }
                    // The event value is 1 for on and 0 for off, the same scheme the other-app
                    // switch uses under its own event name.
                    ServiceCenter.getService(IReportModule.class).event("Click/MiniLive/InApp", String.valueOf(isChecked ? 1 : 0));
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnFloatingVideoSwitchCheckedListener(OnFloatingVideoSwitchCheckedListener listener) {
        mListener = listener;
    }

    public interface OnFloatingVideoSwitchCheckedListener {
        void onFloatingVideoChanged(boolean isChecked);
    }
}
