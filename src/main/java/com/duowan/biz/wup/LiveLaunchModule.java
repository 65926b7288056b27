/*
 * Keeps the app's launch response (guid, client IP, proxy list), loading it lazily from a
 * persisted preference or the launch request's disk cache, refreshing it from the network, and
 * publishing it through a bindable property. The constructor schedules two background tasks. The
 * first loads the stored response and registers for redirect pushes. The second, 200 ms later,
 * sends the launch request and re-sends it on network changes while no guid is known. Redirect
 * pushes strip the listed IPs from the stored proxy entries, and the static preference, property
 * and init flag are shared by every instance.
 */
package com.duowan.biz.wup;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.HUYA.LiveProxyValue;
import com.duowan.HUYA.WSRedirect;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.def.Properties;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.api.ILiveLaunchModule;
import com.duowan.biz.wup.launch.LaunchWupFunction;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.util.NewUserUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.hysdkproxy.LoginProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveLaunchModule extends AbsXService implements ILiveLaunchModule, IPushWatcher {

    private static final String TAG = "LiveLaunchModule";
    /**
     * Holds the last response passed to setLaunchRspProperty. Views bind to it, and getClientIp
     * reads it, so before a load or a response arrives getClientIp returns "".
     */
    private static final DependencyProperty<LiveLaunchRsp> sLiveLaunchRspProperty = new DependencyProperty<>(null);

    private static final String CONFIG_WUP_RSP_DEBUG = "wup_launch_rsp_debug";
    private static final String CONFIG_WUP_RSP = "wup_launch_rsp";

    /**
     * The key depends on the test environment, so test and production responses are stored apart.
     * The empty LiveLaunchRsp is the preference's default value.
     */
    public static final JcePreference<LiveLaunchRsp> sLaunchRsp = new JcePreference<LiveLaunchRsp>(
            new LiveLaunchRsp(), ArkValue.isTestEnv() ? CONFIG_WUP_RSP_DEBUG : CONFIG_WUP_RSP);
    private ILiveLaunchModule.IIllegalGuidCallBack mIllegalGuidCallBack;
    private IPushService mPush;

    public LiveLaunchModule() {
        KHandlerThread.runAsyncOnAvailableThread(new Runnable() {
            @Override
            public void run() {
                initLaunchRsp();
                if (mPush == null) {
                    mPush = ServiceCenter.getService(ITransmitService.class).pushService();
                }
                // The type 1025305 here must match the check in onCastPush, which casts the
                // payload to WSRedirect.
                mPush.addWatcherForType(LiveLaunchModule.this, 1025305, WSRedirect.class);
            }
        });
        KHandlerThread.runAsyncOnAvailableThread(new Runnable() {
            @Override
            public void run() {
                sendDoLaunch();
                // The observer is added once, from this delayed task only.
                Properties.networkType.getProperty().addObserver(new DependencyProperty.Observer<String>() {
                    @Override
                    public void onPropChange(String value) {
                        KLog.info(TAG, "network onPropChange value = %s", value);
                        // A network change re-sends the launch only while no guid is stored, so
                        // once a response with a guid has been saved, later changes do nothing.
                        if (FP.empty(getGuid())) {
                            sendDoLaunch();
                        }
                    }
                });

            }
        }, 200);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mPush != null){
            // mPush stays null until the first background task has run, so the check covers a stop
            // that comes earlier.
            mPush.removeWatcher(this);
        }
    }

    private void initLaunchRsp() {
        // The first call performs the real load and publishes the property; later calls only read
        // the preference.
        getLaunchRsp();
    }

    @Override
    public String getGuid() {
        final LiveLaunchRsp rsp = getLaunchRsp();
        if (rsp != null) {
            return rsp.getSGuid();
        }
        KLog.debug(TAG, "getGuid rsp is empty");
        // Returns "" rather than null, so callers can call equals or FP.empty on the result.
        return "";
    }

    /**
     * The flag is set before loading, so loadLaunchRsp runs on the first call only and every later
     * call reads the preference directly.
     */
    private static LiveLaunchRsp getLaunchRsp() {
        if (sHasInitialized) {
            return sLaunchRsp.get();
        }
        sHasInitialized = true;
        return loadLaunchRsp();
    }

    private static boolean sHasInitialized;

    @Nullable
    private static LiveLaunchRsp loadLaunchRsp() {
        LiveLaunchRsp rsp = sLaunchRsp.get();
        // When the preference has nothing or only its default, the request's disk cache is used
        // and copied into the preference so later reads find it.
        if (rsp == null || sLaunchRsp.isDefault()) {
            rsp = new LaunchWupFunction.doLaunch().getCache().data;
            if (rsp != null) {
                sLaunchRsp.set(rsp);
                KLog.info(TAG, "initCache from disc, rsp = %s", rsp);
            }
        } else {
            KLog.info(TAG, "initCache from config");
        }

        if (rsp != null) {
            setLaunchRspProperty(rsp);
        }

        return rsp;
    }

    public void sendDoLaunch() {
        if (ArkUtils.networkAvailable()) {
            new LaunchWupFunction.doLaunch() {
                @Override
                public void onResponse(LiveLaunchRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    KLog.info(TAG, "doLaunch onResponse, client ip = %s sGuid = %s", response.getSClientIp(), response.getSGuid());
                    // Runs before sLaunchRsp.set below overwrites the stored guid, so setHuyaua is
                    // called only when the guid changed.
                    if (!response.getSGuid().equals(getGuid())){
                        LoginProxy.getInstance().setHuyaua(response.getSGuid());
                    }

                    // A guid whose trimmed length is not 32 is logged and reported to the
                    // callback, but the response is still stored below.
                    if(response.getSGuid() != null && response.getSGuid().trim().length() != 32){
                        KLog.error(TAG, "response.getSGuid()=%s", response.getSGuid());
                        if(mIllegalGuidCallBack != null){
                            mIllegalGuidCallBack.onIllegalGuid(response.getSGuid());
                        }
                    }
                    sLaunchRsp.set(response);
                    ServiceCenter.getService(ITransmitService.class).setTestGuid(response.getSGuid());
                    setLaunchRspProperty(response);

                    //新人登录，刷新动态配置
                    if (NewUserUtil.getInstance().isNewUser())
                    {
                        ServiceCenter.getService(IDynamicConfigModule.class).queryDynamicConfig();
                    }
                }
            }.execute(CacheType.NetOnly);
        }
    }

    public void removeIps(final List<String> vRemoveIps) {
        KLog.info(TAG, "vRemoveIps =%s", vRemoveIps);
        // A null or empty list returns here, before any background work is scheduled.
        if(FP.empty(vRemoveIps)){
            return;
        }
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                removeIpsFromPreference(vRemoveIps, sLaunchRsp);
                LiveLaunchRsp rsp = sLaunchRsp.get();
            }
        });
    }

    private static void removeIpsFromPreference(List<String> vRemoveIps, JcePreference<LiveLaunchRsp> preference) {
        LiveLaunchRsp rsp = preference.get();
        // Nothing is pruned without a real stored response; otherwise the pruned response is set
        // back so the change persists.
        if (rsp == null || preference.isDefault()) {// 缓存里查不到
            return;
        }
        removeIpsFromList(rsp.getProxyList(), vRemoveIps);
        preference.set(rsp);
    }

    private static void removeIpsFromList(List<LiveProxyValue> proxyList, List<String> ipList) {
        if (FP.empty(proxyList) || FP.empty(ipList)) {
            return;
        }
        ArrayList<String> vIps;
        for (LiveProxyValue item : proxyList) {
            // Only proxy entries of type 1 or 5 are pruned; all others keep their IPs.
            if (item.getProxyType() != 1 && item.getProxyType() != 5) {// 只处理这两个配置项
                continue;
            }
            vIps = item.getIps();
            if (vIps == null) {   // 不可能出现吧?防崩溃
                continue;
            }
            // Each IP is removed through the iterator when it equals any entry of ipList, then the
            // inner loop stops. For example, ips [a, b, c] with ipList [b] becomes [a, c].
            synchronized (vIps) {
                for (Iterator<String> iterator = ListEx.iteratorSafely(vIps); iterator.hasNext(); ) {
                    String ip = iterator.next();
                    for (String removeIp : ipList) {
                        if (ip != null && ip.equals(removeIp)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCastPush(int iResCode, Object data) {
        if (iResCode == 1025305) {
            // The cast depends on the watcher registered for this type with WSRedirect.
            removeIps(((WSRedirect) data).getRemoveIps());
        }

    }

    private static void setLaunchRspProperty(LiveLaunchRsp rsp) {
        sLiveLaunchRspProperty.set(rsp);
    }

    @Override
    public <V> void bindLiveLuanchRspProperty(V dependView, ViewBinder<V, LiveLaunchRsp> binder) {
        BindUtil.bind(dependView, sLiveLaunchRspProperty, binder);
    }

    @Override
    public <V> void unBindLiveLuanchRspProperty(V dependView) {
        BindUtil.unbind(dependView, sLiveLaunchRspProperty);
    }

    @Override
    public void illegalGuidReportCallBack(IIllegalGuidCallBack callBack) {
        // Holds a single callback, which replaces any earlier one.
        mIllegalGuidCallBack = callBack;
    }

    @NonNull
    @Override
    public String getClientIp() {
        // Reads the published property, not the preference, so the result follows the most
        // recently published response.
        LiveLaunchRsp rsp = sLiveLaunchRspProperty.get();
        if(rsp != null && !TextUtils.isEmpty(rsp.sClientIp)){
            return rsp.sClientIp;

        }
        return "";

    }
}
