/*
 * Resolves video domain names to IP addresses through the hal service, gated by a dynamic config
 * switch. init builds a handler on a shared background thread and starts getVideoWebDomainNames,
 * which fetches the domain list from the video info service (cache first) when none is known and
 * then hands it to getDomainIpMap. Once init has run, getIpsSync answers lookups synchronously and
 * returns strings that already look like IPv4 addresses unchanged. The handler also drives
 * clearExpiredItemRegularly, which prunes mHttpDnsItemMap and reposts itself every 300 seconds.
 */
package com.duowan.kiwi.videoplayer.dns;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.duowan.HUYA.HttpDnsItem;
import com.duowan.VideoInfoServer.GetVideoWebDomainReq;
import com.duowan.VideoInfoServer.GetVideoWebDomainRsp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hal.IHal;
import com.duowan.kiwi.videoplayer.dynamic.DynamicConfigInterface;
import com.duowan.kiwi.videoplayer.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.raldavex.collections.SetEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VodHttpDns {

    public static final String TAG = "VodHttpDns";

    public static final Pattern PATTERN_IS_IP_ADDRESS = Pattern.compile(
            "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");

    /**
     * Created and started when the class loads and shared by every instance; its looper backs
     * mThreadHandler.
     */
    public static final HandlerThread sHandlerThread = KHandlerThread.newStartHandlerThread("VodHttpDnsThread");
    /**
     * Null until init runs, so the scheduling in clearExpiredItemRegularly needs init to have been
     * called first.
     */
    public Handler mThreadHandler;

    public Context mContext;
    /**
     * Set only after init has built the handler and started the domain fetch; getIpsSync returns
     * null while it is false.
     */
    public static boolean sIsInitialized = false;

    public Map<String, String[]> mHttpDnsItemMap = new ConcurrentHashMap<>();
    /**
     * Filled from the video info response; while it is empty, getDomainIpMap skips the hal
     * request.
     */
    public ArrayList<String> mDomainNames = new ArrayList<>();

    public static VodHttpDns sInstance = null;

    /**
     * get the singleton instance
     */
    public synchronized static VodHttpDns getInstance() {
        if (null == sInstance) {
            sInstance = new VodHttpDns();
        }

        return sInstance;
    }

    private void getDomainIpMap() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter.getService(IDynamicConfigModule.class);
        // The switch defaults to true, so lookups run unless the config explicitly turns them off.
        boolean useHttpDns = dynamicConfigModule.getBoolean(DynamicConfigInterface.KEY_VOD_USE_HTTPDNS, true);
        KLog.info(TAG, "useHttpDns = " + useHttpDns);
        if (!useHttpDns) {
            return;
        }

        if (!FP.empty(mDomainNames)) {
            ServiceCenter.getService(IHal.class).getDomainIpMap(mDomainNames, 0L);
        } else {
            KLog.info(TAG, "getDomainIpMap ignore because domainNames empty");
        }
    }

    private void getVideoWebDomainNames() {
        // The network request is made only while no domains are known; otherwise the known list is
        // resolved at once.
        if (FP.empty(mDomainNames)) {

            new WupFunction.VideoInfoWupFunction.GetVideoWebDomainNames(new GetVideoWebDomainReq()) {
                @Override
                public void onResponse(GetVideoWebDomainRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    if (null != response) {
                        // The response's list replaces the current one before the lookup, so
                        // getDomainIpMap sees the new domains.
                        mDomainNames = response.domains;
                        updateDnsRegularly(true);
                    }
                }

                @Override
                public void onError(DataException error, boolean fromCache) {
                    super.onError(error, fromCache);
                    // On failure the lookup still runs if a domain list is already held; with
                    // none, nothing more happens.
                    if (!FP.empty(mDomainNames)) {
                        updateDnsRegularly(true);
                    }
                }
            }.execute(CacheType.CacheFirst);
        } else {
            updateDnsRegularly(true);
        }
    }

    /**
     * clear the expire item in the map
     */
    private void clearExpiredItemRegularly() {
        long currentTime = System.currentTimeMillis();
        Set iterator = MapEx.entrySet(mHttpDnsItemMap);
        if (null != iterator) {
            Iterator it = SetEx.iterator(iterator);
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                HttpDnsItem httpDnsItem = (HttpDnsItem) entry.getValue();
                // An entry is dropped only once the current time is strictly past its expire time.
                if (currentTime > httpDnsItem.getExpireTime()) {
                    it.remove();
                }
            }
        }

        // Removing any pending message before posting keeps at most one cleanup queued, so
        // repeated calls do not stack timers.
        mThreadHandler.removeMessages(MSG_CLEAR_EXPIRED_DATA);
        mThreadHandler.sendEmptyMessageDelayed(MSG_CLEAR_EXPIRED_DATA, TimeUnit.SECONDS.toMillis(300));
    }

    /**
     * requests the ip mapping of the known domain names
     */
    private void updateDnsRegularly(boolean bFirst) {
        getDomainIpMap();
    }

    private static final int MSG_UPDATE_DNS_FROM_NETWORK_REGULARLY = 0;
    private static final int MSG_CLEAR_EXPIRED_DATA = 1;

    private boolean isIpAddress(String getDomain) {
        if (getDomain == null) {
            return false;
        }

        Matcher ipv4Matcher = PATTERN_IS_IP_ADDRESS.matcher(getDomain);
        return ipv4Matcher.matches();
    }


    /**
     * returns the name itself if it is already an ip address, else resolves it
     * synchronously through the hal service; null before init
     */
    public String[] getIpsSync(String domainName) {
        if (!sIsInitialized) {
            return null;
        }

        KLog.debug(TAG, "getIpsSync domainName = %s", domainName);

        // isIpAddress returns false for null, so a null name falls through to the next check and
        // yields an empty array instead of reaching the hal service.
        if (isIpAddress(domainName)) {
            return new String[] {domainName};
        }

        if (null == domainName) {
            return new String[0];
        }

        return ServiceCenter.getService(IHal.class).getIpsSync(domainName, 0L);
    }

    /**
     * init the HttpDns
     */
    public synchronized void init(Context context) {
        // A second call does nothing, not even the null-context check, because the flag is already
        // set.
        if (!sIsInitialized) {
            if (null == context) {
                throw new NullPointerException("context must be not null");
            }
            mContext = context;
            // Messages are handled on the shared background thread, not on the caller's thread.
            mThreadHandler = new Handler(sHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_UPDATE_DNS_FROM_NETWORK_REGULARLY:
                            updateDnsRegularly(false);
                            break;
                        case MSG_CLEAR_EXPIRED_DATA:
                            clearExpiredItemRegularly();
                            break;
                    }
                }
            };
            getVideoWebDomainNames();
            // The flag is set after the domain fetch has started, so getIpsSync keeps returning
            // null until this line runs.
            sIsInitialized = true;
        }
    }
}
