package com.dallevex.hybrid.react.pkg;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.proguard.NotProguard;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class HYRNAppBundleConfig implements Serializable, NotProguard {
    public static final String SEPARATOR = "/";
    public static final String TAG = "HYRNAppBundleConfig";
    /**
     * Together with downloadUrl, a base bundle needs this to be kept by createWithUri.
     */
    public String md5;
    /**
     * 下载地址
     */
    public String downloadUrl;
    /**
     * jsBundle完整路径
     */
    public String filePath;
    /**
     * 版本号
     */
    public String version;
    /**
     * 模块名字
     */
    public String moduleName;

    public String entry;
    /**
     * 是否需要在初始化引擎的时候预加载
     */
    public boolean preload;
    /**
     * 是否需要强制更新
     */
    public boolean force;
    /**
     * A value of 1 marks an ext app, which selects the default ext base module when no business is
     * given.
     */
    public int ext = 0;
    public String busi = null;
    public boolean gray = false;

    /**
     * 内部使用，依赖的基础module
     */
    public HYRNAppBundleConfig baseBundle;
    /**
     * Set on every base bundle that createWithUri attaches, in addition to the name-based checks
     * in isBaseBundle().
     */
    public boolean isBaseBundle = false;
    public boolean hasBaseAssets;
    /**
     * Holds the full URI string that createWithUri parsed.
     */
    public String origin = null;
    public int engine = 0;
    public boolean useTurboModule = false;


    /**
     * 解析多个連接<br>
     * base : [{<br>
     * moduleName:'',<br>
     * version:'',<br>
     * downloadUrl:'',<br>
     * entry:'',<br>
     * preload:''<br>
     * hasBaseAssets<br>
     * force<br>
     * md5}<br>
     * ]
     */
    @NonNull
    public static List<HYRNAppBundleConfig> parse(String str) {
        try {
            // The anonymous TypeToken subclass keeps the generic List element type for Gson.
            Type type = new TypeToken<List<HYRNAppBundleConfig>>() {
            }.getType();
            Gson gson = new Gson();
            List<HYRNAppBundleConfig> json2subEntry = gson.fromJson(str, type);
            for (HYRNAppBundleConfig entry : json2subEntry) {
                // Every parsed entry gets its path rebuilt from the assets bundle path, e.g.
                // module "home" becomes "<assets path>/home-android.jsbundle", replacing any
                // filePath in the JSON.
                entry.filePath = String.format("%s/%s-android.jsbundle", HYReact.getAssetsBundlePath(), entry.moduleName);
            }
            return json2subEntry;
        } catch (Exception e) {
            // Any exception here, including one thrown inside the loop, yields an empty list
            // rather than a partial one.
            ReactLog.error(TAG, "parse assets json error\n%s", e);
            return Collections.emptyList();
        }
    }

    /**
     * 解析uri数据<br>
     * rnmd5:''<br>
     * rnmodule:'',<br>
     * rnurl:'',<br>
     * rnpreload:''<br>
     * rnbaseassets:''<br>
     * rnversion:''<br>
     * rnentry:'index.android'<br>
     * rnbasemd5:'',<br>
     * rnbaseurl:'',<br>
     * rnforce:<br>
     * rnext:0|1
     * rnengine: 0/1
     * useturbomodule: 0/1
     */
    public static HYRNAppBundleConfig createWithUri(@NonNull Uri uri) {
        HYRNAppBundleConfig subEntry = new HYRNAppBundleConfig();
        subEntry.moduleName = ReactUriHelper.readString(uri, "rnmodule");
        subEntry.md5 = ReactUriHelper.readString(uri, "rnmd5");
        subEntry.downloadUrl = ReactUriHelper.readString(uri, "rnurl");
        subEntry.version = ReactUriHelper.readString(uri, "rnversion");
        // True whenever the parameter is present, whatever its value.
        subEntry.hasBaseAssets = ReactUriHelper.readString(uri, "rnbaseassets") != null;
        subEntry.entry = ReactUriHelper.readString(uri, "rnentry");
        subEntry.preload = ReactUriHelper.readBool(uri, "rnpreload");
        subEntry.force = ReactUriHelper.readBool(uri, "rnforce");
        subEntry.ext = ReactUriHelper.readInt(uri, "rnext", 0);
        subEntry.engine = ReactUriHelper.readInt(uri, "rnengine", 0);

        subEntry.useTurboModule = ReactUriHelper.readBool(uri, "useturbomodule");
        subEntry.origin = uri.toString();
        subEntry.gray = ReactUriHelper.readBool(uri, "rnbusigray");
        String busi = ReactUriHelper.readString(uri, "rnbusi");
        subEntry.busi = busi;
        HYRNAppBundleConfig baseBundle = new HYRNAppBundleConfig();
        boolean ext = subEntry.ext == 1;
        // Without rnbusi the business falls back to the default base name, or the ext one when
        // rnext is 1, and the base bundle uses that same name.
        if (TextUtils.isEmpty(busi)) {
            if (ext) {
                baseBundle.moduleName = HYReact.getDefaultExtBaseModuleName();
                subEntry.busi = HYReact.getDefaultExtBaseModuleName();
            } else {
                baseBundle.moduleName = HYReact.getDefaultBaseModuleName();
                subEntry.busi = HYReact.getDefaultBaseModuleName();
            }
        } else {
            baseBundle.moduleName = busi;
        }
        baseBundle.md5 = ReactUriHelper.readString(uri, "rnbasemd5");
        baseBundle.downloadUrl = ReactUriHelper.readString(uri, "rnbaseurl");
        // The base version comes from "sdkversion", not a "rnbase" key.
        baseBundle.version = ReactUriHelper.readString(uri, "sdkversion");
        baseBundle.gray = ReactUriHelper.readBool(uri, "rnbasegray");
        // A known local base config replaces the URI-built one only if its bundle file exists, and
        // then its md5 and URL are the ones checked below.
        if (!TextUtils.isEmpty(baseBundle.version)) {
            HYRNAppBundleConfig readBundle = HYRNBundleManager.getInstance().bundleConfigWith(baseBundle.moduleName, baseBundle.moduleName, baseBundle.version, baseBundle.gray);
            if (readBundle != null && readBundle.isJsBundleExists()) {
                baseBundle = readBundle;
            }
        }
        baseBundle.isBaseBundle = true;
        // 如果baseModule配置有缺失，置空
        if (TextUtils.isEmpty(baseBundle.md5) || TextUtils.isEmpty(baseBundle.downloadUrl)) {
            // A base bundle without md5 or download URL is dropped, leaving baseBundle null.
            baseBundle = null;
        }
        subEntry.baseBundle = baseBundle;
        ReactLog.info(TAG, "parse uri result:%s", subEntry.toString());
        return subEntry;
    }

    public static boolean isAssetsExists(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("assets://")) {
            int slash = path.lastIndexOf("/");
            String folder = slash < 9 ? "" : path.substring(9, slash);
            String name = path.substring(slash + 1);
            try {
                String[] fileNames = HYReact.getApplication().getAssets().list(folder);
                if (fileNames != null && fileNames.length > 0) {
                    for (String fileName : fileNames) {
                        if (fileName.equals(name)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                ReactLog.error(TAG, "isAssetsExists error\n%s", e);
            }
        }

        return false;
    }

    /**
     * Existence is tested by opening the asset, so a successful open means it exists; the stream
     * is always closed in finally.
     */
    public static synchronized boolean isAssetsExistsOpt(String assetsPath) {
        if (TextUtils.isEmpty(assetsPath) || !assetsPath.startsWith("assets://")) {
            return false;
        }
        InputStream is = null;
        boolean res = false;
        try {
            is = HYReact.getApplication().getAssets().open(assetsPath.substring("assets://".length()));
            res = is != null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeSilent(is);
        }
        return res;
    }

    public static boolean isConfigModuleMatch(HYRNAppBundleConfig src, HYRNAppBundleConfig dest) {
        // Module names must both be present and equal; base names are compared only when both
        // configs name a base bundle, otherwise the base side counts as a match.
        boolean match = src != null && dest != null
                && src.moduleName != null && dest.moduleName != null
                && src.moduleName.equals(dest.moduleName);
        // base modules only have to match when both sides name one
        boolean baseMatch = src == null || dest == null
                || src.baseBundle == null || dest.baseBundle == null
                || src.baseBundle.moduleName == null || dest.baseBundle.moduleName == null
                || src.baseBundle.moduleName.equals(dest.baseBundle.moduleName);

        return baseMatch && match;
    }

    public boolean isAllJsBundleExists() {
        // A config with no base bundle never counts as complete.
        return isJsBundleExists() && (baseBundle != null && baseBundle.isJsBundleExists());
    }

    public boolean isBaseBundle() {
        return isBaseModule() || isExtBaseModule() || isBaseBundle;
    }

    public boolean isBaseModule() {
        return !TextUtils.isEmpty(moduleName) && moduleName.equals(HYReact.getDefaultBaseModuleName());
    }

    public boolean isExtApp() {
        return ext == 1;
    }

    public boolean isExtBaseModule() {
        return !TextUtils.isEmpty(moduleName) && moduleName.equals(HYReact.getDefaultExtBaseModuleName());
    }

    public boolean isForce() {
        return force;
    }

    public boolean isFromAssets() {
        return filePath != null && filePath.startsWith("assets://");
    }

    public boolean isJsBundleExists() {
        if (filePath == null) return false;
        if (!filePath.startsWith("/")) {
            return isAssetsExistsOpt(filePath);
        } else {
            File file = new File(filePath);
            return file.exists() && file.canRead();
        }
    }

    @Override
    public String toString() {
        // Null fields print as empty strings and the base bundle is nested in braces.
        return "{" +
                "md5=" + (md5 == null ? "" : md5) +
                ",downloadUrl=" + (downloadUrl == null ? "" : downloadUrl) +
                ",filePath=" + (filePath == null ? "" : filePath) +
                ",version=" + (version == null ? "" : version) +
                ",module=" + (moduleName == null ? "" : moduleName) +
                ",entry=" + (entry == null ? "" : entry) +
                ",preload=" + preload +
                ",force=" + force +
                ",ext=" + ext +
                ",gray=" + gray +
                ",engine=" + engine +
                ",useTurboModule=" + useTurboModule +
                ",base=" + (baseBundle != null ? baseBundle.toString() : "") +
                '}';
    }

    /**
     * Pairs a base bundle config with a business bundle config.
     */
    public static class FullConfig {
        public FullConfig(HYRNAppBundleConfig base, HYRNAppBundleConfig busi) {
            this.base = base;
            this.busi = busi;
        }

        public HYRNAppBundleConfig base;
        public HYRNAppBundleConfig busi;
    }
}
