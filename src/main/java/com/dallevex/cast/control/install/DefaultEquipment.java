/*
 * Fallback remote equipment for devices that no specific matcher handles. It uses a fixed display
 * name plus the device's manufacturer and location. It reports itself as unconnected and
 * install-unsupported, so an InstallTask stops at its first check with code -2. Direct installApp
 * and launchApp calls fail at once with code -2, and the callback runs on the calling thread.
 */
package com.dallevex.cast.control.install;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 暂不支持推安装和推启动的默认远程设备
 */
public class DefaultEquipment extends RemoteEquipment {

    public DefaultEquipment(Application app, @NonNull Device device, @NonNull OkHttpClient client) {
        super(app, "智能设备", device.getManufacturer(), device.getLocation(), client);
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void installApp(@NonNull File file, PackageInfo packageInfo, InstallCallback callback) {
        callback.onFailure(this, new OperateException(-2, "暂不支持推安装"));
    }

    @Override
    public void launchApp(@NonNull String pkgName, @NonNull LaunchCallback callback) {
        callback.onFailure(new OperateException(-2, "暂不支持推启动应用"));
    }

    @Override
    public boolean isInstallUnsupported() {
        return true;
    }

    @Override
    public boolean isInstalled(InstallAppInfo appInfo) {
        return false;
    }
}
