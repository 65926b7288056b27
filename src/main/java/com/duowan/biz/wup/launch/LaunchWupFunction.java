/*
 * Builds the doLaunch call on servant launch. The constructor fills a LiveLaunchReq with client
 * and device fields, and execute adds the user id just before the call runs. The device id comes
 * from DeviceUtils and falls back to one kept in Config under device_id; that id and the cache
 * folder are static fields shared by every instance. Replies decode into LiveLaunchRsp, use the
 * custom cache under cacheDir, and run at IMMEDIATE priority.
 */
package com.duowan.biz.wup.launch;

import com.duowan.HUYA.LiveAppUAEx;
import com.duowan.HUYA.LiveLaunchReq;
import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.HUYA.LiveUserbase;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.http.Request;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.statistics.util.Util;

public abstract class LaunchWupFunction<Req extends JceStruct,Rsp extends JceStruct>  extends KiwiWupFunction<Req,Rsp> implements WupConstants.Launch
{
    /**
     * Built once at class load from the external storage path plus kiwi/cache/, and returned as
     * the cache folder by doLaunch.getCacheDir.
     */
    public static String cacheDir = FileUtils.getExternalStorageDirectoryAbsolutePath() + "/kiwi/cache/";
    /**
     * Read from Config once at class load and may be null. doLaunch writes it only while it is
     * still empty, so the first non-empty device id seen is kept for later fallbacks.
     */
    private static String deviceId = Config.getInstance(ArkValue.gContext).getString("device_id", null);

    public LaunchWupFunction(Req req)
    {
        super(req);
    }

    @Override
    public String getServantName()
    {
        return "launch";
    }


    public static class doLaunch extends LaunchWupFunction {

        @Override
        public String getFuncName()
        {
            return "doLaunch";
        }

        @Override
        public String getCacheDir()
        {
            return cacheDir;
        }

        @Override
        public JceStruct getRspProxy()
        {
            return newLaunchRsp();
        }

        @Override
        public boolean shouldUseCustomCache()
        {
            return true;
        }

        /**
         * Fills every request field except the user id, using the fixed values 2 and 1 on every
         * launch. If both DeviceUtils and the stored id are empty, the device id sent is the
         * stored value, which may be null. When both are present, the fresh id is sent and the
         * stored one is left as it was.
         */
        public doLaunch() {
            super(new LiveLaunchReq());
            LiveLaunchReq liveLaunchReq = (LiveLaunchReq) getRequest();
            liveLaunchReq.setSupportFlag(true);
            LiveUserbase liveUserbase = new LiveUserbase();
            liveUserbase.setClientType(2);

            liveUserbase.setSourceType(1);
            LiveAppUAEx liveAppUAEx = new LiveAppUAEx();

            // fall back to the cached device id, or cache the fresh one if none is stored yet
            String devId = DeviceUtils.getDeviceId(ArkValue.gContext);
            if (FP.empty(devId)) {
                devId = deviceId;
            } else {
                if (FP.empty(deviceId)) {
                    deviceId = devId;
                    Config.getInstance(ArkValue.gContext).setString("device_id", deviceId);
                }
            }
            liveAppUAEx.setDeviceId(devId);
            liveAppUAEx.setImei(DeviceUtils.getImei(ArkValue.gContext));
            liveUserbase.setAppUAEx(liveAppUAEx);
            liveLaunchReq.setUserbase(liveUserbase);

            liveAppUAEx.setStatisticsId(Util.getStatisticsId(ArkValue.gContext));
        }

        @Override
        public boolean mergeRequest()
        {
            return true;
        }

        @Override
        public void execute(CacheType type)
        {
            LiveLaunchReq req = (LiveLaunchReq) this.getRequest();
            UserId uid = WupHelper.getUserId();
            // A nonzero last uid from the login module replaces the uid in WupHelper's UserId. For
            // example, lastUid 12345 sends 12345, while 0 keeps WupHelper's value.
            long lastUid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getLastUid();
            if (lastUid != 0) {
                uid.setUid(lastUid);
            }
            // Set here rather than in the constructor, so a doLaunch built earlier still carries
            // the uid known at execution. It has to come before super.execute, which runs the
            // call.
            req.setUserId(uid);
            super.execute(type);
        }

        public LiveLaunchRsp newLaunchRsp()
        {
            return new LiveLaunchRsp();
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.IMMEDIATE;
        }
    }
}
