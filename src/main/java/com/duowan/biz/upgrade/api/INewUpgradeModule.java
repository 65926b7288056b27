/*
 * Upgrade module contract. It covers the show-dialog flag, download checks and starts, ignoring an
 * offer, binding a view container to update info through a ViewBinder, and showing the dialog.
 */
package com.duowan.biz.upgrade.api;

import android.app.Activity;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.bind.ViewBinder;

public interface INewUpgradeModule {

    void setShowUpgradeDialog(boolean enable);

    boolean getShowUpgradeDialog();

    boolean hasUpgradeDownloaded(GetMobileUpdateInfoRsp info);

    void startDownloadUpgrade(boolean silent);

    void ignore();

    <V> void bindUpgradeInfo(V viewContainer, ViewBinder<V, GetMobileUpdateInfoRsp> viewBinder);

    <V> void unBindUpgradeInfo(V viewContainer);

    void showNewUpgradeDialog(Activity context);
}
