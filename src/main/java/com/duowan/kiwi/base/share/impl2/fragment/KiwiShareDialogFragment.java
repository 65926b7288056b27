/*
 * Dialog that shows the share board and, when enabled, a share rank bar. onCreate measures the
 * display once to pick a portrait or landscape style and sends the rank request. onViewCreated
 * then runs initView, which wires the share view, applies the config and sets rank bar visibility,
 * while onActivityCreated and onStart adjust the dialog window. Rank results arrive as events
 * handled on the main thread and are accepted only for the configured uid. The mShown flag and the
 * overridden dismiss keep show and dismiss paired, and a pause or configuration change closes the
 * dialog.
 */
package com.duowan.kiwi.base.share.impl2.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.activity.FigBaseActivity;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.config.ShareConfig2;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.impl2.IShareRankEvents;
import com.duowan.kiwi.base.share.impl2.R;
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView;
import com.duowan.kiwi.base.share.impl2.view.ShareRankBar;
import com.duowan.kiwi.ui.fagment.BaseDialogFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class KiwiShareDialogFragment extends BaseDialogFragment {

    public static final String TAG = "KiwiShareDialogFragment";
    public KiwiShareView mKiwiShareView;
    public OnShareBoardListener2 mOnShareBoardListener2;
    public ShareConfig2 mShareConfig2;
    public ShareRankBar mShareRankBar;
    /**
     * Set once in onCreate as display width greater than height, e.g. 1920x1080 gives true; passed
     * to the share view with each config.
     */
    public boolean mIsLandscape;
    /**
     * Set before super.show, because isAdded stays false until the show transaction runs, so a
     * second call in between would otherwise pass the isAdded check; cleared on dismiss and on a
     * failed show.
     */
    public boolean mShown = false;

    /**
     * Works before or after the view exists: with a view the share view updates now, otherwise
     * initView applies the stored config.
     */
    public void setShareConfig(@NonNull ShareConfig2 shareConfig) {
        mShareConfig2 = shareConfig;
        if (mKiwiShareView != null) {
            mKiwiShareView.setShareConfig(shareConfig, mIsLandscape);
        }
    }

    public void setShareBoardListener(OnShareBoardListener2 listener) {
        mOnShareBoardListener2 = listener;
    }

    public final void requestRankData() {
        if (mShareConfig2 != null) {
            KLog.info(TAG, "requestRankData, uid:%s", mShareConfig2.uid);
            // The same condition drives rank bar visibility in initView; with uid 0 no request is
            // sent and the bar is hidden.
            if (mShareConfig2.supportShareRank && mShareConfig2.uid != 0) {
                ArkUtils.send(new IShareRankEvents.ShareRankRequestEvent(mShareConfig2.uid));
            }
        }
    }

    public void show(FragmentManager fm) {
        try {
            if (isAdded() || mShown) {
                KLog.debug(TAG, "show failed, cause: isAdded() || mShown");
                return;
            }
            mShown = true;
            super.show(fm, TAG);
        } catch (Exception e) {
            mShown = false;
            KLog.warn(TAG, "show failed", e);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so closing from onPause or after the
        // activity saved its state does not throw; mShown is reset so the fragment can be shown
        // again.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void dismissShareDialog() {
        // Does nothing when the fragment is not added or is hidden, so repeated calls have no
        // effect.
        if (isAdded() && !isHidden()) {
            dismiss();
        }
    }

    public final void initView() {
        findViewById(R.id.view_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });
        mKiwiShareView = (KiwiShareView) findViewById(R.id.kiwi_share_view);
        mKiwiShareView.setOnShareBoardListener(new OnShareBoardListener2() {
            @Override
            public void onClick(KiwiShareType type) {
                KLog.info(TAG, "onClick, type=%s", type);
                if (mOnShareBoardListener2 != null) {
                    mOnShareBoardListener2.onClick(type);
                }
                dismissShareDialog();
            }

            @Override
            public void onDismiss() {
                if (mOnShareBoardListener2 != null) {
                    mOnShareBoardListener2.onDismiss();
                }
            }
        });
        if (mShareConfig2 != null) {
            mKiwiShareView.setShareConfig(mShareConfig2, mIsLandscape);
        }

        mShareRankBar = (ShareRankBar) findViewById(R.id.share_rank_bar);
        // With no config the bar keeps the visibility the layout gives it.
        if (mShareConfig2 != null) {
            if (mShareConfig2.supportShareRank && mShareConfig2.uid != 0) {
                mShareRankBar.setVisibility(View.VISIBLE);
                mShareRankBar.setUid(mShareConfig2.uid);
                mShareRankBar.setSourceFrom(mShareConfig2.sourceFrom);
            } else {
                mShareRankBar.setVisibility(View.GONE);
            }
        }
        // Runs after view creation, by which point the DialogFragment has already built its dialog
        // and window.
        setWindowGravity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Sets the enter and exit animation style on the dialog window's attributes.
        p.windowAnimations = R.style.KiwiShareDialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The style must be chosen here, before the dialog is created, since setStyle has no
        // effect afterwards.
        mIsLandscape = dm.widthPixels > dm.heightPixels;
        KLog.debug(TAG, "ShareDialogFragment isLandscape:" + mIsLandscape);
        if (!mIsLandscape) {
            setStyle(STYLE_NORMAL, R.style.Pub_Widget_Share_Dialog);
        } else {
            setStyle(STYLE_NORMAL, R.style.Pub_Widget_Share_Dialog_Landscape);
        }
        // Sent before any view exists; the result handler checks for a null rank bar.
        requestRankData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KLog.info(TAG, "onDismiss");
        // Reached on every close, whether by dismiss, an outside tap or back.
        if (mOnShareBoardListener2 != null) {
            mOnShareBoardListener2.onDismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause keeps the board from showing again when the activity returns.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        // Only for a FigBaseActivity in immersion mode: the window fills the screen with no dim,
        // so the layout's outside view receives outside taps.
        if (activity instanceof FigBaseActivity) {
            // Other activities, and those without immersion mode, keep the size and dim set by the
            // dialog style.
            if (!((FigBaseActivity) activity).useImmersionMode()) {
                return;
            }
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = window
                    .getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPresenterShareRankCallback(IShareRankEvents.ShareRankResultEvent data) {
        if (mShareConfig2 != null) {
            KLog.info(TAG, "onPresenterShareRankCallback");
            if (!mShareConfig2.supportShareRank) {
                KLog.info(TAG, "onPresenterShareRankCallback return, cause: isSupportShareRank() == false");
                return;
            }
            if (data.uid != mShareConfig2.uid) {
                KLog.info(TAG, "onPresenterShareRankCallback return, cause: data.pid != mUid");
                return;
            }
            if (mShareRankBar != null) {
                mShareRankBar.setData(data.rankItems);
                mShareRankBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Orientation and style were fixed in onCreate, so a configuration change closes the board
        // instead of laying it out again.
        super.onConfigurationChanged(newConfig);
        dismissShareDialog();
    }

    /**
     * Recomputes orientation from the current display rather than reusing mIsLandscape; portrait
     * pins the window to bottom center, and landscape keeps the style's gravity.
     */
    public final void setWindowGravity() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        boolean landscape = dm.widthPixels > dm.heightPixels;

        if (!landscape) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        }
    }

}
