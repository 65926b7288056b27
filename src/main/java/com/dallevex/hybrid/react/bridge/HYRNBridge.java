/*
 * Tracks one React Native instance built from a base bundle plus a business bundle, along with the
 * flags, configs and timing entry that show how far loading has got. A bridge built from a config
 * starts not ready. tryLoad looks up locally stored configs and, once both base and business JS
 * files exist, has HYRNBridgeManager inflate it, clears the not-ready flag and fires the inflate
 * listener once. Extras given before that are cached and pushed by onReady, while later ones go
 * straight through ReactMapManager. recycle ends the instance, either through the recycled
 * listener or by destroying the manager after a delay.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.exception.ReactExceptionHelper;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.util.List;
import java.util.Map;

public final class HYRNBridge {

    public static final String TAG = "HYRNBridge";

    public boolean isDevBridge = false;
    /**
     * isLoadBase is only read in this class; loadScript loads a business script only while
     * isLoadBase is true and isLoadBusi is false, and it sets isLoadBusi once the load call
     * returns.
     */
    public boolean isLoadBase = false;
    public boolean isLoadBusi = false;

    public HYRNAppBundleConfig mBaseConfig = null;
    /**
     * Set by loadScript, either when it records a config without loading or when it starts an
     * actual load.
     */
    public HYRNAppBundleConfig mBusiConfig = null;

    public int mRefCount = 0;
    /**
     * Starts null; onReady, putExtra, putExtExtra, showDevOptionsDialog and recycle check it
     * before use.
     */
    public ReactInstanceManager manager;
    public int type = 0;
    public Uri debugUri = null;
    public String busiKey = null;

    /**
     * timeStart is stamped by the constructor, busiBundleLoad just before a business script load
     * starts and busiBundleLoadEnd in its completion callback.
     */
    public IReactStatisticsReport.ReactReportEntry mReactReportEntry = new IReactStatisticsReport.ReactReportEntry(0);
    public OnBridgeRecycledListener mOnBridgeRecycledListener = null;

    // bundle 尚未就绪时，等待 mDownloadingConfig 可用后通过 tryLoad 装载
    public boolean isNotReady = false;
    /**
     * Only the config constructors set this, together with isNotReady; with the no-argument
     * constructor it stays null and tryLoad does nothing.
     */
    public HYRNAppBundleConfig mDownloadingConfig = null;
    public OnBridgeInflateListener mOnBridgeInflateListener = null;

    /**
     * mExtras holds launch options and mExtExtras initial props while the bridge cannot take them
     * yet; mExtExtras is also handed to inflateBridgeWithConfig by tryLoad.
     */
    public Map<String, Object> mExtras = null;
    public Map<String, Object> mExtExtras = null;
    public boolean isPublishPlatform = false;
    public boolean isInvalid = false;

    public Uri uri = null;

    public boolean mIsApplicationScriptHasFailure = false;

    public HYRNBridge() {
        mReactReportEntry.timeStart = System.currentTimeMillis();
    }

    public HYRNBridge(@NonNull HYRNAppBundleConfig config) {
        this();
        isNotReady = true;
        mDownloadingConfig = config;
    }

    /**
     * isPublishPlatform picks which lookup tryLoad uses to find a local config.
     */
    public HYRNBridge(@NonNull HYRNAppBundleConfig config, boolean isPublishPlatform) {
        this(config);
        this.isPublishPlatform = isPublishPlatform;
    }

    @Nullable
    public HYRNAppBundleConfig getWaitingConfig() {
        return mDownloadingConfig;
    }

    public boolean isDev() {
        return isDevBridge;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public boolean isNotReady() {
        return isNotReady;
    }

    /**
     * Every early exit reports to the listener directly. For an actual load, success is reported
     * only when the manager runs loadCallback, and failure only when the load call throws.
     */
    public void loadScript(@NonNull final HYRNAppBundleConfig config, @Nullable final OnScriptLoadListener listener) {
        if (TextUtils.isEmpty(config.filePath)) {
            ReactLog.error(TAG, "loadScript failed cause filePath is empty");
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        if (config.isBaseBundle()) {
            ReactLog.error(TAG, "loadScript failed cause config is base");
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // Only a bridge with its base loaded and no business script yet gets past this check.
        // Otherwise the config is merely remembered when no business config is set, and success is
        // reported without loading anything. For example, with isLoadBase=false and
        // mBusiConfig=null, the config is stored and onSuccess fires, and a second call then
        // fails.
        if (!isLoadBase || isLoadBusi) {
            if (mBusiConfig == null) {
                mBusiConfig = config;
                ReactLog.error(TAG, "loadScript success cause bridge busi is null");
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                ReactLog.error(TAG, "loadScript failed cause isLoadBase=%b,isLoadBusi=%b", isLoadBase, isLoadBusi);
                if (listener != null) {
                    listener.onFailed();
                }
            }
            return;
        }
        if (!config.isJsBundleExists()) {
            ReactLog.error(TAG, "[CanNotReached]loadScript failed cause not exists %s", config);
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        Runnable loadCallback = new Runnable() {
            @Override
            public void run() {
                ReactLog.info(TAG, "loadScript Success");

                // Drops the tracker that the sandbox branch registered, using the same key of this
                // bridge's toString plus the file path.
                if (config != null && config.filePath != null)
                    ReactExceptionHelper.removeTrackerAsync(HYRNBridge.this.toString(), config.filePath);
                mReactReportEntry.busiBundleLoadEnd = System.currentTimeMillis();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        };
        try {
            mReactReportEntry.busiBundleLoad = System.currentTimeMillis();
            // Asset bundles are read through the application's AssetManager. File bundles are read
            // from the sandbox path and are tracked while they load.
            if (config.isFromAssets()) {
                ReactLog.info(TAG, "load script from assets: %s", config.filePath);
                manager.loadScriptFromAssets(HYReact.getApplication().getAssets(), config.filePath, loadCallback);
            } else {
                if (config.filePath != null)
                    ReactExceptionHelper.addTrackerAsync(toString(), config.filePath);
                ReactLog.info(TAG, "load script from sandbox: %s", config.filePath);
                manager.loadScriptFromFile(config.filePath, config.filePath, loadCallback);
            }
            // These are set as soon as the load call returns without throwing, possibly before
            // loadCallback runs, so isLoadBusi already turns away a second loadScript. A thrown
            // exception leaves them unchanged.
            mReactReportEntry.busiBundleVersion = config.version;
            mBusiConfig = config;
            isLoadBusi = true;
        } catch (Exception e) {
            ReactLog.error(TAG, "loadScript failed %s", e);
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    public void markDev() {
        isDevBridge = true;
    }

    public void markInvalid() {
        isInvalid = true;
    }

    /**
     * Pushes the cached extras only when launch options were cached; cached initial props alone
     * are not pushed here.
     */
    public void onReady() {
        if (manager != null && mExtras != null) {
            ReactMapManager.getInstance().putLaunchOptions(manager, mExtras);
            ReactMapManager.getInstance().putInitialProps(manager, mExtExtras);
        }
    }

    /**
     * Before the bridge is ready, each call replaces the cached map rather than merging with it,
     * so only the last map given is kept.
     */
    public void putExtExtra(@Nullable Map<String, Object> extras) {
        if (isNotReady || manager == null) {
            mExtExtras = extras;
            return;
        }
        ReactMapManager.getInstance().putInitialProps(manager, extras);
    }

    public void putExtra(@Nullable Map<String, Object> extras) {
        if (isNotReady || manager == null) {
            mExtras = extras;
            return;
        }
        ReactMapManager.getInstance().putLaunchOptions(manager, extras);
    }

    /**
     * A registered recycled listener takes over entirely and the manager is left alone. With
     * neither a listener nor a manager, nothing happens.
     */
    public void recycle() {
        if (mOnBridgeRecycledListener != null) {
            mOnBridgeRecycledListener.onRecycled(this);
        } else if (manager != null) {
            // After 500 ms on the main handler, the manager is destroyed, then cleared, and
            // finally the trackers keyed by this bridge are cleared.
            ThreadCenter.mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReactLog.info(TAG, "destroy bridge");

                    manager.destroy();
                    manager.clearDynamic();

                    ReactExceptionHelper.tryClearAsync(HYRNBridge.this.toString());
                }
            }, 500);
        }
    }

    public void setOnBridgeInflateListener(OnBridgeInflateListener listener) {
        mOnBridgeInflateListener = listener;
    }

    public void setOnBridgeRecycledListener(OnBridgeRecycledListener listener) {
        mOnBridgeRecycledListener = listener;
    }

    public void showDevOptionsDialog() {
        if (manager != null) {
            manager.showDevOptionsDialog();
        }
    }

    // 查找本地已就绪的 bundle 配置，找到后装载 bridge
    public void tryLoad() {
        ReactLog.debug(TAG, "tryLoad");
        // Runs only while waiting. A ready bridge or a missing waiting config just logs and
        // returns.
        if (isNotReady && mDownloadingConfig != null) {
            HYRNAppBundleConfig config = null;
            // The publish-platform lookup searches the stored configs of the waiting config's
            // business and module name. It takes the first one whose local counterpart has all its
            // JS bundles on disk.
            if (isPublishPlatform) {
                if (mDownloadingConfig.moduleName == null) {
                    ReactLog.error(TAG, "this bridge has ready or config moduleName is null");
                    return;
                }
                List<HYRNAppBundleConfig> configs = HYRNBundleManager.getInstance().storedAppConfigWithModule(mDownloadingConfig.busi,
                        mDownloadingConfig.moduleName, true, true);

                if (configs != null && configs.size() > 0) {
                    for (HYRNAppBundleConfig moduleConfig : configs) {
                        HYRNAppBundleConfig localConfig = HYRNBundleManager.getInstance().findLocalConfigWith(moduleConfig);
                        if (localConfig != null && localConfig.isAllJsBundleExists()) {
                            config = localConfig;
                            break;
                        }
                    }
                }
            } else {
                // The other lookup needs both moduleName and md5, then resolves the waiting config
                // to its local base and business pair.
                if (mDownloadingConfig.moduleName == null || mDownloadingConfig.md5 == null) {
                    ReactLog.debug(TAG, "this bridge has no waiting download config");
                    return;
                }
                HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().localConfigWith(mDownloadingConfig);
                if (mDownloadingConfig.isBaseBundle) {
                    ReactLog.error(TAG, "mDownloadingConfig can not be base!!!");
                } else if (fullConfig.base != null && fullConfig.busi != null && fullConfig.base.isJsBundleExists() && fullConfig.busi.isJsBundleExists()) {
                    config = fullConfig.busi;
                    config.baseBundle = fullConfig.base;
                }
                // A resolved config that does not match the waiting config's module is discarded,
                // so the bridge keeps waiting.
                if (!HYRNAppBundleConfig.isConfigModuleMatch(mDownloadingConfig, config)) {
                    config = null;
                }
            }
            // Final gate shared by both lookups: the business file and an attached base file must
            // both exist, whichever path found the config.
            if (isNotReady && config != null && config.isJsBundleExists() && config.baseBundle != null && config.baseBundle.isJsBundleExists()) {
                HYRNBridgeManager.getInstance().inflateBridgeWithConfig(this, config, mExtExtras);
                ReactLog.debug(TAG, "tryLoad success config=%s", config);
                isNotReady = false;
                // The listener is cleared after it fires, so a later tryLoad cannot report success
                // to it again.
                if (mOnBridgeInflateListener != null) {
                    mOnBridgeInflateListener.onSuccess();
                    mOnBridgeInflateListener = null;
                }
            } else {
                ReactLog.debug(TAG, "tryLoad failed %b,config=%s", isNotReady, config);
            }
        } else {
            ReactLog.debug(TAG, "this bridge has ready or config is invalid");
        }
    }

    public interface OnBridgeInflateListener {
        void onSuccess();

        void onError();
    }
    public interface OnBridgeRecycledListener {
        void onRecycled(HYRNBridge bridge);
    }

    public interface OnScriptLoadListener {
        void onSuccess();
        void onFailed();
    }

}
