/*
 * Manages React Native bundle configurations from two sources: the packaged assets config and the
 * downloaded sandbox config. A lazily built singleton reads the assets JSON and links each app
 * module to its base bundle, then loads the sandbox JSON and prunes entries whose base bundle
 * fails the engine compatibility check. Downloads run through downloadBundleWithConfig, which
 * fetches to a temp file, copies it to its final path, verifies the md5, records the config in
 * memory and in the sandbox JSON, and posts a BundleDownloadEvent. Lookups such as
 * bundleConfigWith merge asset and sandbox candidates, filter them by version and gray flag, and
 * pick the first after SemVerComparator sorting.
 */
package com.dallevex.hybrid.react.pkg;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.event.BundleDownloadEvent;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.LogHelper;
import com.dallevex.hybrid.react.utils.ReactCommon;
import com.dallevex.hybrid.react.utils.ReactConfigManager;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactVersionHelper;
import com.dallevex.hybrid.react.utils.SemverHelper;
import com.dallevex.hybrid.react.utils.SimpleDownloadListener;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bundle配置管理器
 */
@SuppressWarnings("All")
public final class HYRNBundleManager {

    public static final String TAG = "HYRNBundleManager";

    /**
     * Holder-class idiom: INSTANCE is built when getInstance first touches Holder, so that first
     * call runs the constructor and its config file reads.
     */
    public static class Holder {
        public static final HYRNBundleManager INSTANCE = new HYRNBundleManager();
    }

    /**
     * Keyed by moduleName and filled only from the assets config; a later entry with the same
     * moduleName replaces an earlier one.
     */
    public final Map<String, HYRNAppBundleConfig> mAssetsBundleMap = new HashMap<>();
    /**
     * Set from the assets config under HYReact.getDefaultBaseModuleName(); null if that module is
     * absent or the assets config could not be read.
     */
    public HYRNAppBundleConfig mBaseBundleConfig = null;
    public HYRNAppBundleConfig mExtBaseBundleConfig = null;

    /**
     * Holds one key per download in flight; its presence makes downloadBundleWithConfig skip a
     * second request for the same busiKey, module, md5 and URL.
     */
    public final Map<DownloadKey, Boolean> mDownloadingQueue = Collections.synchronizedMap(new HashMap<DownloadKey, Boolean>());

    /**
     * Nested as busiKey → moduleName → version → config, matching how saveConfigInSandbox fills
     * it; replaced wholesale by the parsed sandbox JSON at construction.
     */
    public Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> mDownloadBundleMap = new HashMap<>();//内存中的根据key读取，文件只需要写入就好了

    public static HYRNBundleManager getInstance() {
        return HYRNBundleManager.Holder.INSTANCE;
    }

    @Nullable
    public HYRNAppBundleConfig getBaseBundleConfig() {
        return mBaseBundleConfig;
    }

    @Nullable
    public HYRNAppBundleConfig getExtBaseBundleConfig() {
        return mExtBaseBundleConfig;
    }

    @Nullable
    public String getBaseBundleVersion() {
        if (mBaseBundleConfig == null) return null;
        return mBaseBundleConfig.version;
    }

    @Nullable
    public String getExtBaseBundleVersion() {
        if (mExtBaseBundleConfig == null) return null;
        return mExtBaseBundleConfig.version;
    }

    /**
     * Assets are loaded before the sandbox; every other method reads the maps these two calls
     * fill.
     */
    private HYRNBundleManager() {
        setupAssetsBundleConfig();
        setupSandboxBundleConfig();
    }

    private InputStream getAssetsBundleConfigStream() throws Exception {
        String assetsConfigPath = HYReact.getAssetsConfigPath();
        if (assetsConfigPath.startsWith("assets://")) {
            String path = assetsConfigPath.substring("assets://".length());
            return HYReact.getApplication().getAssets().open(path);
        }

        File file = new File(assetsConfigPath);
        if (file.exists() && file.canRead()) {
            return new FileInputStream(file);
        }

        throw new IllegalStateException("getAssetsBundleConfigStream not ready");
    }

