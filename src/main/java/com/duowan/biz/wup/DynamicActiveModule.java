/*
 * Keeps the list of dynamic activity configs in a JSON-backed preference and updates it from two
 * sources. On start it requests activity info over WUP and merges the result into the stored copy,
 * and the network list decides which configs survive. A failed request is retried once the network
 * comes back. Configs posted as UpdateConfigEvent are parsed and upserted into the stored list.
 * Every change goes through saveActivityInfo, which makes sure ActivitySet observers are notified.
 */
package com.duowan.biz.wup;

import com.duowan.HUYA.MActivityConfig;
import com.duowan.HUYA.MGetActivityInfoRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.biz.wup.api.IDynamicActiveModule;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.biz.wup.wrapper.MGetActivityInfoRspWrapper;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态活动Module
 */
public class DynamicActiveModule extends AbsXService implements IDynamicActiveModule {

    /**
     * Shared stored value that every path here reads and writes; its default is null, so each
     * reader handles a missing value.
     */
    public static final JsonPreference<MGetActivityInfoRspWrapper> sActivityInfoWrapper;

    /**
     * Set by a failed request and cleared just before the retry in onNetworkAvailable, so only a
     * failure leads to a refetch when the network returns.
     */
    private boolean requestError = false;
    /**
     * When true, requestActivityInfo merges the locally built sample response instead of calling
     * the network.
     */
    private boolean TEST = false; //fixme 测试
    public static final String MARK_ACTIVITY = "dynamic_live_activity";

