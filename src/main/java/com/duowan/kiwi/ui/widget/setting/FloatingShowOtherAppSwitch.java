/*
 * A settings row whose switch shows and stores the preference for displaying the floating video
 * over other apps. Every constructor lets the base class inflate the row first, then initStatus
 * seeds the switch from the floating-permission service and installs a listener. On each toggle
 * the listener saves the choice, tells the optional outside listener, may ask for the overlay
 * permission, and reports a click event.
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

public class FloatingShowOtherAppSwitch extends BaseSettingFloatingSwitch {

    private Context mContext;
    private OnFloatingShowOtherAppSwitchCheckedListener mListener;

    public FloatingShowOtherAppSwitch(Context context) {
        super(context);
        initStatus(context);
    }

    public FloatingShowOtherAppSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatus(context);
    }

    public FloatingShowOtherAppSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatus(context);
    }

    /**
     * This runs after super(...) has inflated the layout, so mFloatingSwitch is already looked up
     * or is null, and nothing is wired when it is null. The stored value is seeded before the
     * listener is attached, so seeding does not save or report it again.
     */
    private void initStatus(Context context) {
        mContext = context;
        if (mFloatingSwitch != null) {
            mFloatingSwitch.setChecked(FloatingPermissionServices.sFloatPermissionVideo.isFloatingShowOtherApp());
            mFloatingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SensorsDataInstrumented
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    FloatingPermissionServices.sFloatPermissionVideo.saveFloatingShowOtherApp(isChecked);
                    if (null != mListener) {
                        mListener.onShowOtherAppChanged(isChecked);
                    }

                    // The permission is requested only when the option is turned on and the
                    // context is an Activity, because applyPermission takes an Activity. Any other
                    // context skips the request, but the choice is still saved.
                    if (isChecked && mContext instanceof Activity) {
                        // The prompt appears only when permission is missing and the service still
                        // allows the dialog. onFloatingDialogShown follows at once so the service
                        // records that the prompt was shown.
                        if (!FloatingPermissionServices.sFloatPermissionVideo.checkPermission() && FloatingPermissionServices.sFloatPermissionVideo.shouldShowFloatingDialog()) {
                            FloatingPermissionServices.sFloatPermissionVideo.applyPermission((Activity) mContext, -1, true);
                            FloatingPermissionServices.sFloatPermissionVideo.onFloatingDialogShown();
                        }
                    }
                    // The event value is 1 for on and 0 for off. For example, turning the switch
                    // on sends "1".
                    ServiceCenter.getService(IReportModule.class).event("Click/MiniLive/OtherAppSetting", String.valueOf(isChecked ? 1 : 0));
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
            
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null turns the
     * callback off.
     */
    public void setOnFloatingShowOtherAppSwitchCheckedListener(OnFloatingShowOtherAppSwitchCheckedListener listener) {
        mListener = listener;
    }

    public interface OnFloatingShowOtherAppSwitchCheckedListener {
        void onShowOtherAppChanged(boolean isChecked);
    }
}
