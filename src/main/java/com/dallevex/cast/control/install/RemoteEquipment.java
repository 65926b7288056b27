package com.dallevex.cast.control.install;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;

import java.io.File;
import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * 远程设备
 */
public abstract class RemoteEquipment implements Installable, Unstable {
    public final Application application;
    public final String location;
    public String name;
    public String key;
    public String host;
    public String manufacturer;
    public InstallAppInfo currentApp;
    public volatile boolean alive;
    public volatile long lastActiveTime;
    public State state = State.Idle;
    public Handler handler;

    /**
     * Name, manufacturer and location come from the device. The client is not stored here.
     */
    public RemoteEquipment(Application application, @NonNull Device device, @NonNull OkHttpClient httpClient) {
        this(application, device.getName(), device.getManufacturer(), device.getLocation(), httpClient);
    }

    public RemoteEquipment(Application application, String name, String manufacturer, String location, OkHttpClient httpClient) {
        this.name = name;
        this.manufacturer = manufacturer;
        this.location = location;
        // A new equipment counts as active now, so it stays alive 60 s without markActive.
        lastActiveTime = System.currentTimeMillis();
        alive = true;
        this.application = application;
        // Throws IllegalArgumentException when the location has no ":".
        parseUrl(location);
    }

    @WorkerThread
    public abstract void launchApp(@NonNull String pkgName, @NonNull LaunchCallback callback);

    @WorkerThread
    public abstract void installApp(@NonNull File apkFile, final PackageInfo pkgInfo, InstallCallback callback);

    @WorkerThread
    public abstract boolean isInstalled(InstallAppInfo appInfo) throws OperateException;

    @WorkerThread
    public abstract boolean isConnected() throws OperateException;


    /**
     * 获取设备端口号
     *
     * @return 默认返回 12321
     */
    public int getPort() {
        // Subclasses may override this. The key is built with this port.
        return 12321;
    }

    /**
     * 构建回调
     *
     * @param callback 远程回调
     * @return 构建完成
     */
    public static LaunchCallback wrapLaunchCallback(RemoteEquipment remoteEquipment, LaunchCallback callback) {
        return remoteEquipment.createLaunchCallback(callback);
    }

    public boolean isAlive() {
        return alive;
    }

    public String getHost() {
        return host;
    }

    public PackageInfo parseApkInfo(String path) {
        return application.getPackageManager().
                getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
    }


    /**
     * 判断设备是否正在安装app
     */
    public boolean isInstalling() {
        return state == State.Installing;
    }

    public final void parseUrl(String url) {
        String[] components = url.split(":");
        if (components.length < 2) {
            throw new IllegalArgumentException("非法的地址");
        }
        this.host = components[1].replace("//", "");
        this.key = components[0] + ":" + components[1] + ":" + getPort();
    }

    public String getLocation() {
        return location;
    }

    public boolean isExpired() {
        // Alive while the last activity is within 60 000 ms. Calling this also rewrites alive.
        alive = lastActiveTime + 1000 * 60 > System.currentTimeMillis();
        return !alive;
    }

    /**
     * 主回调那边需要在回调结束后去恢复状态
     */
    public void resetState() {
        // State goes back to Idle only here. Until then isInstalling stays true, and new installs
        // fail with -7.
        state = State.Idle;
    }

    /**
     * Marks the equipment dead and stops its handler's looper.
     */
    public void dispose() {
        alive = false;
        releaseHandler();
    }

    public void markActive() {
        this.lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return name + "[" + host + "]";
    }

    public final void releaseHandler() {
        if (handler != null) {
            // Quitting ends the looper's message loop. The field is cleared so this happens only
            // once.
            handler.getLooper().quit();
            handler = null;
        }
    }

    public final LaunchCallback createLaunchCallback(@NonNull LaunchCallback callback) {
        // The Handler in RemoteEquipment$4 needs a looper on this thread, so one is prepared if
        // missing.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        return new RemoteEquipment$4(this, callback);
    }

    @Override
    public int hashCode() {
        // hashCode and equals both use name, manufacturer and key. A null in any of them is allowed.
        int result = Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(manufacturer);
        result = 31 * result + Objects.hashCode(key);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof RemoteEquipment == false) return false;

        RemoteEquipment equip = (RemoteEquipment) obj;
        return Objects.equals(name, equip.name) &&
                Objects.equals(manufacturer, equip.manufacturer) &&
                Objects.equals(key, equip.key);
    }
}
