/*
 * Placeholder for an empty list that shows either a loading animation or a message with an
 * optional login link. showLoadingIfNeed swaps between the two. Loading falls back to the message
 * on its own after ten seconds through a main-looper Handler message, and every hide, detach or
 * GONE path drops that pending message. The message depends on network and login state, read each
 * time it is shown, and a network subscriber refreshes it when the network returns. setEmptyText
 * should be called first; until then the texts are empty and the login link only logs an error.
 */
package com.duowan.biz.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ComponentListEmptyView extends FrameLayout{

    /**
     * Marks mNoLoginDialogTip as unset, so the login link refuses to open a dialog until
     * setEmptyText gives a real value.
     */
    private static final int INVALID_RES_ID = -1;
    private static final String TAG = "ComponentListEmptyView";
    private static final int LOADING_TIME_OUT = 1;
    /**
     * 10 s in milliseconds: after showLoading, the message state returns at the latest this long
     * later.
     */
    private static final int LOADING_TIME_OUT_DELAY = 10*1000;

    private LoadingView mComponentEmptyLoadingView;
    private LinearLayout mComponentEmptyContainer;
    private TextView mComponentEmptyText;
    private TextView mComponentEmptyLogin;
    private String mEmptyText = "";
    private String mNoLoginText = "";
    private int mNoLoginDialogTip = INVALID_RES_ID;

    /**
     * Bound to the main looper, so the timeout's hideLoading runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == LOADING_TIME_OUT) {
                hideLoading();
            }
        }
    };

    public ComponentListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ComponentListEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public ComponentListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.componet_list_empty_view, this);
        mComponentEmptyLoadingView = (LoadingView) findViewById(R.id.component_empty_loading_view);
        mComponentEmptyContainer = (LinearLayout) findViewById(R.id.component_empty_container);
        mComponentEmptyText = (TextView) findViewById(R.id.component_empty_text);
        mComponentEmptyLogin = (TextView) findViewById(R.id.component_empty_login);
        mComponentEmptyLogin.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The login prompt needs an Activity context and a set tip; a context that merely
                // wraps an activity also falls to the error branch.
                if (context instanceof Activity && mNoLoginDialogTip != INVALID_RES_ID) {
                    ServiceCenter.getService(ILoginUI.class).loginAlert(((Activity) context), mNoLoginDialogTip);
                } else {
                    KLog.error(TAG, "context is invalid");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setEmptyText(int emptyTextResId, int noLoginTextResId, int noLoginDialogTip) {
        // Strings are resolved once here from the application context, while the tip stays a
        // resource id for the login dialog.
        mEmptyText = BaseApp.gContext.getString(emptyTextResId);
        mNoLoginText = BaseApp.gContext.getString(noLoginTextResId);
        mNoLoginDialogTip = noLoginDialogTip;
    }

    public void showLoadingIfNeed(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        // Cancels any earlier timeout so the ten seconds restart: calls at 0 s and 4 s end loading
        // at 14 s unless it is hidden sooner.
        mHandler.removeMessages(LOADING_TIME_OUT);
        mComponentEmptyContainer.setVisibility(View.GONE);
        mComponentEmptyLoadingView.setVisibility(View.VISIBLE);
        mComponentEmptyLoadingView.setAnimationVisible(true);
        mHandler.sendEmptyMessageDelayed(LOADING_TIME_OUT, LOADING_TIME_OUT_DELAY);
    }

    private void hideLoading() {
        // Also cancelled here so a manual hide is not followed later by a second, stale one.
        mHandler.removeMessages(LOADING_TIME_OUT);
        mComponentEmptyLoadingView.setAnimationVisible(false);
        mComponentEmptyLoadingView.setVisibility(View.GONE);
        mComponentEmptyContainer.setVisibility(View.VISIBLE);

        boolean isLogin = ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin();
        // No network takes priority over login state. Otherwise a logged-in user sees mEmptyText
        // and a guest sees mNoLoginText, and the login link shows only for guests.
        if (!NetworkUtils.isNetworkAvailable()) {
            mComponentEmptyText.setText(BaseApp.gContext.getString(R.string.no_network));
        } else {
            mComponentEmptyText.setText(isLogin ? mEmptyText : mNoLoginText);
        }
        mComponentEmptyLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * The subscriber is held as a field so the same object is registered on attach and
     * unregistered on detach.
     */
    private Object mRegisterData = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> networkSet) {
            KLog.info(TAG, "onNetworkStatusChanged: isAvailable: " + String.valueOf(networkSet.newValue));
            // Only a change to available refreshes the text; losing the network leaves the current
            // text until the next hideLoading. Whether loading or the message is visible stays
            // unchanged.
            if (networkSet.newValue.equals(true)) {
                boolean isLogin = ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin();
                mComponentEmptyText.setText(isLogin ? mEmptyText : mNoLoginText);
                mComponentEmptyLogin.setVisibility(isLogin ? GONE : VISIBLE);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(mRegisterData);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(LOADING_TIME_OUT);
        // Pairs with the register in onAttachedToWindow; the timeout is dropped first so no hide
        // runs after detach.
        ArkUtils.unregister(mRegisterData);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE cancels the timeout; INVISIBLE leaves it pending.
        if (visibility == View.GONE) {
            mHandler.removeMessages(LOADING_TIME_OUT);
        }
    }
}
