/*
 * Holds the latest dynamic-config and experiment maps from a remote config client as replaceable
 * snapshots, which callers read through typed getters that fall back to a default. init moves to
 * the main thread, where doInit gives the client app, user and device identity and registers a
 * listener whose results replace the snapshots and are broadcast. It then sets the ready flag and
 * binds a query to the last-uid property, so uid changes trigger fetches. Remote fetches do
 * nothing until that flag is set. In debuggable builds a locally stored JSON map can stand in for
 * remote data, and while it is in use listener results are dropped.
 */
package com.duowan.biz.dynamicconfig;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfig;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.number.NumberEx;

import java.security.InvalidParameterException;
import java.util.Map;

public class DynamicConfigModule extends AbsXService implements IDynamicConfigModule {

    public static final String TAG = "DynamicCfgModule";

    /**
     * Current config snapshot, always replaced whole rather than mutated. It is null until a cache
     * restore or the first non-empty result, and the getters read it without taking the lock.
     */
    public IDynamicConfigResult mData = null;

    /**
     * Current experiment snapshot, replaced whole by restoreExperimentFromCache or
     * updateExperimentResult; null until one of them succeeds.
     */
    public IExperimentResult mExperiment = null;

    /**
     * Holds the last-uid binding made by mQueryRunnable; onStop releases it.
     */
    public final BindingManager mBindingManager = new BindingManager();

    /**
     * Set at the end of doInit, after the listener is registered; until then loadConfigFromRemote
     * returns without requesting anything.
     */
    public volatile boolean init = false;

    /**
     *  是否使用本地数据
     */
    public volatile boolean useLocalData = false;

    /**
     * Returns the default for an empty key, a null snapshot or a key the snapshot lacks, so only a
     * present key reaches the typed read; the other typed getters follow the same guard.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (null != mData && mData.get(key) != null) {
            return mData.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Nullable
    @Override
    public IDynamicConfigResult getConfig() {
        // Lazily restores from the client's cache under the instance lock; if the cache is also
        // empty, mData stays null and every later call takes the lock and retries.
        if (mData == null) {
            synchronized (this) {
                if (mData == null) {
                    restoreConfigFromCache();
                }
            }
        }
        return mData;
    }

    @Override
    public IExperimentResult getExperiment() {
        // Same lazy cache restore as getConfig, for the experiment snapshot.
        if (mExperiment == null) {
            synchronized (this) {
                if (mExperiment == null) {
                    restoreExperimentFromCache();
                }
            }
        }
        return mExperiment;
    }

    /**
     * Same guard as getBoolean.
     */
    @Override
    public float getFloat(String key, float defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (null != mData && mData.get(key) != null) {
            return mData.getFloat(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Same guard as getBoolean.
     */
    @Override
    public int getInt(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (null != mData && mData.get(key) != null) {
            return mData.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Same guard as getBoolean.
     */
    @Override
    public long getLong(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (null != mData && mData.get(key) != null) {
            return mData.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Same guard as getBoolean.
     */
    @Override
    public String getString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (null != mData && mData.get(key) != null) {
            return mData.getString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * 触发动态配置的请求
     *
     * @param queryRightNow   立刻获取，忽略本地配置
     * @param delayQueryMilli 延时获取动态配置，单位毫秒
     */
    public final void queryWithDelay(boolean queryRightNow, long delayQueryMilli) {
        KLog.debug(TAG, "query dynamic config");

        // Short-circuit order matters: loadConfigFromLocal, with its side effects, runs only for a
        // debuggable, non-forced query. For example, query() in a debug build with a stored JSON
        // map returns true here and no remote fetch is scheduled.
        if (queryRightNow || !ArkValue.debuggable() || !loadConfigFromLocal()) {
            // 如果需要立即查询 或者 非debug版 或者 从本地加载动态配置失败，则从远端获取数据
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    loadConfigFromRemote();
                }
            }, delayQueryMilli);
        }
    }

    /**
     * Returns false at once in non-debuggable builds. Otherwise success means the stored string
     * parsed. The flag is set before the posted update runs, and an empty map "{}" still counts as
     * success even though updateConfigResult will ignore it.
     */
    public final boolean loadConfigFromLocal() {
        if (!ArkValue.debuggable()) {
            return false;
        }

        String json = Config.getInstance(BaseApp.gContext).getString("local_dynamic_config", "");
        if (!FP.empty(json)) {
            try {
                final Map configs = JsonUtils.parseJson(json, new TypeToken<Map<String, String>>() {
                }.getType());

                KHandlerThread.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        updateConfigResult(configs);
                    }
                });

                KLog.info(TAG, "[loadConfigFromLocal] success");
                useLocalData = true;
                return true;
            } catch (Exception e) {
                KLog.error(TAG, "[loadConfigFromLocal] error, %s", e);
            }
        }

        // Reached for an empty string or a parse failure; clearing the flag lets remote results
        // through again.
        KLog.info(TAG, "[loadConfigFromLocal] null");
        useLocalData = false;
        return false;
    }

    /**
     * Only starts the request; results arrive later through the listener registered in doInit, not
     * as a return value.
     */
    public final void loadConfigFromRemote() {
        if (!init) {
            KLog.info(TAG, "loadConfigFromRemote, init is false, just return !!!");
            return;
        }

        KLog.info(TAG, "loadConfigFromRemote");
        DynamicConfigManager.getInstance().requestConfig();
    }

    /**
     * A null or empty appId throws. Off the main thread doInit is handed to the main thread, so
     * init can return before initialisation has run.
     */
    @Override
    public void init(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                BaseApp.runOnMainThread(() -> doInit(appId));
            } else {
                doInit(appId);
            }
        } else {
            throw new InvalidParameterException("appId can not be null");
        }
    }

