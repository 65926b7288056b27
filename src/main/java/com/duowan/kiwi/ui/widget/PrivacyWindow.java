/*
 * Dialog with a title, a height-limited scrolling message and two buttons, built from
 * privacy_window in the constructor. Each setter hides its part when given null, and a single
 * listener receives button clicks, each of which also dismisses the dialog. show and dismiss catch
 * and log exceptions, dismiss does nothing while the owning Activity is finishing, and when the
 * context is a BaseActivity its destroy callback dismisses the dialog.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.DialogHelper;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.ui.ScrollViewLimitHeight;
import com.dallevex.mtp.utils.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义dialog
 * 主要用来包含滚动的textview，最大显示高度 196dp
 */
public class PrivacyWindow extends Dialog {

    private static final String TAG = "PrivacyWindow";

    private TextView mTitle;
    private ClickableSpanTextView mMessage;
    private ScrollViewLimitHeight mScrollView;
    private TextView mButtonPositive;
    private TextView mButtonNegative;
    private Context mContext;
    private PrivacyWindowClickListener mListener;

    public interface PrivacyWindowClickListener{
        public void onPositiveClick();
        public void onNegativeClick();
    }

    public PrivacyWindow(@NonNull Context context) {
        // Theme id 0 lets Dialog resolve its default dialog theme from the context.
        this(context, 0);
    }

    public PrivacyWindow(@NonNull Context context, int themeResId) {
        // Content is set and views are bound here, so the setters can be called right after
        // construction.
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.privacy_window);
        initViews();
        bindListeners();
    }

    private void initViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (ClickableSpanTextView) findViewById(R.id.message);
        mScrollView = (ScrollViewLimitHeight) findViewById(R.id.scroll_view);
        // Caps the message area at 196 dp converted to pixels; longer text scrolls inside it.
        mScrollView.setMaxHeight(DensityUtil.dip2px(mContext, 196));
        mButtonNegative = (TextView) findViewById(R.id.button_negative);
        mButtonPositive = (TextView) findViewById(R.id.button_positive);
    }

    @Override
    public void show() {
        // DialogHelper.beforeShow runs before the show attempt; if super.show throws, the error is
        // logged and the dialog stays hidden.
        DialogHelper.beforeShow(this, mContext);
        try {
            super.show();
        } catch (Exception e) {
            KLog.error(TAG,"show dialog error, msg = %s",e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        // Only an Activity context can be checked; any other context always goes on to
        // super.dismiss.
        boolean isActivityFinishing = mContext instanceof Activity && ((Activity) mContext).isFinishing();
        if (isActivityFinishing){
            KLog.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            KLog.error(TAG,"exception when dismiss: %s", e);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public void setPositive(CharSequence buttonText) {
        mButtonPositive.setText(buttonText);
        mButtonPositive.setVisibility(buttonText == null ? View.GONE : View.VISIBLE);
    }

    public void setnegative(CharSequence buttonText) {
        mButtonNegative.setText(buttonText);
        // Unlike the other setters, an empty string also hides this button.
        mButtonNegative.setVisibility(buttonText == null || buttonText.equals("") ? View.GONE : View.VISIBLE);
    }


    private void bindListeners() {
        mButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The negative listener runs before dismiss, while the positive listener runs
                // after it.
                if(mListener != null){
                    mListener.onNegativeClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                if (mListener != null){
                    mListener.onPositiveClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Registers a destroy callback so the dialog is dismissed when the owning BaseActivity is
        // destroyed; other contexts get no such hook.
        if (mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            activity.setOnDestroyCallback(new BaseActivity.OnDestroyCallback() {
                @Override
                public void onDestroy() {
                    KLog.debug(TAG,mContext + " onDestroy, should dismiss this dialog");
                    try {
                        PrivacyWindow.super.dismiss();
                    } catch (Exception e) {
                        KLog.error(TAG, "exception when dismiss: %s", e);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; with null, button clicks only dismiss the dialog.
     */
    public void setOnClickListener(PrivacyWindowClickListener listener) {
        mListener = listener;
    }



}