    /**
     * Reads the whole stream into memory before parsing because HYRNAppBundleConfig.parse takes a
     * JSON string; any failure leaves the maps with whatever had been filled so far.
     */
    private synchronized void setupAssetsBundleConfig() {
        try {
            InputStream inputStream = getAssetsBundleConfigStream();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }

            String json = baos.toString();
            inputStream.close();
            baos.close();

            List<HYRNAppBundleConfig> list = HYRNAppBundleConfig.parse(json);
            for (HYRNAppBundleConfig config : list) {
                mAssetsBundleMap.put(config.moduleName, config);
            }

            mBaseBundleConfig = mAssetsBundleMap.get(HYReact.getDefaultBaseModuleName());
            mExtBaseBundleConfig = mAssetsBundleMap.get(HYReact.getDefaultExtBaseModuleName());

            // Links every non-base module to its base config: ext apps get the ext base, all
            // others the default base. The two base modules are skipped so neither is linked to
            // itself.
            for (Map.Entry<String, HYRNAppBundleConfig> entry : mAssetsBundleMap.entrySet()) {
                if (HYReact.getDefaultBaseModuleName().equals(entry.getKey()) || HYReact.getDefaultExtBaseModuleName().equals(entry.getKey()))
                    continue;

                if (entry.getValue().isExtApp()) {
                    entry.getValue().baseBundle = mExtBaseBundleConfig;
                } else {
                    entry.getValue().baseBundle = mBaseBundleConfig;
                }
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "can not read hyrnbundle.json \n%s", e);
        }
    }

    /**
     * A missing or unparsable sandbox JSON leaves mDownloadBundleMap as the empty map it was
     * created with; a parse error is only logged.
     */
    private synchronized void setupSandboxBundleConfig() {
        // step 1. read json from sandbox
        Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> sandboxConfig = null;
        String json = ReactConfigManager.readConfig();

        try {
            if (json != null) {
                sandboxConfig = new Gson().fromJson(json, new TypeToken<Map<String, Map<String, Map<String, HYRNAppBundleConfig>>>>() {
                }.getType());
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "parse sandbox json error\n%s", e);
        }

        if (sandboxConfig != null) {
            mDownloadBundleMap = sandboxConfig;
        }

        // filterSandboxConfig needs a non-null map, so an empty one is put in place here if
        // needed.
        if (mDownloadBundleMap == null) {
            mDownloadBundleMap = new HashMap<>(3);
        }

        // step 2. filter old version
        filterSandboxConfig(mDownloadBundleMap);

        ReactLog.info(TAG, "filtered config\n%s", mDownloadBundleMap);
    }

    /**
     * Walks busiKey → module → version maps and drops configs that fail
     * ReactVersionHelper.isEngineCompat, using Iterator.remove so entries can be deleted while
     * iterating. Their file paths are only collected here; the files are deleted by
     * postClearLegacySandbox.
     */
    private void filterSandboxConfig(final @NonNull Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> sandboxConfig) {
        Collection<Map<String, Map<String, HYRNAppBundleConfig>>> bundleMapCollection = sandboxConfig.values();

        // 如果沒有需要清理的 busiKey 就直接退出
        if (bundleMapCollection.isEmpty()) return;

        Set<String> fileToRemove = new HashSet<>();

        for (Map<String, Map<String, HYRNAppBundleConfig>> moduleMap : bundleMapCollection) {
            if (moduleMap == null || moduleMap.isEmpty()) continue;

            Collection<Map<String, HYRNAppBundleConfig>> versionMapCollection = moduleMap.values();

            // 如果沒有需要清理的 module 就跳过
            if (versionMapCollection.isEmpty()) continue;

            for (Map<String, HYRNAppBundleConfig> busiMap : versionMapCollection) {
                if (busiMap == null || busiMap.isEmpty()) continue;

                Iterator<Map.Entry<String, HYRNAppBundleConfig>> iterator = busiMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, HYRNAppBundleConfig> entry = iterator.next();
                    if (entry == null) continue;
                    HYRNAppBundleConfig config = entry.getValue();
                    if (config == null) continue;

                    // A base module is checked on its own version; an app module is checked on its
                    // linked base bundle's version, and if that fails both the app file and the
                    // base file are queued for removal.
                    if (config.isBaseModule()) {
                        if (!ReactVersionHelper.isEngineCompat(config.version)) {
                            iterator.remove();
                            fileToRemove.add(config.filePath);
                        }
                    } else {
                        if (config.baseBundle != null && config.baseBundle.isBaseModule()) {
                            if (!ReactVersionHelper.isEngineCompat(config.baseBundle.version)) {
                                iterator.remove();
                                fileToRemove.add(config.filePath);
                                fileToRemove.add(config.baseBundle.filePath);
                            }
                        }
                    }
                }
            }
        }

        postClearLegacySandbox(fileToRemove, sandboxConfig);
    }

    /**
     * Returns early, deleting nothing, not even the files collected by filterSandboxConfig, unless
     * a clean-strategy handler exists and reports isNeedClean. Otherwise it also trims each
     * module's version map down to handler.checkSize() versions.
     */
    private void postClearLegacySandbox(final @NonNull Set<String> fileToRemove, @NonNull Map<String, Map<String, Map<String, HYRNAppBundleConfig>>> sandboxConfig) {
        ISandboxCleanStrategyHandler handler = HYReact.getSandboxCleanStrategyHandler();
        if (handler == null || !handler.isNeedClean()) return;

        Collection<Map<String, Map<String, HYRNAppBundleConfig>>> bundleMapCollection = sandboxConfig.values();

        // 如果沒有需要清理的 busiKey 就直接退出
        if (bundleMapCollection.isEmpty()) return;

        // Copied so the extra paths found below can be added without changing the caller's set,
        // and so the Runnable captures a final set.
        final Set<String> tmpFileToRemove = new HashSet<>(fileToRemove);

        for (Map<String, Map<String, HYRNAppBundleConfig>> moduleMap : bundleMapCollection) {
            if (moduleMap == null || moduleMap.isEmpty()) continue;

            Collection<Map<String, HYRNAppBundleConfig>> versionMapCollection = moduleMap.values();

            // 如果沒有需要清理的 module 就跳过
            if (versionMapCollection.isEmpty()) continue;

            for (Map<String, HYRNAppBundleConfig> busiMap : versionMapCollection) {
                if (busiMap == null || busiMap.isEmpty()) continue;

                Set<String> versions = busiMap.keySet();
                List<String> newVersion = new ArrayList<>(versions);
                // Versions are ordered with SemverHelper.isGreaterOrEqual, arguments swapped; the
                // first checkSize() entries in that order are kept.
                Collections.sort(newVersion, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return SemverHelper.isGreaterOrEqual(o2, o1);
                    }
                });

                // Trimming happens only when checkSize() is positive and smaller than the version
                // count, e.g. checkSize 2 with 5 versions removes the entries at sorted positions
                // 2, 3 and 4 and queues their files; 0 or a limit of 5 or more leaves the map
                // untouched.
                if (!newVersion.isEmpty() && handler.checkSize() > 0 && handler.checkSize() < newVersion.size()) {
                    Iterator<Map.Entry<String, HYRNAppBundleConfig>> iterator = busiMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, HYRNAppBundleConfig> entry = iterator.next();
                        if (entry != null) {
                            int size = newVersion.size();
                            for (int i = handler.checkSize(); i < size; i++) {
                                String version = newVersion.get(i);
                                if (version != null && version.equals(entry.getKey())) {
                                    iterator.remove();
                                    HYRNAppBundleConfig config = entry.getValue();
                                    if (config != null) {
                                        tmpFileToRemove.add(entry.getValue().filePath);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                for (String filePath : tmpFileToRemove) {
                    if (filePath != null && !filePath.startsWith("assets://")) {
                        FileUtils.removeFile(filePath);
                    }
                }
            }
        });
    }

    public void init() {
    }

    /**
     * Clears the in-memory sandbox map, deletes the stored config and removes the bundle root
     * directory; the return value reflects only the directory removal.
     */
    public synchronized boolean clearSandbox() {
        if (mDownloadBundleMap != null)
            mDownloadBundleMap.clear();
        ReactConfigManager.deleteConfig();
        return ReactCommon.removeRootDir();
    }

    /**
     * Each queue helper locks both this instance and the synchronized map, so queue checks and
     * updates are ordered with the other synchronized methods.
     */
    private synchronized void setDownloading(@NonNull DownloadKey downloadKey) {
        synchronized (mDownloadingQueue) {
            mDownloadingQueue.put(downloadKey, true);
        }
    }

    private synchronized void setDownloadDone(@NonNull DownloadKey downloadKey) {
        synchronized (mDownloadingQueue) {
            mDownloadingQueue.remove(downloadKey);
        }
    }

    private synchronized boolean isDownloading(@NonNull DownloadKey downloadKey) {
        synchronized (mDownloadingQueue) {
            return mDownloadingQueue.containsKey(downloadKey);
        }
    }

    /**
     * Uses the same non-empty downloadUrl, md5 and moduleName test that downloadBundleWithConfig
     * applies before it starts a download.
     */
    public boolean isConfigDownloadAvailable(HYRNAppBundleConfig config) {
        boolean can = config != null && !TextUtils.isEmpty(config.downloadUrl) && !TextUtils.isEmpty(config.md5) && !TextUtils.isEmpty(config.moduleName);
        if (!can) {
            ReactLog.info(TAG, "[isConfigDownloadAvailable]can not trigger download,config=%s", config);
        }
        return can;
    }

    /**
     * Needs a non-empty moduleName and version because they are map keys; a config with an
     * existing busiKey, module and version replaces the old one.
     */
    private synchronized void saveConfigInSandbox(HYRNAppBundleConfig newConfig) {
        if (newConfig == null || TextUtils.isEmpty(newConfig.moduleName) || TextUtils.isEmpty(newConfig.version)) {
            ReactLog.error(TAG, "config name or version can not be null,config=\n%s", newConfig == null ? "null" : newConfig.toString());
            return;
        }

        String busiKey = BusiKeyHelper.getKey(newConfig);

        ReactLog.debug(TAG, "saveConfigInSandbox\n%s", newConfig);

        Map<String, Map<String, HYRNAppBundleConfig>> busiModuleMap = mDownloadBundleMap.get(busiKey);
        if (busiModuleMap == null) {
            busiModuleMap = new HashMap<>();
        }
        Map<String, HYRNAppBundleConfig> bundleConfigMapWithVersion = busiModuleMap.get(newConfig.moduleName);
        if (bundleConfigMapWithVersion == null) {
            bundleConfigMapWithVersion = new HashMap<>();
        }

        // 写入内存
        bundleConfigMapWithVersion.put(newConfig.version, newConfig);
        busiModuleMap.put(newConfig.moduleName, bundleConfigMapWithVersion);
        mDownloadBundleMap.put(busiKey, busiModuleMap);

        // 写入到 json
        try {
            Gson gson = new Gson();
            String json = gson.toJson(mDownloadBundleMap, new TypeToken<Map<String, Map<String, HYRNAppBundleConfig>>>() {
            }.getType());
            ReactConfigManager.writeConfig(json);
        } catch (Exception e) {
            ReactLog.error(TAG, "write json to sandbox error\n%s", e);
        }
    }

    /**
     * 异步执行下载操作
     */
    public synchronized void downloadBundleWithConfig(final HYRNAppBundleConfig newConfig) {
        if (newConfig == null || TextUtils.isEmpty(newConfig.downloadUrl) || TextUtils.isEmpty(newConfig.md5) || TextUtils.isEmpty(newConfig.moduleName)) {
            ReactLog.info(TAG, "[downloadBundleWithConfig]can not trigger download,config=%s", newConfig);
            return;
        }
        // A missing base bundle is requested first, through the same path; both downloads are
        // asynchronous, so the app bundle may still finish before its base.
        if (newConfig.baseBundle != null && !newConfig.baseBundle.isJsBundleExists()) {
            downloadBundleWithConfig(newConfig.baseBundle);
        }

        // Returns without an event when the bundle file already exists or an identical download is
        // in flight, so repeated calls do not start duplicate transfers.
        if (newConfig.isJsBundleExists() || isDownloading(DownloadKey.create(BusiKeyHelper.getKey(newConfig), newConfig.moduleName, newConfig.md5, newConfig.downloadUrl))) {
            ReactLog.debug(TAG, "[downloadBundleWithConfig]isDownloading or exists,config=%s", newConfig);
            return;
        }

        File tmpFileDst = new File(ReactCommon.getTempBundleDownloadFile(BusiKeyHelper.getKey(newConfig), newConfig.moduleName, newConfig.md5));
        final String path = ReactCommon.localBundlePathForModule(BusiKeyHelper.getKey(newConfig), newConfig.moduleName, newConfig.md5);
        // If the final file already exists on disk but the config was not marked as present, the
        // path is recorded and success is posted without downloading.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            ReactLog.debug(TAG, "[downloadBundleWithConfig]bundle file exists,config=%s", newConfig);
            newConfig.filePath = path;

            saveConfigInSandbox(newConfig);

            EventBus.getDefault().post(new BundleDownloadEvent(true, newConfig));
            return;
        }

        setDownloading(DownloadKey.create(BusiKeyHelper.getKey(newConfig), newConfig.moduleName, newConfig.md5, newConfig.downloadUrl));

        ReactLog.info(TAG, "prepare to download bundle:%s", newConfig.downloadUrl);
        final long startDownloadTime = SystemClock.elapsedRealtime();

        // The body is fetched to a temp file and copied to the md5-named final path only after
        // success, so a failed transfer never leaves a partial file at the final path.
        BundleDownloadManagerWithRetry.download(
            newConfig.downloadUrl,
            tmpFileDst,
            new SimpleDownloadListener() {
                @Override
                public void onSuccess(File file) {
                    int errCode;
                    boolean md5Ok = false;
                    ReactLog.info(TAG, "download bundle success, %s", newConfig.downloadUrl);
                    // Error codes follow the outcome: 892 when the copy fails, 891 when the md5
                    // check fails (the bad copy is deleted), and the success path reports 0, not
                    // the 890 it assigns.
                    if (ReactIoUtils.copyFile(file.getAbsolutePath(), path)) {
                        ReactLog.info(TAG, "copy file success, dst=%s", path);
                        final File bundleFile = new File(path);
                        if (checkDownloadBundleMd5(bundleFile, newConfig.md5)) {
                            md5Ok = true;
                            ReactLog.info(TAG, "check bundle md5 success, %s", path);

                            // 记录下载后的文件地址
                            newConfig.filePath = path;

                            //文件下载好保存该BundleConfig信息到json里
                            saveConfigInSandbox(newConfig);
                            errCode = 890;
                        } else {
                            // md5 校验失败, 删除已经存在的错误文件
                            if (bundleFile.exists()) {
                                if (!bundleFile.delete())
                                    ReactLog.info(TAG, "delete file that md5 check failed %s", path);
                            }
                            errCode = 891;
                        }
                    } else {
                        errCode = 892;
                    }

                    // The temp file is removed whatever the outcome; a failed delete is only
                    // logged.
                    if (file.exists()) {
                        if (!file.delete()) {
                            ReactLog.info(TAG, "delete tmp file=%s", file.getAbsolutePath());
                        }
                    }
                    // The in-flight key is cleared before events are posted, so a listener that
                    // calls downloadBundleWithConfig again is not blocked by isDownloading.
                    HYRNBundleManager.this.setDownloadDone(DownloadKey.create(BusiKeyHelper.getKey(newConfig), newConfig.moduleName, newConfig.md5, newConfig.downloadUrl));

                    long downloadCost = SystemClock.elapsedRealtime() - startDownloadTime;
                    if (md5Ok) {
                        EventBus.getDefault().post(new BundleDownloadEvent(true, newConfig));
                        HYReactIsolation.getImpl(BusiKeyHelper.getKey(newConfig)).getReportHandler().report(new IReactStatisticsReport.DownloadReportEntry(newConfig.downloadUrl, 1, newConfig.moduleName, downloadCost, 0));
                    } else {
                        // Event code 2 marks a transfer that finished but whose copy or md5 check
                        // failed; onFailed posts code 1 for the transfer failing itself.
                        EventBus.getDefault().post(new BundleDownloadEvent(2, false, newConfig));
                        HYReactIsolation.getImpl(BusiKeyHelper.getKey(newConfig)).getReportHandler().report(new IReactStatisticsReport.DownloadReportEntry(newConfig.downloadUrl, 0, newConfig.moduleName, downloadCost, errCode));
                    }
                }

                @Override
                public void onFailed(int errCode, File file, int retry) {
                    ReactLog.error(TAG, "download bundle failure, status=%s,retry=%s,%s", errCode, retry, newConfig.downloadUrl);
                    HYRNBundleManager.this.setDownloadDone(DownloadKey.create(BusiKeyHelper.getKey(newConfig), newConfig.moduleName, newConfig.md5, newConfig.downloadUrl));
                    // 下载没有成功
                    EventBus.getDefault().post(new BundleDownloadEvent(1, false, newConfig));
                    long downloadCost = SystemClock.elapsedRealtime() - startDownloadTime;
                    HYReactIsolation.getImpl(BusiKeyHelper.getKey(newConfig)).getReportHandler().report(new IReactStatisticsReport.DownloadReportEntry(newConfig.downloadUrl, 0, newConfig.moduleName, downloadCost, errCode));
                }
            }
        );
    }

    /**
     * Returns the live inner map for the busiKey, or an immutable empty map, never null.
     */
    public synchronized Map<String, Map<String, HYRNAppBundleConfig>> getSandboxBundleMap(String busiKey) {
        Map<String, Map<String, HYRNAppBundleConfig>> busiMap = mDownloadBundleMap.get(busiKey);
        if (busiMap != null)
            return busiMap;
        return Collections.emptyMap();
    }

    /**
     * Returns an unmodifiable snapshot of every stored version of the module; later sandbox writes
     * do not change it.
     */
    public synchronized List<HYRNAppBundleConfig> getSandboxBundleList(@NonNull String busiKey, @NonNull String module) {
        List<HYRNAppBundleConfig> configList = new ArrayList<>();
        Map<String, Map<String, HYRNAppBundleConfig>> busiMap = getSandboxBundleMap(busiKey);
        if (busiMap != null) {
            Map<String, HYRNAppBundleConfig> moduleMap = busiMap.get(module);
            if (moduleMap != null) {
                Collection<HYRNAppBundleConfig> configs = moduleMap.values();
                if (configs != null) {
                    configList.addAll(configs);
                }
            }
        }

        return Collections.unmodifiableList(configList);
    }

    public synchronized List<HYRNAppBundleConfig> getAssetsBundleList() {
        return Collections.unmodifiableList(new ArrayList<>(mAssetsBundleMap.values()));
    }

    /**
     * Returns null only for an empty module; otherwise a possibly empty list combining the asset
     * entry and all sandbox versions, sorted by SemVerComparator.
     */
    public synchronized List<HYRNAppBundleConfig> storedAppConfigWithModule(String busiKey, String module, boolean isBundle, boolean isSandbox) {
        if (TextUtils.isEmpty(module)) return null;

        List<HYRNAppBundleConfig> result = new ArrayList<>();

        if (isBundle) {
            HYRNAppBundleConfig bundleAppConfig = appConfigWithModuleInBundle(busiKey, module);
            if (bundleAppConfig != null) {
                ReactLog.debug(TAG, "apk bundle:\n%s", bundleAppConfig.toString());
                result.add(bundleAppConfig);
            } else {
                ReactLog.info(TAG, "can not find %s in assets", module);
            }
        }

        if (isSandbox) {
            Collection<HYRNAppBundleConfig> downloadConfigCol = appConfigWithModuleInSandbox(busiKey, module);
            if (downloadConfigCol != null) {
                ReactLog.debug(TAG, "sandbox:\n%s", LogHelper.format(downloadConfigCol));
                result.addAll(downloadConfigCol);
            } else {
                ReactLog.info(TAG, "can not find busi=%s,module=%s in sandbox", busiKey, module);
            }
        }

        Collections.sort(result, new SemVerComparator());

        return result;
    }

    /**
     * Looks up the stored match for the config's busiKey, module, version and gray flag, then
     * copies its base bundle and file path into the passed config only when those files exist; the
     * stored config is returned, not the passed one.
     */
    public synchronized HYRNAppBundleConfig findLocalConfigWith(@NonNull HYRNAppBundleConfig config) {
        HYRNAppBundleConfig localConfig = bundleConfigWith(BusiKeyHelper.getKey(config), config.moduleName, config.version, config.gray);
        if (localConfig == null) {
            return null;
        }
        if (localConfig.baseBundle != null && localConfig.baseBundle.isJsBundleExists()) {
            config.baseBundle = localConfig.baseBundle;
        }
        if (localConfig.isJsBundleExists()) {
            config.filePath = localConfig.filePath;
        }
        ReactLog.debug(TAG, "findLocalConfig busi=>%s", localConfig);
        return localConfig;
    }

    /**
     * A base bundle's own module name is used as its busiKey, which lets
     * appConfigWithModuleInBundle find it in assets. With no base name, the default ext or default
     * base name is chosen by arg.isExtApp(). A null arg.baseBundle gives a null base.
     */
    public synchronized HYRNAppBundleConfig.FullConfig localConfigWith(HYRNAppBundleConfig arg) {
        HYRNAppBundleConfig config = bundleConfigWith(BusiKeyHelper.getKey(arg), arg.moduleName, arg.version, arg.gray);
        HYRNAppBundleConfig baseBundle;
        if (arg.baseBundle == null) {
            baseBundle = null;
        } else if (!TextUtils.isEmpty(arg.baseBundle.moduleName)) {
            baseBundle = bundleConfigWith(arg.baseBundle.moduleName, arg.baseBundle.moduleName, arg.baseBundle.version, arg.baseBundle.gray);
        } else {
            if (arg.isExtApp()) {
                baseBundle = bundleConfigWith(HYReact.getDefaultExtBaseModuleName(), HYReact.getDefaultExtBaseModuleName(), arg.baseBundle.version, arg.baseBundle.gray);
            } else {
                baseBundle = bundleConfigWith(HYReact.getDefaultBaseModuleName(), HYReact.getDefaultBaseModuleName(), arg.baseBundle.version, arg.baseBundle.gray);
            }
        }
        return new HYRNAppBundleConfig.FullConfig(baseBundle, config);
    }

    /**
     * The version argument is used as a SemverHelper.isSatisfies requirement. A gray lookup skips
     * assets and needs an exact version string match in the sandbox; a non-gray lookup ignores
     * gray sandbox entries. Sandbox entries also need their bundle file to exist.
     */
    public synchronized HYRNAppBundleConfig bundleConfigWith(String busiKey, String module, String version, boolean isGrey) {
        if (TextUtils.isEmpty(busiKey) || TextUtils.isEmpty(module) || TextUtils.isEmpty(version)) {
            ReactLog.info(TAG, "module[%s] or version[%s] can not be null", module, version);
            return null;
        }

        List<HYRNAppBundleConfig> result = new ArrayList<>();

        //check apk bundle
        HYRNAppBundleConfig bundleConfig = appConfigWithModuleInBundle(busiKey, module);
        if (!isGrey && bundleConfig != null) {
            if (bundleConfig.version != null && SemverHelper.isSatisfies(bundleConfig.version, version)) {
                result.add(bundleConfig);
            }
        }

        // check sandbox bundle
        Collection<HYRNAppBundleConfig> sandboxConfigCol = appConfigWithModuleInSandbox(busiKey, module);
        if (sandboxConfigCol != null) {
            for (HYRNAppBundleConfig _config : sandboxConfigCol) {
                if (_config == null || !_config.isJsBundleExists()) continue;

                if (isGrey) {
                    if (_config.version != null && _config.version.equals(version)) {
                        result.add(_config);
                    }
                } else if (_config != null && !_config.gray) {
                    if (_config.version != null && SemverHelper.isSatisfies(_config.version, version)) {
                        result.add(_config);
                    }
                }
            }
        }

        if (result.isEmpty()) {
            ReactLog.info(TAG, "can not find local bundle, busi=%s,module=%s,version=%s", busiKey, module, version);
            return null;
        }

        // The first config after SemVerComparator sorting is returned; null when no candidate
        // passed the filters.
        Collections.sort(result, new SemVerComparator());

        return result.get(0);
    }

    /**
     * Asset configs are returned only when busiKey is one of the two default base module names;
     * any other busiKey always gets null.
     */
    private synchronized HYRNAppBundleConfig appConfigWithModuleInBundle(String busiKey, String module) {
        if (TextUtils.isEmpty(busiKey) || TextUtils.isEmpty(module)) {
            return null;
        }

        if (HYReact.getDefaultBaseModuleName().equals(busiKey) || HYReact.getDefaultExtBaseModuleName().equals(busiKey)) {
            return mAssetsBundleMap.get(module);
        }

        return null;
    }

    /**
     * Returns a live view of the module's version map values, or null when the busiKey or module
     * is missing or empty.
     */
    private synchronized Collection<HYRNAppBundleConfig> appConfigWithModuleInSandbox(String busiKey, String module) {
        if (TextUtils.isEmpty(busiKey) || TextUtils.isEmpty(module)) {
            return null;
        }

        Map<String, Map<String, HYRNAppBundleConfig>> busiModuleConfigMap = mDownloadBundleMap.get(busiKey);
        if (busiModuleConfigMap == null || busiModuleConfigMap.isEmpty()) return null;

        Map<String, HYRNAppBundleConfig> bundleConfigMapWithVersion = busiModuleConfigMap.get(module);

        return bundleConfigMapWithVersion == null || bundleConfigMapWithVersion.isEmpty() ? null : bundleConfigMapWithVersion.values();
    }

    /**
     * Fails when either hash is empty, e.g. when ReactIoUtils.md5 yields nothing; otherwise the
     * strings must match exactly, including letter case.
     */
    private synchronized boolean checkDownloadBundleMd5(File file, String md5) {
        String _md5 = ReactIoUtils.md5(file);
        if (TextUtils.isEmpty(_md5) || TextUtils.isEmpty(md5)) {
            ReactLog.error(TAG, "check md5 failed,_md5=%s,md5=%s", _md5 == null ? "null" : _md5, md5 == null ? "null" : md5);
            return false;
        }
        if (!md5.equals(_md5)) {
            ReactLog.error(TAG, "check md5 failed,not equal,_md5=%s,md5=%s", _md5, md5);
            return false;
        }
        return true;
    }
}
