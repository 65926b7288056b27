/*
 * Runs the settings About page: it shows the app version, offers a manual upgrade check, and opens
 * the app store listing for rating. An upgrade-info binder registered in onCreate and removed in
 * onDestroy keeps mCanUpgrade current, and the upgrade button reads that flag when tapped. Tapping
 * the version label five or more times shows debug info.
 */
package com.duowan.kiwi.figsetting;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.biz.upgrade.api.INewUpgradeModule;

import java.util.List;

import ryxq.AppEnv;
import ryxq.Nullable;
import ryxq.ServiceRegistry;
import ryxq.ToastUtil;
import ryxq.ViewBinder;

public class FitSettingAboutFragment extends Fragment {

    private TextView mVersionTv;

    /**
     * Never reset, so the count builds up across taps for the life of the fragment.
     */
    private int mClickCount = 0;

    /**
     * Stays false until the upgrade binder delivers a response, so an early tap on the upgrade
     * button reports the latest version.
     */
    private boolean mCanUpgrade = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_about, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and removed in onDestroy, so the binder holding this fragment
        // does not outlive it.
        ServiceRegistry.getService(INewUpgradeModule.class).bindUpgradeInfo(this, new ViewBinder<FitSettingAboutFragment, GetMobileUpdateInfoRsp>() {
            @Override
            public boolean bindView(FitSettingAboutFragment fitSettingMainFragment, GetMobileUpdateInfoRsp getMobileUpdateInfoRsp) {
                // A null response or any update flag other than 1 leaves upgrading off.
                mCanUpgrade = getMobileUpdateInfoRsp != null && getMobileUpdateInfoRsp.getUpdateFlag() == 1;
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ServiceRegistry.getService(INewUpgradeModule.class).unBindUpgradeInfo(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVersionTv = (TextView) view.findViewById(R.id.fig_setting_version);

        // In debug builds the version code is appended, so name 1.2.0 with code 42 becomes
        // "版本v1.2.0-42". If the lookup fails, only the name is shown.
        String version = "版本v" + AppEnv.getVersionName();
        if (AppEnv.isDebug()) {
            try {
                version += "-" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                KLog.error(this, "get version code fail: %s", e);
            }
        }
        mVersionTv.setText(version);

        mVersionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickCount++;
                // Taps one to four do nothing; the fifth and every later tap show the debug info
                // toast.
                if (mClickCount >= 5) {
                    ToastUtil.showNoticeText(AppEnv.getDebugInfo() + " 1");
                }
            }
        });

        // Setting a listener makes the root clickable, so taps on empty space stop here instead of
        // reaching views beneath the fragment.
        view.setOnClickListener(v -> onBlankClick(v));

        view.findViewById(R.id.fig_setting_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getFragmentManager().popBackStack();
            }
        });

        view.findViewById(R.id.fig_setting_upgrade_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network is checked first. With a connection, the dialog opens only when
                // mCanUpgrade is set; otherwise a "latest version" toast appears.
                if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                    ToastUtil.showToast(R.string.net_unavailable);
                } else {
                    if (mCanUpgrade) {
                        ServiceRegistry.getService(INewUpgradeModule.class).showNewUpgradeDialog(getActivity());
                    } else {
                        ToastUtil.showToast(R.string.fig_ready_last_version);
                    }
                }
            }
        });

        view.findViewById(R.id.fig_setting_grade_btn).setOnClickListener(v -> onGradeClick(v));
    }

    private static void onBlankClick(View v) {
        // 消费空白区域的点击
    }

    private void onGradeClick(View v) {
        // Asks which activities can handle a market: link so the code can fall back to a web URL
        // when none can.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dallevex.fig"));
        PackageManager packageManager = BaseApp.gContext.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no handler, the https market page is tried instead, and a failure to start it shows
        // a can't-open-market toast.
        if (infos.size() == 0) {
                // 没有任何application被注册来处理该intent
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://market.android.com/details?id=com.dallevex.fig")));
                } catch (Exception e) {
                    ToastUtil.showToast(com.duowan.biz.ui.R.string.can_not_to_market);
                }
        } else {
            // At least one handler exists, but the start is still wrapped so that a failure is
            // logged rather than thrown.
            startIntentSafely(getActivity(), intent);
        }
    }

    private void startIntentSafely(Context context, Intent intent) {
        try {
            // setFlags replaces any flags already on the intent; NEW_TASK lets the store open in
            // its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.error(context, "can not open uri(%s) : %s", intent.getData(), e);
        }
    }
}