    @UiThread
    public final void doInit(final String appId) {
        KLog.info(TAG, "doInit");

        // The HAL is initialised first so that updateExperiment at the end of doInit can pass
        // config to it.
        ServiceCenter.getService(IHal.class).init(BaseApp.gContext);
        DynamicConfigManager.getInstance().setRequestParam("client_mid", DeviceUtils.getAndroidId(BaseApp.gContext));
        DynamicConfigManager.getInstance().init(new InitCallback() {
            @Override
            public InitInfo getInitInfo() {
                final UserId userId = WupHelper.getUserId();
                InitInfo initInfo = new InitInfo();
                initInfo.setAppId(appId);
                // A current uid of 0 is replaced by the login module's last uid.
                initInfo.setUid(userId.lUid == 0
                        ? ServiceCenter.getService(ILoginModule.class).getLastUid()
                        : userId.lUid);
                initInfo.setGuid(userId.sGuid);
                initInfo.setUserAgent(userId.sHuYaUA);
                initInfo.setToken(userId.sToken);
                initInfo.setTokenType(userId.iTokenType);
                return initInfo;
            }

            @Override
            public String getDeviceId() {
                return DeviceUtils.getAndroidId(BaseApp.gContext);
            }
        });
        // Polling lets the client deliver further results through the same listener without
        // explicit queries.
        DynamicConfigManager.getInstance().setPollEnable(true);
        DynamicConfigManager.getInstance().addListener(new IDataConfigListener() {

            @Override
            public void onParamsConfigResult(final Map<String, String> configs, final String requestTag) {
                // While local data is active, remote results are dropped so the local map stays in
                // effect; queryImmediately clears the flag.
                if (useLocalData) {
                    KLog.info(TAG, "onParamsConfigResult, requestTag: %s, but use local data !!!", requestTag);
                    return;
                }

                KLog.info(TAG, "onParamsConfigResult, requestTag: %s", requestTag);
                updateConfigResult(configs);
            }

            @Override
            public void onExperimentResult(Map<String, String> map, String s) {
                // Unlike config, an empty experiment map is accepted downstream; only null is
                // ignored.
                if (useLocalData) {
                    KLog.info(TAG, "onExperimentResult, requestTag: %s, but use local data !!!", s);
                    return;
                }

                KLog.info(TAG, "onExperimentResult, requestTag: %s", s);
                updateExperimentResult(map);
            }

            @Override
            public void onDynamicConfigRequestError(final String errorMsg, final String requestTag) {
                KLog.error(TAG, "onDynamicConfigRequestError, errorMsg: %s, requestTag: %s", errorMsg, requestTag);
            }
        });

        // Set only after the listener is in place, so a fetch started from here on has somewhere
        // to deliver its result.
        init = true;

        // Binding to the last-uid property makes later uid changes trigger query, so config
        // follows the logged-in user.
        BaseApp.runOnMainThread(mQueryRunnable);

        // Pushes any experiment snapshot already restored from cache in onStart on to the
        // experiment manager and the HAL.
        updateExperiment();
    }

