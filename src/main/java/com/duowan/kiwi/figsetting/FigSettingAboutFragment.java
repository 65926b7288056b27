/*
 * Shows the app's About screen with a version label, a back button, an upgrade check and an
 * app-store rating button. Upgrade info is bound from the upgrade module when the view is created
 * and unbound when it is destroyed. Each update sets hasNewVersion and the "new" badge, and the
 * upgrade button then reads that flag.
 */
package com.duowan.kiwi.figsetting;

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

import androidx.fragment.app.Fragment;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.List;
import java.util.Objects;

public class FigSettingAboutFragment extends Fragment {
    public int clickCount = 0;
    public TextView versionText;
    /**
     * Written only by the upgrade binder; false until the first update arrives.
     */
    public boolean hasNewVersion = false;
    public View newVersionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_about, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here keeps the binder from touching newVersionView after the view is gone.
        ServiceCenter.getService(INewUpgradeModule.class).unBindUpgradeInfo(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        versionText = (TextView) view.findViewById(R.id.fig_setting_version);
        newVersionView = view.findViewById(R.id.version_new);

        // For example, version name 1.2.3 with code 45 gives the label "版本v1.2.3(R45)".
        versionText.setText("版本v" + ArkValue.versionName() + "(R" + ArkValue.versionCode() + ")");
        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount++;
                // clickCount is never reset, so the fifth tap and every later one show the
                // channel-name toast.
                if (clickCount >= 5) {
                    ToastUtil.showShortToast(ArkValue.channelName() + " 1");
                }
            }
        });
        // A click listener makes the root view clickable, so taps on blank areas are consumed here
        // instead of reaching views behind the fragment.
        view.setOnClickListener(view1 -> {//空白区域点击事件
        });

        view.findViewById(R.id.fig_setting_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireNonNull throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
            }
        });
        view.findViewById(R.id.fig_setting_upgrade_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network is checked first, so offline users see no_network even when an update is
                // known.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showLongResToast(R.string.no_network);
                    return;
                }

                if (hasNewVersion) {
                    ServiceCenter.getService(INewUpgradeModule.class).showNewUpgradeDialog(getActivity());
                } else {
                    ToastUtil.showLongResToast(R.string.fig_ready_last_version);
                }
            }
        });

        view.findViewById(R.id.fig_setting_grade_btn).setOnClickListener((view1 -> {
            // Tries a market: link first; if no installed activity can resolve it, falls back to
            // the https store page.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.example.fig"));
            List<ResolveInfo> appList = BaseApp.gContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (appList.size() == 0) {
                try {
                    startActivitySafely(getActivity(), new Intent("android.intent.action.VIEW",
                            Uri.parse("https://market.android.com/details?id=" + "com.example.fig")));
                } catch (Exception e) {
                    ToastUtil.showLongResToast(com.duowan.biz.ui.R.string.can_not_to_market);
                }
            } else {
                startActivitySafely(getActivity(), intent);
            }

        }));

        ServiceCenter.getService(INewUpgradeModule.class).bindUpgradeInfo(this, new ViewBinder<FigSettingAboutFragment, GetMobileUpdateInfoRsp>() {
            @Override
            public boolean bindView(FigSettingAboutFragment fragment, GetMobileUpdateInfoRsp presenter) {
                // Only update type 1 counts as a new version; a null response or any other type
                // hides the badge.
                hasNewVersion = presenter != null && presenter.getUpdateType() == 1;
                newVersionView.setVisibility(hasNewVersion ? View.VISIBLE : View.GONE);
                return false;
            }
        });
    }

    /**
     * setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK. A launch
     * failure is logged with the intent's data URI and shown as the can_not_to_market toast
     * instead of propagating.
     */
    public final void startActivitySafely(Context context, Intent intent) {
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            KLog.error(context, "can not open uri(%s) : %s", intent.getData(), e);
            ToastUtil.showLongResToast(com.duowan.biz.ui.R.string.can_not_to_market);
        }
    }

}
