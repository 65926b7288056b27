/*
 * Shows an app-upgrade dialog built from the update response held in UpgradeProperties.updateInfo.
 * showInstance either adds a new dialog carrying that response in its arguments, or re-sizes and
 * rebinds one already attached under TAG. onCreate reads the response back and binds to
 * UpgradeProperties.upgradeStatus so download state drives the view, and onCreateView builds the
 * view, whose binding decides whether the update is forced. Dismissing, cancelling and the two
 * buttons report events and broadcast UpgradeEvent messages; cancelling a forced update also
 * broadcasts a request to kill the app.
 */
package com.duowan.biz.upgrade;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.ArkDialog;
import com.duowan.ark.util.KLog;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.duowan.system.SystemUiUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class NewUpgradeDialog extends ArkDialog {

    public static final String TAG = "UpgradeDialog";
    public static final String KEY_RSP = "rsp";

    /**
     * Update response read from the arguments or saved state in onCreate; if none is found the
     * dialog dismisses itself at once.
     */
    public GetMobileUpdateInfoRsp mRsp;
    public NewUpgradeView mUpgradeView = null;

    /**
     * Set by bindUpdateInfo; decides whether "update now" closes the dialog, whether the cancel
     * button and outside-touch cancel exist, and whether onCancel asks to kill the app.
     */
    public boolean mIsForce = false;

    /**
     * Returns quietly when the activity is null, no update info is stored, or the app is in the
     * background; any exception is caught and logged.
     */
    public static void showInstance(Activity activity) {
        try {
            if (activity == null) {
                KLog.error(TAG, "show upgrade dialog but activity null");
                return;
            }

            KLog.debug(TAG, "showInstance, called by "
                    + activity.getClass().getSimpleName());
            GetMobileUpdateInfoRsp updateRsp = UpgradeProperties.updateInfo.get();

            if (null == updateRsp) {
                KLog.error(TAG, "show upgrade dialog but update info null");
                return;
            }

            if(!BaseApp.isForeGround()) {
                KLog.error(TAG,"activity is not foreground!");
                return;
            }

            KLog.error(TAG,"show NewUpgradeDialog");


            FragmentManager fm = activity.getFragmentManager();
            // An existing dialog is reused instead of stacking a second one; it rebinds from its
            // own mRsp, not from updateRsp.
            NewUpgradeDialog oldDialog = (NewUpgradeDialog) fm.findFragmentByTag(TAG);
            if (null != oldDialog) {
                oldDialog.adjustUpgradeViewSize();
                oldDialog.bindUpdateInfo();
                return;
            }

            FragmentTransaction ft = fm.beginTransaction();
            DialogFragment dialog = new NewUpgradeDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_RSP, updateRsp);
            dialog.setArguments(bundle);
            dialog.show(ft, NewUpgradeDialog.TAG);
            // Runs the transaction now, so a later findFragmentByTag(TAG) sees this dialog.
            AppUtils.executePendingTransactionsSafely(TAG, fm);
        } catch (Exception e) {
            KLog.warn(TAG, "showInstance, Exception: " + e, e);
        }
    }

    /**
     * Fits the view to the screen minus the status bar, with -1 meaning unknown: a 1080x1920
     * screen with a 72px status bar gives adjustSize(1080, 1848).
     */
    public final void adjustUpgradeViewSize() {
        if (null == mUpgradeView) {
            return;
        }
        int w = SystemUiUtils.getScreenWidth(getActivity());
        int h = SystemUiUtils.getScreenHeight(getActivity());

        if (-1 == w || -1 == h) {
            return;
        }

        int statusBarH = SystemUiUtils.getStatusBarHeight();
        if (-1 != statusBarH) {
            h -= statusBarH;
        }

        mUpgradeView.adjustSize(w, h);
    }

    /**
     * The view is sized and bound before the listeners are set, so mIsForce is already decided
     * when the buttons are first clicked.
     */
    public final void initView(Context ctx) {
        mUpgradeView = new NewUpgradeView(ctx);

        adjustUpgradeViewSize();
        bindUpdateInfo();

        final INewUpgradeModule upgradeModule =
                ServiceCenter.getService(INewUpgradeModule.class);
        // A one-element array lets the anonymous listener read the value; it is computed once,
        // when the view is created.
        final boolean[] hasDownloaded = {upgradeModule.hasUpgradeDownloaded(mRsp)};
        if(hasDownloaded[0])
            mUpgradeView.onFinish();
        mUpgradeView.setUpdateNowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a non-forced update the dialog closes and a toast is shown unless the file
                // is already downloaded; a forced update keeps the dialog open so the status
                // binder can show progress.
                upgradeModule.startDownloadUpgrade(!mIsForce);
                if (!mIsForce) {
                    if (!hasDownloaded[0]) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            ToastUtil.showLongResToast(R.string.upgrade_start_download);
                        } else {
                            ToastUtil.showLongResToast(R.string.no_network);
                        }
                    }
                    dismiss();
                }
                if(hasDownloaded[0]){
                    ServiceCenter.getService(IReportModule.class).event("Click/UpgradePop/Installation");
                }else {
                    ServiceCenter.getService(IReportModule.class).event("Click/UpgradePop/UpgradeNow");
                }
            }
        });

        // Cancel dismisses, records the upgrade as ignored and broadcasts UpgradeIgnore.
        mUpgradeView.setUpdateCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                upgradeModule.ignore();
                ArkUtils.send(new UpgradeEvent.UpgradeIgnore());
                ServiceCenter.getService(IReportModule.class).event("Click/UpgradePop/Close");
            }
        });
    }

    /**
     * Calls the superclass dismissAllowingStateLoss directly, so the override below does not
     * report and broadcast a second time.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        ServiceCenter.getService(IReportModule.class).event("Status/CancelUpgrade");
        ArkUtils.send(new UpgradeEvent.UpgradeDialogDismiss());
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

        ServiceCenter.getService(IReportModule.class).event("Status/CancelUpgrade");
        ArkUtils.send(new UpgradeEvent.UpgradeDialogDismiss());
    }

    /**
     * Does nothing unless the response, a non-empty patch note and the view all exist; in that
     * case mIsForce keeps its earlier value.
     */
    public final void bindUpdateInfo() {
        if (mRsp != null) {
            String description = mRsp.getPatchNote();
            String version = BaseApp.gContext.getString(R.string.update_version_name) + mRsp.getVersionName();
            if (!FP.empty(description) && !FP.empty(version) && null != mUpgradeView) {
                mUpgradeView.setUpdateVersion(version);
                mUpgradeView.setUpdatePatchNote(description);
                // update type 2 is a forced update
                mIsForce = (mRsp.iIsUpdateType == 2);
                // A forced update cannot be cancelled by touching outside, and below its cancel
                // button is hidden.
                getDialog().setCanceledOnTouchOutside(!mIsForce);

                if (mIsForce) {
                    mUpgradeView.setUpdateCancelButtonVisibility(View.GONE);
                } else {
                    mUpgradeView.setUpdateCancelButtonVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reached through back press or outside touch, not through dismiss; a forced update cancelled
     * this way broadcasts FigHomeKillApp.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ServiceCenter.getService(IReportModule.class).event("Status/CancelUpgrade");
        ArkUtils.send(new UpgradeEvent.UpgradeDialogDismiss());
        ArkUtils.send(new UpgradeEvent.UpgradeIgnore());

        if (mIsForce) {
            ArkUtils.send(new UpgradeInterface.FigHomeKillApp());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());

        // Arguments take priority, and savedInstanceState is the fallback when none were set.
        Bundle bundle = null;
        if (null != getArguments()) {
            bundle = getArguments();
        }

        if (null == bundle) {
            bundle = savedInstanceState;
        }

        if (null != bundle) {
            mRsp = bundle.getParcelable(KEY_RSP);
        }

        if (null == mRsp) {
            dismissAllowingStateLoss();
            return;
        }

        // Progress is drawn only for forced updates, since a non-forced dialog closes when its
        // download starts; start, pause, finish and fail are drawn in both cases.
        BindUtil.bind(this, UpgradeProperties.upgradeStatus,new ViewBinder<NewUpgradeDialog, UpgradeStatus>() {
            @Override
            public boolean bindView(NewUpgradeDialog host, UpgradeStatus value) {

                if(null != mUpgradeView) {
                    if(value instanceof UpgradeStatus.UpgradeInProgress) {
                        if(mIsForce) {
                            mUpgradeView.onProgress(((UpgradeStatus.UpgradeInProgress) value).progress);
                        }
                    } else if(value instanceof UpgradeStatus.UpgradeEnded) {
                        boolean success = ((UpgradeStatus.UpgradeEnded) value).success;
                        if (success) {
                            mUpgradeView.onFinish();
                        } else {
                            mUpgradeView.onFail();
                        }
                    } else if(value instanceof UpgradeStatus.UpgradeStarted) {
                        mUpgradeView.onStart();
                    } else if (value instanceof UpgradeStatus.UpgradePaused) {
                        mUpgradeView.onPause();
                    }
                }

                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initView(getActivity());
        return mUpgradeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onCreate so status changes stop reaching this dialog after it is
        // destroyed.
        BindUtil.unbind(this, UpgradeProperties.upgradeStatus);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A transparent window background leaves only the custom view visible.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(0));
        }
    }
}
