/*
 * Default helper with a fixed table that maps interface names to the names of the classes that
 * implement them. The mock table starts empty. Each call to getAutoServicesMap writes the whole
 * fixed table into one long-lived map and returns it. No substitution is done: the service passed
 * in is always returned as it is.
 */
package com.dallevex.oak.componentkit.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceAutoRegisterHelper implements IServiceAutoRegisterHelper {

    /**
     * Reused across calls and returned directly, so callers share it and any changes they make
     * stay in it. Changes made to the fixed keys are overwritten on the next getAutoServicesMap
     * call.
     */
    public Map<String, String> serviceMap = new HashMap<>();
    /**
     * Nothing in this class adds to the mock map, so it stays empty unless a caller fills the map
     * it returns.
     */
    public Map<String, String> mockServiceMap = new HashMap<>();

    @Override
    public Map<String, String> getAutoMockServicesMap() {
        return mockServiceMap;
    }

    @Override
    public Map<String, String> getAutoServicesMap() {
        // Each key and value is a fully qualified class name. HashMap.put replaces an existing
        // value, so calling this again rewrites the same entries and adds no duplicates.
        serviceMap.put("com.duowan.kiwi.push.IPushReportHelper", "com.duowan.kiwi.push.report.PushReportHelper");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginHelper", "com.duowan.kiwi.base.login.utils.LoginHelper");
        serviceMap.put("com.duowan.kiwi.base.login.verification.IVerificationCodeModule", "com.duowan.kiwi.base.login.verification.VerificationCodeService");
        serviceMap.put("com.duowan.kiwi.player.IPlayerModule", "com.duowan.kiwi.player.PlayerModule");
        serviceMap.put("com.duowan.kiwi.hyplayer.api.IHYPlayerComponent", "com.duowan.kiwi.hyplayer.impl.HYPlayerComponent");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IChannelMsgPusher", "com.dallevex.hysignal.biz.ChannelMsgPusher");
        serviceMap.put("com.duowan.kiwi.wup.model.api.IReportModule", "com.duowan.kiwi.base.report.ReportModule");
        serviceMap.put("com.duowan.ark.httpd.IHTTPDModule", "com.duowan.ark.httpd.HTTPDModule");
        serviceMap.put("com.duowan.base.report.monitor.api.IMonitorCenter", "com.duowan.biz.report.monitor.MonitorCenter");
        serviceMap.put("com.duowan.biz.upgrade.api.INewUpgradeModule", "com.duowan.biz.upgrade.NewUpgradeModule");
        serviceMap.put("com.dallevex.fig.userinfo.IFigVipUserInfoComponent", "com.dallevex.fig.userinfo.impl.FigVipUserInfoComponent");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginConfigModule", "com.duowan.kiwi.base.login.config.LoginConfigModule");
        // The class named here is also the value for the upload-log key further down, so the table
        // is not one-to-one: one implementation is listed under two interfaces.
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IPushWatcher", "com.duowan.biz.uploadLog.UploadLogModel");
        serviceMap.put("com.duowan.kiwi.ad.api.IWebViewModule", "com.duowan.kiwi.ad.impl.WebViewModule");
        serviceMap.put("com.duowan.kiwi.base.share.api2.api.IFigUserShareComponent", "com.dallevex.fig.userinfo.impl.FigUserShareComponent");
        serviceMap.put("com.duowan.base.uploadLog.api.IUploadLogModel", "com.duowan.biz.uploadLog.UploadLogModel");
        serviceMap.put("com.dallevex.fig.payorder.IPayOrderModule", "com.dallevex.fig.payorder.PayOrderModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule", "com.dallevex.hysignal.biz.HysignalDynamicParamsModule");
        serviceMap.put("com.duowan.kiwi.INewDownloadComponent", "com.duowan.kiwi.services.newdownloadservice.NewDownloadComponent");
        serviceMap.put("com.dallevex.fig.home.message.push.IMessageCenterModel", "com.dallevex.fig.home.message.push.MessageCenterModel");
        serviceMap.put("com.duowan.kiwi.ad.api.IHyAdModule", "com.duowan.kiwi.ad.impl.HyAdModule");
        serviceMap.put("com.duowan.base.report.monitor.api.IApiStatManager", "com.duowan.biz.report.monitor.ApiStatManager");
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginComponent", "com.duowan.kiwi.base.login.LoginComponent");
        serviceMap.put("com.duowan.base.report.tool.IReportDelayerModule", "com.duowan.tool.ReportDelayerModule");
        serviceMap.put("com.duowan.kiwi.base.login.ui.ILoginUI", "com.duowan.kiwi.loginui.impl.LoginUI");
        serviceMap.put("com.dallevex.fig.figbusiness.api.IFigBusinessComponent", "com.dallevex.fig.figbusiness.impl.FigBusinessComponent");
        serviceMap.put("com.duowan.kiwi.ILaunchAppModule", "com.duowan.kiwi.services.downloadservice.AppLaunchManager");
        serviceMap.put("com.duowan.kiwi.base.login.api.IQuickLoginModule", "com.duowan.kiwi.base.login.mobile.QuickLoginModule");
        // The '$' joins a nested type to its outer type, which is the form Class.getName() gives
        // for a nested type. A key written with '.' would not equal that name.
        serviceMap.put("com.duowan.kiwi.base.login.udb.HuyaLoginProxy$Callback", "com.duowan.kiwi.base.login.module.HuyaLoginModule");
        serviceMap.put("com.dallevex.fig.IPaymentModule", "com.dallevex.fig.module.PaymentModule");
        serviceMap.put("com.duowan.base.report.tool.IReportToolModule", "com.duowan.tool.ReportToolModule");
        serviceMap.put("com.duowan.biz.wup.IFunctionTranspotModule", "com.duowan.biz.wup.FunctionTransportModule");
        serviceMap.put("com.duowan.kiwi.base.share.api2.api.ISocialModule", "com.duowan.kiwi.base.share.impl2.SocialModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IYyProtoIniter", "com.duowan.kiwi.sdkproxy.yy.YyProtoIniter");
        serviceMap.put("com.duowan.kiwi.base.location.api.ILocationModule", "com.duowan.kiwi.base.location.LocationModule");
        serviceMap.put("com.duowan.kiwi.IDownloadComponent", "com.duowan.kiwi.services.downloadservice.DownloadComponent");
        serviceMap.put("com.duowan.hal.IHal", "com.duowan.hal.HalImpl");
        // This value is the same class as the one registered under the nested callback key above.
        serviceMap.put("com.duowan.kiwi.base.login.api.ILoginModule", "com.duowan.kiwi.base.login.module.HuyaLoginModule");
        serviceMap.put("com.dallevex.fig.gamedetail.IFigGameDetailComponent", "com.dallevex.fig.gamedetail.FigGameDetailComponent");
        serviceMap.put("com.duowan.base.report.monitor.api.IVideoQualityReport", "com.duowan.biz.report.monitor.collector.VideoQualityCollector");
        serviceMap.put("com.duowan.kiwi.base.login.api.IGameSdkModule", "com.duowan.kiwi.loginui.impl.gamesdk.GameSdkModule");
        serviceMap.put("com.duowan.kiwi.player.ILivePlayerComponent", "com.duowan.kiwi.LivePlayerComponent");
        serviceMap.put("com.duowan.base.report.hiido.api.IHuyaReportModule", "com.duowan.biz.report.hiido.HuyaReportModule");
        serviceMap.put("com.duowan.kiwi.feedback.api.IFeedbackModule", "com.duowan.kiwi.feedback.impl.FeedbackModule");
        serviceMap.put("com.duowan.kiwi.push.IPushModule", "com.duowan.kiwi.push.PushModule");
        serviceMap.put("com.dallevex.fig.userinfo.IFigUserInfoComponent", "com.dallevex.fig.userinfo.impl.FigUserInfoComponent");
        serviceMap.put("com.dallevex.fig.publisher.IFigPublisherModule", "com.dallevex.fig.publisher.FigPublisherModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IUDBLoginProxy", "com.duowan.kiwi.base.login.udb.UDBLoginProxy");
        serviceMap.put("com.duowan.biz.dynamicconfig.api.IDynamicConfigModule", "com.duowan.biz.dynamicconfig.DynamicConfigModule");
        serviceMap.put("com.duowan.kiwi.base.login.api.IYYProtoSdkModule", "com.duowan.kiwi.sdkproxy.yy.YYProtoSdkModule");
        serviceMap.put("com.dallevex.fig.gamedetail.IFigGameCommentOperation", "com.dallevex.fig.gamedetail.FigGameCommentOperation");
        serviceMap.put("com.dallevex.fig.signtask.api.ISignTaskComponent", "com.dallevex.fig.signtask.impl.SignTaskComponent");
        serviceMap.put("com.duowan.kiwi.base.share.api2.api.IKiwiShareUI", "com.duowan.kiwi.base.share.impl2.KiwiShareUI");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule", "com.dallevex.hysignal.biz.HysignalDynamicModule");
        serviceMap.put("com.duowan.kiwi.adsplash.api.IAdSplash", "com.duowan.kiwi.adsplash.impl.AdSplashModule");
        serviceMap.put("com.duowan.kiwi.base.transmit.api.ITransmitService", "com.duowan.kiwi.base.transmit.TransmitService");
        serviceMap.put("com.duowan.kiwi.device.api.IDeviceInfoModule", "com.duowan.biz.report.hiido.DeviceInfoModule");

        return serviceMap;
    }

    /**
     * Returns originalService unchanged for every key, so resolveService in AbsServiceRegister has
     * no effect while this helper is in use.
     */
    @Override
    public AbsXService getServiceByName(Class<?> originalServiceKey, AbsXService originalService) {
        return originalService;
    }

}
