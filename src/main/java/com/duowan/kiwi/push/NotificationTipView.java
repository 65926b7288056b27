/*
 * A banner view that inflates a tip layout and, when created from XML, takes its tip and button
 * texts from attributes. When created from XML, a tap opens the system notification settings
 * through the IPushModule service if notifications are off. The host calls
 * showNotificationTipsIfNeed, which asks the same service and hides the banner when notifications
 * are on. The constructor without attributes gets no click listener.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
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

import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.push.api.R;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class NotificationTipView extends FrameLayout {

    public static final String TAG = "NotificationTipView";

    public NotificationTipView(@NonNull Context context) {

        super(context);
        initView(context, null);
    }

    public NotificationTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NotificationTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_notifi_tips, this, true);
        setBackgroundColor(0xfffffbe6);
        // The code-only constructor passes null, so the method returns here. The layout's default
        // texts stay, and no click listener is set, so a tap does nothing.
        if (null == attrs) {
            return;
        }

        TextView tipsTv = findViewById(R.id.tv_tips);
        TextView buttonTv = findViewById(R.id.tv_button);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NotificationTipView);
        String tipsText = a.getString(R.styleable.NotificationTipView_tip_text);
        String buttonText = a.getString(R.styleable.NotificationTipView_button_text);
        // A missing or empty attribute keeps the text from the inflated layout.
        if (!TextUtils.isEmpty(tipsText)) {
            tipsTv.setText(tipsText);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            buttonTv.setText(buttonText);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's context is turned into an Activity, which both service calls receive.
                Activity activity = AppUtils.getActivity(context);
                // Settings open only while notifications are off; a tap while they are enabled
                // does nothing.
                if (!ServiceCenter.getService(IPushModule.class).isNotificationEnabled(activity)) {
                    ServiceCenter.getService(IPushModule.class).startNotificationSettingCompact(activity);
                }
            }
        });

    }

    public void showNotificationTipsIfNeed() {
        boolean isNotificationEnabled = ServiceCenter.getService(IPushModule.class).isNotificationEnabled(this.getContext());
        // GONE rather than INVISIBLE, so the banner takes no space while notifications are
        // enabled.
        setVisibility(isNotificationEnabled ? View.GONE : View.VISIBLE);
    }


}
