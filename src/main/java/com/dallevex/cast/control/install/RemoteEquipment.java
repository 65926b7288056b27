/*
 * Base for a networked device that can receive app installs and launches. The constructor parses
 * the location into a host and a key and starts the activity clock; after that, markActive,
 * isExpired and dispose track liveness. InstallTask runs a fixed chain of checks, marks the
 * equipment as installing and then calls the subclass's installApp. LaunchTask and the two Handler
 * callback classes carry results back to a chosen thread.
 */
package com.dallevex.cast.control.install;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
    /**
     * Volatile so that writes by the watchdog's isExpired calls and by dispose are seen on other
     * threads.
     */
    public volatile boolean alive;
    public volatile long lastActiveTime;
    /**
     * Neither volatile nor locked. InstallTask sets it to Installing and resetState sets it back.
     */
    public State state = State.Idle;
    public Handler handler;

    public RemoteEquipment(Application application, @NonNull Device device, @NonNull OkHttpClient httpClient) {
        this(application, device.getName(), device.getManufacturer(), device.getLocation(), httpClient);
    }

    /**
     * Throws IllegalArgumentException when location has no ':'. Because parseUrl calls getPort
     * during this constructor, a subclass override of getPort runs before the subclass's own
     * fields are set.
     */
    public RemoteEquipment(Application application, String name, String manufacturer, String location, OkHttpClient httpClient) {
        this.name = name;
        this.manufacturer = manufacturer;
        this.location = location;
        lastActiveTime = System.currentTimeMillis();
        alive = true;
        this.application = application;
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
        // parseUrl puts this port into key in place of the location's own port.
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
        // Returns null when the file cannot be parsed; InstallTask reports that as -5.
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
        // Recomputes alive as a side effect. Example: equipment last active at 100000 ms is still
        // alive at 159999 ms and expired from 160000 ms on.
        alive = lastActiveTime + 1000 * 60 > System.currentTimeMillis();
        return !alive;
    }

    /**
     * 主回调那边需要在回调结束后去恢复状态
     */
    public void resetState() {
        state = State.Idle;
    }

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
            // Quitting stops that looper's thread from handling further messages. Nulling the
            // field makes a second call do nothing.
            handler.getLooper().quit();
            handler = null;
        }
    }

    public final LaunchCallback createLaunchCallback(@NonNull LaunchCallback callback) {
        // The Handler in HandlerLaunchCallback posts to this thread's looper. A thread without one
        // would never run the posted results, so they go to the main looper instead.
        return new HandlerLaunchCallback(this, callback);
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

    /**
     * All fields must be set before run. The checks run in a fixed order and only the first
     * failure is reported, so a busy equipment reports -7 even if it is also dead (-4).
     */
    public static class InstallTask implements Runnable {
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
                    try {
                        // An OperateException from isConnected reaches the callback unchanged
                        // instead of being replaced by -8.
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
                            // Set before installApp so that a later InstallTask on this equipment
                            // fails with -7 until resetState runs.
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

    /**
     * Forwards each install callback to delegate by posting it to handler, so the delegate runs on
     * that handler's thread in posting order. Both fields must be set before the first callback.
     */
    public static class HandlerInstallCallback implements InstallCallback {
        public Handler handler;
        public InstallCallback delegate;

        @Override
        public void onVerificationCode(final RemoteEquipment equipment, final String code) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onVerificationCode(equipment, code);
                }
            });
        }

        @Override
        public void onSuccess(final RemoteEquipment equipment) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onSuccess(equipment);
                }
            });
        }

        @Override
        public void onFailure(final RemoteEquipment equipment, final OperateException exception) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onFailure(equipment, exception);
                }
            });
        }

        @Override
        public void onProgress(final long current, final long total) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onProgress(current, total);
                }
            });
        }
    }

    /**
     * Launches pkgName with the callback wrapped, so results come back on this thread's looper, or
     * on the main looper when this thread has none.
     */
    public static class LaunchTask implements Runnable {
        public String pkgName;
        public LaunchCallback callback;
        public RemoteEquipment equipment;

        @Override
        public void run() {
            // The wrapping happens inside run, so the looper used is the one of the thread running
            // this task, not the thread that created it.
            equipment.launchApp(pkgName, RemoteEquipment.wrapLaunchCallback(equipment,callback));
        }
    }

    public static class HandlerLaunchCallback implements LaunchCallback {
        public final LaunchCallback callback;
        public Handler handler;

        public HandlerLaunchCallback(RemoteEquipment equipment, LaunchCallback cb) {
            this.callback = cb;
            // Binds to the constructing thread's looper, or to the main looper when it has none.
            handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }

        @Override
        public void onSuccess() {
            // Each result is posted as its own Runnable, so the wrapped callback runs later on the
            // handler's thread rather than on the caller's.
            handler.post(new SuccessTask(this));
        }

        @Override
        public void onFailure(final OperateException exp) {
            handler.post(new FailureTask(this, exp));
        }

        public static class SuccessTask implements Runnable {
            public final HandlerLaunchCallback parent;

            public SuccessTask(HandlerLaunchCallback parent) {
                this.parent = parent;
            }

            @Override
            public void run() {
                parent.callback.onSuccess();
            }
        }

        public static class FailureTask implements Runnable {
            public final HandlerLaunchCallback parent;
            public final OperateException exception;

            public FailureTask(HandlerLaunchCallback parent, OperateException exception) {
                this.parent = parent;
                this.exception = exception;
            }

            @Override
            public void run() {
                parent.callback.onFailure(exception);
            }
        }
    }
}
