package com.dallevex.cast.control.install;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.operate.OperateException;

import java.io.File;

/**
 * Checks an install request in a fixed order and reports the first failure by code. The codes are
 * -2 unsupported, -7 busy, -4 dead, -3 bad path, -5 unparsable, -8 disconnected and -6 installed.
 */
public class RemoteEquipment$1 implements Runnable {
    public InstallCallback callback;
    public String apkPath;
    public RemoteEquipment equipment;

    @Override
    public void run() {
        if (equipment.isInstallUnsupported()) {
            callback.onFailure(equipment, new OperateException(-2, "设备暂不支持推安装"));
        } else if (equipment.isInstalling()) {
            callback.onFailure(equipment, new OperateException(-7, "设备正在安装其它应用"));
        } else if (!equipment.isAlive()) {
            callback.onFailure(equipment, new OperateException(-4, "设备无效"));
        } else if (TextUtils.isEmpty(apkPath) || !apkPath.endsWith(".apk")) {
            callback.onFailure(equipment, new OperateException(-3, "请选择apk文件"));
        } else {
            File file = new File(apkPath);
            if (!file.exists() || file.isDirectory()) {
                callback.onFailure(equipment, new OperateException(-3, "文件不存在"));
            } else {
                PackageInfo pkgInfo = equipment.parseApkInfo(apkPath);
                if (pkgInfo == null) {
                    callback.onFailure(equipment, new OperateException(-5, "解析包信息失败"));
                    return;
                }
                // isConnected can itself fail, and its exception goes straight to the callback.
                try {
                    if (!equipment.isConnected()) {
                        callback.onFailure(equipment, new OperateException(-8, "设备未连接"));
                        return;
                    }
                } catch (OperateException e) {
                    callback.onFailure(equipment, e);
                    return;
                }
                InstallAppInfo appInfo = InstallAppInfo.fromPackageInfo(pkgInfo);
                try {
                    if (equipment.isInstalled(appInfo)) {
                        //防止重复安装和在安装中
                        callback.onFailure(equipment, new OperateException(-6, "应用已经安装或者正在安装中"));
                    } else {
                        // State is set before installApp, so later requests see the device as
                        // busy. resetState must undo it.
                        equipment.currentApp = appInfo;
                        equipment.state = Installable.State.Installing;
                        equipment.installApp(file, pkgInfo, callback);
                    }
                } catch (OperateException e) {
                    callback.onFailure(equipment, e);
                }
            }
        }
    }
}