    public final Runnable mQueryRunnable = () -> {
        DependencyProperty.Entity lastUidEntity = ServiceCenter.getService(ILoginComponent.class).getLoginModule()
                .getLastUidEntity();
        mBindingManager.bind(DynamicConfigModule.this, lastUidEntity, new ViewBinder<DynamicConfigModule, Long>() {

            @Override
            public boolean bindView(DynamicConfigModule viewHolder, Long aLong) {
                query();
                return false;
            }
        });
    };

    /**
     * 优先从缓存获取
     */
    public final void restoreConfigFromCache() {
        IDataConfig dataConfig = DynamicConfigManager.getInstance().getParamsConfig();
        // A null cached config leaves mData as it was.
        if (null == dataConfig) {
            KLog.info(TAG, "restoreConfigFromCache, config is null !!!");
            return;
        } else {
            mData = new DynamicConfigResult(dataConfig.getMap());
        }
    }

    /**
     * Shares the instance monitor with getConfig's lazy restore. An empty or null map keeps the
     * previous snapshot; otherwise three keys are persisted and the new snapshot is broadcast with
     * ArkUtils.send.
     */
    public final synchronized void updateConfigResult(Map<String, String> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        mData = new DynamicConfigResult(result);
        saveConfigToLocal(mData);

        ArkUtils.send(mData);// Notify data changed
    }

    public final void restoreExperimentFromCache() {
        IDataConfig dataConfig = DynamicConfigManager.getInstance().getExperimentConfig();
        // A null cached experiment config leaves mExperiment as it was.
        if (null == dataConfig) {
            KLog.info(TAG, "restoreExperimentFromCache, config is null !!!");
            return;
        } else {
            mExperiment = new DynamicConfigResult.ExperimentResult(dataConfig.getMap());
        }
    }

    /**
     * After broadcasting the new snapshot, it also forwards the map to the experiment manager and
     * the HAL.
     */
    public final void updateExperimentResult(Map<String, String> result) {
        if (result == null) {
            return;
        }
        mExperiment = new DynamicConfigResult.ExperimentResult(result);
        ArkUtils.send(mExperiment);
        updateExperiment();
    }

    public final void updateExperiment() {
        // No-op while no experiment snapshot exists.
        if (mExperiment != null) {
            KLog.info(TAG, "updateExperiment");
            ExperimentManager.getDefaultInstance().setServerParams(mExperiment.getMap());
            ServiceCenter.getService(IHal.class).updateExperimentConfig(mExperiment.getMap());
        }
    }

