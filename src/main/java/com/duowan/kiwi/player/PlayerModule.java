/*
 * Wraps the HYSDK media SDK as a service. init starts the SDK, forwards its global callbacks to an
 * IPlayerInitListener, pushes default global config and sets the signal GUID, then logs the class
 * loader's native library folders. onStop uninitializes the SDK. A second strand decides whether
 * streams are pulled as FLV and over IPv6: initForceIPV6PullStream stores the caller's flags, and
 * forceIpV6PullFlvStream and isForceIPV6PullStream grant them only when the SDK reports IP stack
 * type 3.
 */
package com.duowan.kiwi.player;

import android.content.Context;
import android.util.Pair;

import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.raldavex.collections.MapEx;
import com.tencent.tinker.loader.shareutil.ShareReflectUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerModule extends AbsXService implements IPlayerModule {
    public static final String TAG = "PlayerModule";
    /**
     * Cached result of forceIpV6PullFlvStream: first is the FLV flag, second the IPv6 flag. It is
     * null until that method first runs, and only a refresh call recomputes it.
     */
    public Pair<Boolean, Boolean> mForceIpV6FlvStream;
    /**
     * Set by initForceIPV6PullStream and null before it; mForceIpV6 is always read through
     * Boolean.TRUE.equals, so null counts as not forced.
     */
    public Boolean mForceFlvStream;
    public Boolean mForceIpV6;

    /**
     * 是否强制使用 IPv6 拉流
     *
     * @param isForceRefresh 是否强制刷新，如果是 true，会重新判断当前网络是否支持 ipv6，并更新状态
     * @return Pair 第一个元素代表是否需要拉 flv 流，第二个元素代表是否需要使用 ipv6 拉流
     */
    public Pair<Boolean, Boolean> forceIpV6PullFlvStream(boolean isForceRefresh) {
        // Both flags start false and take the stored values only when mForceIpV6 is TRUE and the
        // stack type is exactly 3. Example: init(true, false) with stack type 3 gives (false,
        // true); any other stack type gives (false, false). ipStackType stays -1 in the log when
        // the SDK is not queried.
        if (isForceRefresh) {
            Boolean forceFlvStream = false;
            Boolean isForceIpV6 = false;
            int ipStackType = -1;
            if (Boolean.TRUE.equals(mForceIpV6)) {
                ipStackType = HYSDK.getInstance().getIpStackType();
                if (ipStackType == 3) {
                    forceFlvStream = mForceFlvStream;
                    isForceIpV6 = mForceIpV6;
                }
            }
            mForceIpV6FlvStream = Pair.create(forceFlvStream, isForceIpV6);
            KLog.info(TAG, "forceIpV6PullFlvStream forceRefresh:%s ipStackType:%s forceIpV6FlvStream:%s forceIpV6:%s",
                    true, ipStackType, mForceIpV6FlvStream.first, mForceIpV6FlvStream.second);
        } else {
            // No SDK call here; before any refresh, (false, false) is cached and returned.
            if (null == mForceIpV6FlvStream) {
                mForceIpV6FlvStream = Pair.create(false, false);
            }
        }
        return mForceIpV6FlvStream;
    }

    @Override
    public boolean init(Context context, int appId, String token, String did, HYConstant.SignalClientInfo signalClientInfo, HYConstant.MonitorReportInfo monitorReportInfo, final IPlayerInitListener listener) {

        // On failure no listener, config or GUID is set, but the class loader logging below still
        // runs.
        boolean isSuccess = HYSDK.getInstance().init(context, appId, did, signalClientInfo, monitorReportInfo);

        if (isSuccess) {
            // Forwards five SDK callbacks to the caller's listener; a null listener just drops
            // them.
            HYSDK.getInstance().setGlobalListener(new HYLiveGlobalListenerAdapter() {
                @Override
                public void onMediaSdkReady(long uid, long ssrc, int params) {
                    if (listener != null) {
                        listener.onMediaSdkReady(uid, ssrc, params);
                    }
                }

                @Override
                public void onAudioPlaybackData(int audioFrameType, long uid, byte[] decryptData) {
                    if (listener != null) {
                        listener.onAudioPlaybackData(audioFrameType, uid, decryptData);
                    }
                }

                @Override
                public void onLoginVerify(int code) {
                    KLog.info(TAG, "onLoginVerify code=%d", code);
                    if (listener != null) {
                        listener.onLoginVerify(code);
                    }
                }

                @Override
                public void onHYStreamServerTimeSync(long localTime, long serverTime) {
                    super.onHYStreamServerTimeSync(localTime, serverTime);
                    KLog.debug(TAG, "onHYStreamServerTimeSync localTime=%d, serverTime=%d", localTime, serverTime);
                    if (listener != null) {
                        listener.onHYStreamServerTimeSync(localTime, serverTime);
                    }
                }

                @Override
                public void onNoAvailableVPInfo(int vpType, long sid, long subSid, int vpErrorCode) {
                    super.onNoAvailableVPInfo(vpType, sid, subSid, vpErrorCode);
                    KLog.info(TAG, "onNoAvailableVPInfo uid=%d, sid=%d, vpType=%d", sid, subSid, vpErrorCode);
                    if (listener != null) {
                        listener.onNoAvailableVPInfo(vpType, sid, subSid, vpErrorCode);
                    }
                }
            });

            applyDefaultConfig();

            HYSDK.getInstance().setSignalGuid(token);
        }

        KLog.info(TAG, "init success=%s", isSuccess);

        // 打印 ClassLoader 的 native 库目录
        ClassLoader classLoader = context.getClassLoader();

        if (classLoader != null) {
            KLog.info(TAG, "init classLoader=%s", classLoader);

            try {
                Field pathListField = ShareReflectUtil.findField(classLoader, "pathList");
                Object dexPathListObj = pathListField.get(classLoader);

                Field nativeLibraryDirectories = ShareReflectUtil.findField(dexPathListObj, "nativeLibraryDirectories");
                List<File> nativeLibraryDirectoriesObj = (List<File>) nativeLibraryDirectories.get(dexPathListObj);

                for (File obj : nativeLibraryDirectoriesObj) {
                    KLog.info(TAG, "nativeLibrary=%s", obj.getAbsolutePath());
                }

                Field systemNativeLibraryDirectories = ShareReflectUtil.findField(dexPathListObj, "systemNativeLibraryDirectories");
                List<File> systemNativeLibraryDirectoriesObj = (List<File>) systemNativeLibraryDirectories.get(dexPathListObj);

                for (File obj : systemNativeLibraryDirectoriesObj) {
                    KLog.info(TAG, "systemNativeLibrary=%s", obj.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Sends key 201 with value 5 through the service registered for IPlayerModule, whose
     * setGlobalConfig makes one SDK call per entry.
     */
    public final void applyDefaultConfig() {
        Map<Integer, Integer> allConfigs = new HashMap<>();
        MapEx.put(allConfigs, 201, 5);

        ServiceCenter.getService(IPlayerModule.class).setGlobalConfig(allConfigs);
    }

    public void unInitHYSDK() {
        KLog.info(TAG, "unInitHYSDK");
        HYSDK.getInstance().unInit();
    }

    @Override
    public void setGlobalConfig(Map<Integer, Integer> configs) {
        Set<Map.Entry<Integer, Integer>> entries = MapEx.entrySet(configs);

        // A null entry set sends nothing; otherwise entries go out in the map's iteration order.
        if (entries != null) {
            for (Map.Entry<Integer, Integer> entry : entries) {
                HYSDK.getInstance().setGlobalConfig(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * True when OMXDecoderRank finds a best decoder.
     */
    public boolean isSupportHardwareDecode() {
        return OMXDecoderRank.instance().getBestDecoder() != null;
    }

    @Override
    public void onStop() {
        super.onStop();
        unInitHYSDK();
    }

    public void setHardDecoderStaff(boolean isGPURender) {
        // true selects GPURENDER mode, false SIMPLIFIED.
        HYSDK.getInstance().setHardDecoderStaff(isGPURender ? HYConstant.HardDecoderStaffMode.GPURENDER : HYConstant.HardDecoderStaffMode.SIMPLIFIED);
    }

    /**
     * 初始化强制策略，接口调用方需要明确是可以强制走flv拉流和ipv6的接口
     *
     * @param forceFlvStream 是否可以强制走flv 接口调用方必须保证掉接口是合法的
     *                       false:非强制
     *                       true:强制
     * @param forceIpV6      是否可以强制走ipv6
     *                       false:非强制
     *                       true:强制
     */
    public void initForceIPV6PullStream(boolean forceFlvStream, boolean forceIpV6) {
        // The stack type is read only for the log. The cached pair is not updated here, so call
        // forceIpV6PullFlvStream(true) afterwards to apply the new flags.
        int ipStackType = HYSDK.getInstance().getIpStackType();
        mForceFlvStream = forceFlvStream;
        mForceIpV6 = forceIpV6;
        KLog.info(TAG, "initForceIPV6PullStream ipStackType:%s mForceFlvStream:%s mForceIpV6:%s dynamicForceFlvStream:%s dynamicForceIpV6:%s",
                ipStackType, mForceFlvStream, mForceIpV6, forceFlvStream, forceIpV6);
    }

    @Override
    public boolean isForceIPV6PullStream() {
        // Re-queries the stack type on every call and caches nothing; it logs only when the flag
        // is TRUE.
        boolean forceIpV6 = false;
        if (Boolean.TRUE.equals(mForceIpV6)) {
            int ipStackType = HYSDK.getInstance().getIpStackType();
            if (ipStackType == 3) {
                forceIpV6 = mForceIpV6;
            }
            KLog.info(TAG, "isForceIPV6PullStream ipStackType:%s forceIpV6:%s", ipStackType, forceIpV6);
        }
        return forceIpV6;
    }
}
