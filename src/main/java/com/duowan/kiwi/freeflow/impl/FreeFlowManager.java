/*
 * Works out whether the device's SIM is a free-data card and lets the rest of the app read the
 * result. startCheck runs a ten-second countdown that tries to initialise the dual-SIM SDK in the
 * background. When the countdown ends it opens the check gate and runs the first check; before
 * that, check() does nothing. A check reads the current IPv4 address and IMSI. If the card type
 * stored in FreeFlowConfig was saved today for the same IMSI, it is reused; otherwise the server
 * is asked and parseFreeSimCardData stores the reply. Every getter derives the provider from that
 * stored type and the feature switch, and the single registered listener is told whenever the type
 * may have changed.
 */
package com.duowan.kiwi.freeflow.impl;

import android.net.Uri;
import android.os.CountDownTimer;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.freeflow.api.IFreeFlowListener;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

public class FreeFlowManager {
    private static final String AL_HAS_ACTIVATE_TEST_PAGE = "https://hd.example/h5/test_freeflow_card/albaoka_yes.html?use304Cache=1";
    private static final String AL_HAS_ACTIVATE_PAGE = "https://hd.example/h5/freeflow_card/albaoka_yes.html?use304Cache=1";
    private static final String AL_UN_ACTIVATE_TEST_PAGE = "https://hd.example/h5/test_freeflow_card/albaoka_no.html?type=albaoka&use304Cache=1";
    private static final String AL_UN_ACTIVATE_PAGE = "https://hd.example/h5/freeflow_card/albaoka_no.html?type=albaoka&use304Cache=1";
    private static final String TX_HAS_ACTIVATE_TEST_PAGE = "https://hd.example/h5/test_freeflow_card/txwangka_yes.html?use304Cache=1";
    private static final String TX_HAS_ACTIVATE_PAGE = "https://hd.example/h5/freeflow_card/txwangka_yes.html?use304Cache=1";
    private static final String TX_UN_ACTIVATE_TEST_PAGE = "https://hd.example/h5/test_freeflow_card/txwangka_no.html?type=txwangka&use304Cache=1";
    private static final String TX_UN_ACTIVATE_PAGE = "https://hd.example/h5/freeflow_card/txwangka_no.html?type=txwangka&use304Cache=1";
    private static final String ACTIVATE_INDEX_TEST_PAGE = "https://hd.example/h5/test_freeflow_card/index.html?use304Cache=1";
    private static final String ACTIVATE_INDEX_PAGE = "https://hd.example/h5/freeflow_card/index.html?use304Cache=1";
    /**
     * Length of the startup countdown in milliseconds; onTick uses it to bound its SDK-init window
     * and onFinish then runs the first check.
     */
    private static final long CHECK_DELAY_TIME = 10000L;
    private static final String TAG = "FreeFlowManager";

    /**
     * Volatile because it is written from the async runnable, from the timer callback and from
     * getImsiByTMDualProxy, and read on other threads.
     */
    private volatile boolean mHasInitDualSdk;
    private IFreeFlowListener mListener;

    /**
     * Gate for check(): it stays false until the startup countdown finishes, so earlier check
     * calls return at once.
     */
    private boolean mHasInitChecked = false;

    private FreeFlowManager() {
    }

    /**
     * Lazily created singleton using double-checked locking; the volatile modifier keeps other
     * threads from seeing a partly built instance.
     */
    private volatile static FreeFlowManager mInstance = null;
    public static FreeFlowManager getInstance() {
        if (mInstance == null) {
            synchronized (FreeFlowManager.class) {
                if (mInstance == null) {
                    mInstance = new FreeFlowManager();
                }
            }
        }
        return mInstance;
    }

    private CountDownTimer mCountDownTimer;