    /**
     * Copies three values into persistent Config so they can be read without this module. Absent
     * keys are written as "" or false, overwriting any earlier stored value.
     */
    public final void saveConfigToLocal(IDynamicConfigResult config) {
        if (null == config) {
            return;
        }
        String configStr = config.getString("key_user_report_keywords_2_time_range", "");
        KLog.debug(TAG, "save user-report-keywords2timeRange dyc-cfg: %s", configStr);
        Config.getInstance(BaseApp.gContext).setString("key_user_report_keywords_2_time_range", configStr);

        boolean isneedToUploadMd5 = config.getBoolean("key_need_upload_md5", false);
        KLog.debug(TAG, "save mIsneedToUploadMd5 : %s", isneedToUploadMd5);
        Config.getInstance(BaseApp.gContext).setBoolean("key_need_upload_md5", isneedToUploadMd5);

        boolean isHuyaUaAttachVersionCodeAndAbiType = config.getBoolean("hyadr_attach_version_code_and_abi_type", false);
        KLog.info(TAG, "isHuyaUaAttachVersionCodeAndAbiType: %s", isHuyaUaAttachVersionCodeAndAbiType);
        Config.getInstance(BaseApp.gContext).setBoolean("hyadr_attach_version_code_and_abi_type", isHuyaUaAttachVersionCodeAndAbiType);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Seeds both snapshots from the client's cache; before the client has data, either may
        // stay null.
        restoreConfigFromCache();
        restoreExperimentFromCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the last-uid binding, so uid changes no longer trigger queries.
        mBindingManager.unbindAll();
    }

    /**
     * 立即从远端加载动态配置，不使用本地配置
     */
    @Override
    public void queryImmediately() {
        KLog.debug(TAG, "query dynamic config immediately");
        // queryRightNow already skips the local map; clearing the flag also stops the listener
        // from dropping the remote results that follow.
        useLocalData = false;
        queryWithDelay(true, 0);
    }

    /**
     * 触发动态配置的请求，debug版优先使用本地配置
     */
    public void query() {
        queryWithDelay(false, 0);
    }

    public void queryDynamicConfig() {
        query();
    }

    /**
     * Returns the default only when the snapshot is null or both values are empty. A single
     * missing or unparsable value becomes 100, so num "10" with no den gives a 10 out of 100 pass
     * rate.
     */
    public boolean isWithinRate(String keyRateNum, String keyRateDen, boolean defaultVal) {
        if (mData == null) {
            KLog.info(TAG, "mData is null, now return default value:%s", defaultVal);
            return defaultVal;
        }

        String rateNumStr = mData.get(keyRateNum);
        String rateDenStr = mData.get(keyRateDen);

        if (TextUtils.isEmpty(rateNumStr) && TextUtils.isEmpty(rateDenStr)) {
            KLog.info(TAG, "rate_num and rate_den are both empty, now return default value:%s", defaultVal);
            return defaultVal;
        }

        int rateNum = 100;
        int rateDen = 100;
        try {
            rateNum = NumberEx.parseInt(rateNumStr, 100);
        } catch (Exception e) {
        }
        // A non-positive numerator returns false whatever the default.
        if (rateNum <= 0) {
            KLog.info(TAG, "rate_num <= 0");
            return false;
        }
        try {
            rateDen = NumberEx.parseInt(rateDenStr, 100);
        } catch (Exception e) {
        }
        // A denominator of 0 or 1 returns true, which also keeps the modulo below from dividing by
        // zero.
        if (rateDen <= 1) {
            KLog.info(TAG, "rate_den <= 1");
            return true;
        }
        // The device's IMEI hash picks a fixed bucket from 0 to rateDen-1, so one device always
        // gets the same answer. For example, num 10 and den 100 give buckets 0..99, and buckets
        // 0..9 pass.
        final String imei = DeviceUtils.getImei(ArkValue.gContext);
        final int myHash = Math.abs(imei.hashCode()) % rateDen;
        KLog.info(TAG, "myHash: %d, openRate: %d", myHash, rateNum);
        // A numerator at or above the denominator passes every bucket; for example, 150 over 100
        // is always true.
        return myHash < rateNum;
    }
}
