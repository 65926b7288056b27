package com.duowan.biz.report.hiido;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.hiido.api.IHuyaReportModule;
import com.duowan.base.report.tool.ReportInterface;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statistics reporting service: init starts the statistics agent for the logged-in user and
 * receives the reports the app posts on the event bus, and each channel joined gets one trace id
 * that its reports carry.
 */
public class HuyaReportModule extends AbsXService implements IHuyaReportModule {
    private final ConcurrentHashMap<Long, String> mJoinChannelTraceIds = new ConcurrentHashMap<>();

    @Override
    public void init() {
        HuyaStatisAgent.getInstance().init(BaseApp.gContext, ArkValue.channelName(),
                VersionUtil.getLocalName(BaseApp.gContext),
                () -> ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
        HuyaStatisAgent.getInstance().onAppStart();
        ArkUtils.register(this);
    }

    /** A report posted on the bus goes to the statistics API with its contents, eid included. */
    @Subscribe
    public void onNormalReport(ReportInterface.NormalReportEvent event) {
        HuyaStatisAgent.getInstance().getStatisApi().reportMap(event.getContents());
    }

    @Override
    public String getJoinChannerTraceId(long channelId) {
        String traceId = mJoinChannelTraceIds.get(channelId);
        if (traceId == null) {
            traceId = UUID.randomUUID().toString();
            String previous = mJoinChannelTraceIds.putIfAbsent(channelId, traceId);
            if (previous != null) {
                traceId = previous;
            }
        }
        return traceId;
    }
}