    static {
        // The preference starts with a null default under MARK_ACTIVITY and publishes changes
        // through an ActivitySet property.
        sActivityInfoWrapper = new JsonPreference<MGetActivityInfoRspWrapper>(null, MARK_ACTIVITY, new ActivitySet<MGetActivityInfoRspWrapper>()) {
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Apart from the network-recovery retry, this is the only place a fetch starts.
        requestActivityInfo();
    }

    /**
     * Inserts or replaces config in infos in place and keeps the replaced element's position. Type
     * 1 matches any existing type-1 entry, type 2 matches by id, and any other type is always
     * appended. Example: with infos [type2 id3, type1 id0], an incoming type2 id3 replaces index
     * 0, while type2 id7 is appended at the end.
     */
    private void upsertConfig(MActivityConfigWrapper config, List<MActivityConfigWrapper> infos) {
        boolean isParsed = false;
        switch (config.getiType()) {
            case 1: {
                isParsed = false;
                for (int index = 0; index < infos.size(); index++) {
                    MActivityConfigWrapper activityConfig = ListEx.get(infos, index, null);
                    // Null slots are skipped, never matched or replaced.
                    if (activityConfig == null) {
                        continue;
                    }
                    if (activityConfig.getiType() == config.getiType()) {
                        // Removing and then inserting at the same index keeps the list order
                        // unchanged.
                        ListEx.remove(infos, index);
                        ListEx.insertItem(infos, index, config);
                        isParsed = true;
                        break;
                    }
                }
                break;
            }
            case 2: {
                isParsed = false;
                for (int index = 0; index < infos.size(); index++) {
                    MActivityConfigWrapper activityConfig = ListEx.get(infos, index, null);
                    if (activityConfig == null) {
                        continue;
                    }
                    if (activityConfig.getiId() == config.getiId()) {
                        ListEx.remove(infos, index);
                        ListEx.insertItem(infos, index, config);
                        isParsed = true;
                        break;
                    }
                }
                break;
            }
        }

        // Reached with no match, or with a type other than 1 or 2, which always ends in an append.
        if (!isParsed) {
            ListEx.add(infos, config);
        }
    }

    /**
     * 网络恢复后重新请求之前失败的活动信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // The flag is cleared before the request, so a second network-up event that arrives before
        // the response does not start another fetch.
        if (event.newValue && requestError) {
            requestError = false;
            requestActivityInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void updateConfigFromH5(UpdateConfigEvent event) {
        // Runs on a background thread; JSON that does not parse is treated as a developer error
        // and the event is dropped.
        MActivityConfigWrapper config = MActivityConfigWrapper.parse(event.configJson);
        if (config == null) {
            ArkUtils.crashIfDebug("[updateConfigFromH5], config is null from H5");
            return;
        }
        // With nothing stored yet, a new wrapper and list are created, so the first H5 config
        // becomes the only entry.
        MGetActivityInfoRspWrapper localInfos = sActivityInfoWrapper.get();
        if (localInfos == null) {
            localInfos = new MGetActivityInfoRspWrapper();
        }
        List<MActivityConfigWrapper> infos = localInfos.getvActivitys();
        if (infos == null) {
            infos = new ArrayList<MActivityConfigWrapper>();
            localInfos.setvActivitys(infos);
        }
        upsertConfig(config, infos);
        saveActivityInfo(localInfos);
    }

    private void saveActivityInfo(MGetActivityInfoRspWrapper rspWrapper) {
        // If set returns false, notifyValueSet is still called, with the wrapper as both old and
        // new value, so ActivitySet observers hear about the change anyway.
        if (!sActivityInfoWrapper.set(rspWrapper)) {
            sActivityInfoWrapper.notifyValueSet(rspWrapper, rspWrapper);
        }
    }

    private void requestActivityInfo() {
        // Test path: skips the network and merges the built sample response the same way a real
        // response would be merged.
        if (TEST) {
            MGetActivityInfoRspWrapper wrapper = mergeActivityInfo(buildResponse(), sActivityInfoWrapper.get());
            saveActivityInfo(wrapper);
            return;
        }

        new GameLiveWupFunction.getActivityInfo() {
            @Override
            public void onError(DataException error) {
                // Only records the failure; the stored value stays as it was until a later retry
                // succeeds.
                requestError = true;
            }

            @Override
            public void onResponse(JceStruct response, boolean fromCache) {
                // Both onResponse overloads cast to MGetActivityInfoRsp and funnel into
                // handleResponse; fromCache plays no part in the merge.
                handleResponse((MGetActivityInfoRsp) response, fromCache);
            }

            @Override
            public void onResponse(Object rsp, boolean b) {
                handleResponse((MGetActivityInfoRsp) rsp, b);
            }

            public void handleResponse(MGetActivityInfoRsp rsp, boolean fromCache) {
                // The merged result is saved even when mergeActivityInfo returns null.
                MGetActivityInfoRspWrapper wrapper = mergeActivityInfo(rsp, sActivityInfoWrapper.get());
                saveActivityInfo(wrapper);
            }
        }.execute();
    }

    private MGetActivityInfoRsp buildResponse() {
        // Sample data: one type-1 config with id 0 and nine type-2 configs with ids 1 to 9, all
        // with login limit 1.
        ArrayList<MActivityConfig> configs = buildLocalConfigs();

        MGetActivityInfoRsp rspMock = new MGetActivityInfoRsp();
        rspMock.setVActivitys(configs);
        return rspMock;
    }

    private ArrayList<MActivityConfig> buildLocalConfigs() {
        ArrayList<MActivityConfig> configs = new ArrayList<MActivityConfig>();
        MActivityConfig item = createTypeOneConfig();
        ListEx.add(configs, item);

        ArrayList<MActivityConfig> configList = createTypeTwoConfigs();
        ListEx.addAll(configs, configList, false);
        return configs;
    }

    private MActivityConfig createTypeOneConfig() {
        MActivityConfig config = new MActivityConfig();
        config.setIType(1);
        config.setIId(0);
        config.setILoginLimit(1);
        return config;
    }

    private ArrayList<MActivityConfig> createTypeTwoConfigs() {
        ArrayList<MActivityConfig> configs = new ArrayList<MActivityConfig>();
        for (int index = 1; index < 10; index++) {
            MActivityConfig config = new MActivityConfig();
            config.setIType(2);
            config.setIId(index);
            config.setILoginLimit(1);
            config.setITargetType(0);
            ListEx.add(configs, config);
        }
        return configs;
    }

    /**
     * 合并当前本地保存的config和网络请求拿下来的config, 以网络请求拿下来的configs为准
     */
    private MGetActivityInfoRspWrapper mergeActivityInfo(MGetActivityInfoRsp networkInfo, MGetActivityInfoRspWrapper localInfo) {
        // With nothing stored, the parsed network value is returned as is. If a value is stored
        // but the network list is empty or unparsable, null is returned and then saved over the
        // stored value. Otherwise the stored wrapper's list is reconciled with the network list,
        // and that stored wrapper is returned.
        MGetActivityInfoRspWrapper rspWrapper = MGetActivityInfoRspWrapper.parse(networkInfo);
        if (localInfo == null) {
            //local 为空,则取网络
            return rspWrapper;
        }
        if (rspWrapper == null || FP.empty(rspWrapper.getvActivitys())) {
            //networkInfo为空,则返回null
            return null;
        }
        List<MActivityConfigWrapper> localConfigs = localInfo.getvActivitys();
        List<MActivityConfigWrapper> networkConfigs = rspWrapper.getvActivitys();
        mergeConfigLists(localConfigs, networkConfigs);
        return localInfo;
    }

    private void mergeConfigLists(List<MActivityConfigWrapper> localConfigs, List<MActivityConfigWrapper> networkConfigs) {
        // Removes stored configs that ListEx.contains does not find in the network list.
        // localIndex steps back after each removal so the element shifted into that slot is also
        // checked. Example: local [A, B, C] and network [B, D] lose A and C here, then the second
        // loop appends D, giving [B, D].
        for (int localIndex = 0; localIndex < localConfigs.size(); localIndex++) {
            MActivityConfigWrapper localConfig = ListEx.get(localConfigs, localIndex, null);
            if (!ListEx.contains(networkConfigs, localConfig)) {
                //删除网络上已不存在的config
                ListEx.remove(localConfigs, localIndex);
                localIndex--;
            }
        }
        // Network configs already present keep their stored instance; new ones are appended after
        // them, so the result follows stored order rather than network order.
        for (int netIndex = 0; netIndex < networkConfigs.size(); netIndex++) {
            MActivityConfigWrapper networkConfig = ListEx.get(networkConfigs, netIndex, null);
            if (!ListEx.contains(localConfigs, networkConfig)) {
                //增加网络上的config 到本地
                ListEx.add(localConfigs, networkConfig);
            }
        }
    }

    /**
     * Property type given to sActivityInfoWrapper; it adds nothing to PropertySet beyond its
     * constructor.
     */
    public static class ActivitySet<T> extends PropertySet<T> {
        protected ActivitySet() {
            super();
        }
    }
}