    /**
     * Starts the countdown and pushes the current stored type to the listener at once, so a
     * listener registered earlier gets a value before any check runs. Calling this again replaces
     * the timer field without cancelling the previous timer.
     */
    public void startCheck() {
        KLog.info(TAG,"startCheck delay to check");
        mCountDownTimer = new CountDownTimer(CHECK_DELAY_TIME, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks fire about every 2000 ms, starting near 10000 ms remaining. The two bounds
                // only let through ticks with between 2000 and 8000 ms left, so the first tick is
                // skipped and about three ticks (near 8000, 6000 and 4000) may try an init. Each
                // try runs off the main thread until one succeeds and sets the flag.
                if (!mHasInitDualSdk && FreeFlowConfig.getInstance().isUseSdkToGetImsi() && millisUntilFinished <= (CHECK_DELAY_TIME - 2000) && (CHECK_DELAY_TIME - millisUntilFinished) <= (CHECK_DELAY_TIME -2000)) {
                    KHandlerThread.runAsync(new Runnable() {
                        @Override
                        public void run() {
                            KLog.info(TAG,"startCheck onTick initDualSdk");
                            mHasInitDualSdk = TMDualProxy.initDualSdk();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                KLog.info(TAG,"CountDownTimer onFinish start check");
                // Last chance to initialise the SDK, this time synchronously in the callback, so
                // the check that follows can read the IMSI through it.
                if (!mHasInitDualSdk && FreeFlowConfig.getInstance().isUseSdkToGetImsi()) {
                    KLog.info(TAG,"startCheck onFinish initDualSdk");
                    mHasInitDualSdk = TMDualProxy.initDualSdk();
                }
                // The gate must open before check(false); otherwise the check would return without
                // doing anything.
                mHasInitChecked = true;
                FreeFlowManager.getInstance().check(false);
                FreeFlowManager.getInstance().cancelCheck();
            }
        };
        mCountDownTimer.start();

        onFreeFlowTypeChange();
    }

    private void onFreeFlowTypeChange() {
        if (mListener != null) {
            mListener.onFreeFlowChanged(getFreeSimCardTypeForCollector());
        }
    }

    /**
     * Safe to call repeatedly. Nulling the field lets a later startCheck create a fresh timer.
     */
    public void cancelCheck() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 0呼出无免流卡运营页面，1腾讯王卡运营页面，2阿里宝卡运营页面
     */
    public String buildActivateFreeCardUrl(int type) {
        // The provider comes from the stored type and is INVALID when the switch is off. It
        // decides between the activated page and the not-activated page for the requested type.
        FreeSimCardProvider provider = getFreeSimCardProvider(FreeFlowConfig.getInstance().getFreeSimCardType());

        Uri.Builder uriBuilder;
        if (type == 1) {
            if (provider == FreeSimCardProvider.TX_PROVIDER) {
                uriBuilder = Uri.parse(ArkValue.isTestEnv() ? TX_HAS_ACTIVATE_TEST_PAGE : TX_HAS_ACTIVATE_PAGE).buildUpon();
            } else {
                uriBuilder = Uri.parse(ArkValue.isTestEnv() ? TX_UN_ACTIVATE_TEST_PAGE : TX_UN_ACTIVATE_PAGE).buildUpon();
            }
        } else if (type == 2) {
            if (provider == FreeSimCardProvider.AL_PROVIDER) {
                uriBuilder = Uri.parse(ArkValue.isTestEnv() ? AL_HAS_ACTIVATE_TEST_PAGE : AL_HAS_ACTIVATE_PAGE).buildUpon();
            } else {
                uriBuilder = Uri.parse(ArkValue.isTestEnv() ? AL_UN_ACTIVATE_TEST_PAGE : AL_UN_ACTIVATE_PAGE).buildUpon();
            }
        } else {//未知卡运营页面
            // For any other type, the index page gets tx and ali flags. For example, a stored
            // Tencent-type card gives tx=1&ali=0, and an invalid provider gives tx=0&ali=0.
            uriBuilder = Uri.parse(ArkValue.isTestEnv() ? ACTIVATE_INDEX_TEST_PAGE : ACTIVATE_INDEX_PAGE).buildUpon();
            uriBuilder.appendQueryParameter("tx", String.valueOf(provider == FreeSimCardProvider.TX_PROVIDER ? 1 : 0));
            uriBuilder.appendQueryParameter("ali", String.valueOf(provider == FreeSimCardProvider.AL_PROVIDER ? 1 : 0));
        }

        // Added in every branch, after any provider flags.
        uriBuilder.appendQueryParameter("allowRefresh", "0");
        return uriBuilder.build().toString();
    }

    public boolean isFreeSimCard() {
        return getFreeSimCardProvider(FreeFlowConfig.getInstance().getFreeSimCardType()) != FreeSimCardProvider.INVALID;
    }

    public int getFreeSimCardProviderValue() {
        return getFreeSimCardProvider(FreeFlowConfig.getInstance().getFreeSimCardType()).getValue();
    }

    /**
     * Returns INVALID whenever the feature switch is off, whatever type is stored. This makes
     * every caller treat a switched-off feature exactly like having no free card.
     */
    private FreeSimCardProvider getFreeSimCardProvider(FreeSimCardType type) {
        if (!FreeFlowConfig.getInstance().isFreeSimCardSwitchOn()) {
            return FreeSimCardProvider.INVALID;
        }

        // Four different stored types all map to the same TX provider; only ALBAOKA maps to AL,
        // and anything else is INVALID.
        if (type == FreeSimCardType.TXWANGKA
                || type == FreeSimCardType.TXQIANGZHIJIHUO
                || type == FreeSimCardType.TXDAWANGKA
                || type == FreeSimCardType.TXTIANWANGKA) {
            return FreeSimCardProvider.TX_PROVIDER;
        } else if (type == FreeSimCardType.ALBAOKA) {
            return FreeSimCardProvider.AL_PROVIDER;
        }
        return FreeSimCardProvider.INVALID;
    }

    /**
     * 免流标志位
     */
    public int getFreeFlag() {
        // Maps the provider to a number: TX gives 1, AL gives 2, and a switched-off feature or an
        // unknown type gives 0.
        if (FreeFlowConfig.getInstance().isFreeSimCardSwitchOn()) {
            FreeSimCardProvider provider = getFreeSimCardProvider(FreeFlowConfig.getInstance().getFreeSimCardType());
            if (provider == FreeSimCardProvider.TX_PROVIDER) {
                return 1;
            } else if (provider == FreeSimCardProvider.AL_PROVIDER) {
                return 2;
            }
        }
        return 0;
    }

    public String getFreeSimCardTypeForCollector() {
        String ret = "none";
        FreeSimCardProvider provider = getFreeSimCardProvider(FreeFlowConfig.getInstance().getFreeSimCardType());
        if (provider == FreeSimCardProvider.TX_PROVIDER) {
            ret = "txwangka";
        } else if (provider == FreeSimCardProvider.AL_PROVIDER) {
            ret = "albaoka";
        }
        return ret;
    }

    private boolean isLastCheckTimeExpired() {
        // A stored time of 0, which check(true) writes, is never on the same day as now, so it
        // always counts as expired.
        boolean isExpired = !isSameDay(FreeFlowConfig.getInstance().getLastCheckTime(), System.currentTimeMillis());
        KLog.info(TAG, "isLastCheckTimeExpired expired=%b", isExpired);
        return isExpired;
    }

    /**
     * Compares era, year and day-of-year in the default time zone, so the result depends on
     * calendar day and not on elapsed time. For example, 23:59 and 00:01 on the next day are only
     * two minutes apart but count as different days.
     */
    private boolean isSameDay(long timeStamp1, long timeStamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(timeStamp1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(timeStamp2));

        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A null IMSI returns false, so the stored card type is kept when the IMSI can't be read. Any
     * other IMSI that differs from the stored one returns true.
     */
    private boolean needClearFreeSimCardType(String currentImsi) {
        String lastCheckImsi = FreeFlowConfig.getInstance().getLastCheckImsi();
        KLog.info(TAG, "needClearFreeSimCardType hasCurrentImsi=%b, hasLastCheckImsi=%b", currentImsi != null, lastCheckImsi != null);
        if (currentImsi != null) {
            return !currentImsi.equals(lastCheckImsi);
        } else {
            return false;
        }
    }

    /**
     * Unlike needClearFreeSimCardType, a null or empty IMSI counts as different here, which forces
     * a server query when the IMSI is unknown.
     */
    private boolean isDiffToLastCheckImsi(String checkImsi) {
        String lastCheckImsi = FreeFlowConfig.getInstance().getLastCheckImsi();
        KLog.info(TAG, "isDiffToLastCheckImsi hasCheckImsi=%b, hasLastCheckImsi=%b", checkImsi != null, lastCheckImsi != null);
        return FP.empty(checkImsi) || !checkImsi.equals(lastCheckImsi);
    }

    public String getImsi() {
        String imsi;
        imsi = getImsiByTMDualProxy();
        KLog.info(TAG,"getImsi result: hasImsi=%b",imsi != null);

        if (!FP.empty(imsi)) {
            // Reports "0" when an IMSI was read and "3" when it was not. The IMSI is returned
            // either way, even if it is null or empty.
            ServiceCenter.getService(IReportModule.class).event(" Imsi/HY/TM", "0");//成功
        } else {
            ServiceCenter.getService(IReportModule.class).event(" Imsi/HY/TM", "3");//失败
        }

        return imsi;
    }

    /**
     * Returns null whenever the config turns off SDK use. In that case checks always see an
     * unknown IMSI.
     */
    private String getImsiByTMDualProxy() {
        if (!FreeFlowConfig.getInstance().isUseSdkToGetImsi()) {
            return null;
        }

        // Covers a check that runs before the startup countdown managed to initialise the SDK.
        if (!mHasInitDualSdk) {//防止startCheck还没完成就已经开始check了，这里防重复调用init
            mHasInitDualSdk = TMDualProxy.initDualSdk();
        }
        return TMDualProxy.getImsi();
    }

    private String getImsiByHyDualProxy() {
        return HyDualProxy.getImsi();
    }

    /**
     * Entry point for the server reply. A null reply changes nothing and returns false.
     */
    public boolean parseFreeSimCardData(FreeSimCardData data, String currentImsi) {
        if (data == null) {
            KLog.info(TAG, "parseFreeSimCardData FreeSimCardData is null");
            return false;
        }
        KLog.info(TAG, "parseFreeSimCardData %s", data.toString());

        boolean success = data.isSuccess();
        // The caller may pass a null or empty IMSI, for example when the read failed during
        // checkWithIp, so it is read again here before anything is stored.
        if (FP.empty(currentImsi)) {
            currentImsi = getImsi();
        }
        if (success) {
            FreeSimCardType cardType = data.getFreeSimCardType();

            // On success the type, IMSI and time are saved together. This is what lets checkWithIp
            // skip the server for the rest of the same day when the IMSI is unchanged.
            FreeFlowConfig.getInstance().setFreeSimCardType(cardType.getValue());
            FreeFlowConfig.getInstance().setLastCheckImsi(currentImsi);
            FreeFlowConfig.getInstance().setLastCheckTime(System.currentTimeMillis());

            ServiceCenter.getService(IReportModule.class).event("Check/Free/Flow", String.valueOf(cardType.getValue()));

            //通知免流卡类型
            onFreeFlowTypeChange();
            reportFreeSimCard();
        } else {
            // On failure, the stored type is cleared only when a known IMSI differs from the
            // stored one. A failed reply for the same SIM, or for an unknown IMSI, keeps the
            // earlier result.
            if (needClearFreeSimCardType(currentImsi)) {
                FreeFlowConfig.getInstance().setFreeSimCardType(FreeSimCardType.INVALID.getValue());
                FreeFlowConfig.getInstance().setLastCheckImsi(null);
                //通知免流卡类型
                onFreeFlowTypeChange();
            }

            ServiceCenter.getService(IReportModule.class).event("Check/Free/Flow", String.valueOf(data.code));
        }

        return success;
    }

    /**
     * Sends a success event naming the provider. It returns false and sends nothing when the
     * provider is INVALID. Any valid provider that is not TX is reported as the AL card.
     */
    private boolean reportFreeSimCard() {
        boolean ret = true;

        FreeSimCardProvider provider = getFreeSimCardProvider(FreeFlowConfig.getInstance().getFreeSimCardType());
        if (provider != FreeSimCardProvider.INVALID) {
            if (provider == FreeSimCardProvider.TX_PROVIDER){
                ServiceCenter.getService(IReportModule.class).event("Success/Free4G", BaseApp.gContext.getString(R.string.report_tx_wangka));
            } else {
                ServiceCenter.getService(IReportModule.class).event("Success/Free4G", BaseApp.gContext.getString(R.string.report_al_baoka));
            }
        } else {
            ret = false;
        }

        return ret;
    }

    private boolean isChinaUnicom(String simOperator) {
        return !FP.empty(simOperator) && (simOperator.startsWith("46001") || simOperator.startsWith("46006") || simOperator.startsWith("46009"));
    }

    /**
     * Ignored until the startup countdown has finished. After that, a switched-off feature always
     * clears the stored type and IMSI and notifies the listener.
     */
    public void check(boolean forceCheck) {
        if (!mHasInitChecked) {
            KLog.info(TAG, "has not init checked");
            return;
        }

        KLog.info(TAG, "check forceCheck=%b", forceCheck);

        if (!FreeFlowConfig.getInstance().isFreeSimCardSwitchOn()) {
            KLog.info(TAG, "isFreeSimCardSwitchOn false");
            FreeFlowConfig.getInstance().setFreeSimCardType(FreeSimCardType.INVALID.getValue());
            FreeFlowConfig.getInstance().setLastCheckImsi(null);
            //通知免流卡类型
            onFreeFlowTypeChange();
            return;
        }

        // Queries run only while this network check reports an active connection; otherwise the
        // stored state stays as it is.
        if (NetworkUtils.is2GOr3GActive()) {
            if (forceCheck) {//强制重查
                // Resetting the time to 0 makes isLastCheckTimeExpired return true, so checkWithIp
                // goes to the server even if today's result is cached.
                FreeFlowConfig.getInstance().setLastCheckTime(0);
            }
            checkWithIp();
        }
    }

    private void checkWithIp() {
        String ip = getIpAddress();
        String imsi = getImsi();
        KLog.info(TAG, "checkWithIp ip=%s", ip);

        // Without an address nothing is queried or reported, because the address is what the
        // server request is built from.
        if (!FP.empty(ip)) {
            // The cached result is reused only when both the day and the IMSI still match.
            // Otherwise a request is sent carrying the IP address.
            if (!isLastCheckTimeExpired() && !isDiffToLastCheckImsi(imsi)) {
                reportFreeSimCard();
            } else {
                new FreeSimCardJsonFunction.CheckFreeSimCardV2(ip) {
                    @Override
                    public void onResponse(FreeSimCardData response, boolean isFromCache) {
                        super.onResponse(response, isFromCache);
                            // Passes on the IMSI captured before the request, so a SIM swap during
                            // the request can't change which IMSI the result is stored under.
                            FreeFlowManager.getInstance().parseFreeSimCardData(response, imsi);
                    }

                    @Override
                    public void onError(DataException error, boolean isFromCache) {
                        super.onError(error, isFromCache);
                        // Code 1000 marks a failed request. The stored type is left unchanged on
                        // error.
                        ServiceCenter.getService(IReportModule.class).event("Check/Free/Flow", "1000");//查询失败
                        KLog.error(TAG, "checkWithIp error", error);
                    }
                }.execute();
            }
        }
    }

    /**
     * Returns null whenever the mobile-network check is false, so checkWithIp skips the query in
     * that case.
     */
    public String getIpAddress() {
        String ip = null;
        if (NetworkUtils.is2GOr3GActive()) {
            ip = getMobileIpAddress();
        }
        KLog.info(TAG, "getIpAddress %s", ip);
        return ip;
    }

    /**
     * Get Mobile IP Address
     */
    public static String getMobileIpAddress() {
        try {
            // Goes through interfaces in the order they are listed and returns the first
            // non-loopback IPv4 address found on any of them. A SocketException is logged and
            // leads to null.
            Enumeration<NetworkInterface> enInterfaces = NetworkInterface.getNetworkInterfaces();
            while (enInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enInterfaces.nextElement();
                Enumeration<InetAddress> enAddresses = networkInterface.getInetAddresses();
                while (enAddresses.hasMoreElements()) {
                    InetAddress inetAddress = enAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            KLog.error(TAG, "getMobileIP error ", e);
        }
        return null;
    }

    /**
     * Only one listener is held, and a new one replaces the old. It is sent the current type at
     * once instead of waiting for the next change.
     */
    public void registerFreeFlowListener(IFreeFlowListener listener) {
        mListener = listener;
        onFreeFlowTypeChange();
    }
}
