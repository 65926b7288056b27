/*
 * Builds the identity and client data sent with WUP requests: user id, guid, token, version and
 * the user-agent string. getUserId combines the guid, the user-agent from getHuYaUA, the uid from
 * getUid and, when logged in, the token for the manifest's app id. getUid uses the login uid or,
 * when logged out, the anonymous uid. The version in user agents is the override held in
 * sDefineVersion when set, else the installed version name. The override is read from Config at
 * class load only in debuggable builds, but setDefineVersion stores and applies it in any build.
 */
package com.duowan.biz.wup;

import android.os.Build;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.utils.AbiUtils;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import org.jetbrains.annotations.Nullable;

public class WupHelper {
    public static final String TAG = "WupHelper";

    public static String KEY_CACHE_VERSION = "define_version";

    /**
     * Null means no override, and both user-agent builders then fall back to getLocalVersion.
     */
    public static String sDefineVersion = null;

    static {
        if(ArkValue.debuggable()) {
            sDefineVersion = Config.getInstance(BaseApp.gContext).getString(KEY_CACHE_VERSION, null);
        }
    }

    public static String getDefineVersion() {
        return sDefineVersion;
    }

    public static void setDefineVersion(String defineVersion) {
        Config.getInstance(BaseApp.gContext).setString(KEY_CACHE_VERSION, defineVersion);
        sDefineVersion = defineVersion;
    }

    public static UserId getUserId() {
        long uid = getUid();
        return getUserId(uid);
    }

    /**
     * Yields "0.0.0" when the version name is null or empty, or when its lookup throws; the
     * exception is only logged.
     */
    public static String getLocalVersion() {
        String version = "0.0.0";
        try {
            version = VersionUtil.getLocalName(ArkValue.gContext);
            if(StringUtils.isNullOrEmpty(version)){
                version = "0.0.0";
            }
        } catch (Exception e) {
            KLog.error("WupHelper", e);
        } finally {
            if (StringUtils.isNullOrEmpty(version)) {
                version = "0.0.0";
            }
        }
        return version;
    }

    /**
     * Unlike getHuYaUA, this ignores the Config flag and uses the prefix "adr"; for example,
     * version 1.2.3, channel c and SDK 30 give "adr&1.2.3&c&30".
     */
    public static String getHuYaUAWithoutConfig() {
        String version = (sDefineVersion == null) ? getLocalVersion() : sDefineVersion;
        StringBuilder builder = new StringBuilder();
        builder.append("adr").append("&");
        builder.append(version).append("&");
        builder.append(ArkValue.channelName()).append("&");
        builder.append(Integer.toString(Build.VERSION.SDK_INT));
        return builder.toString();
    }
    
    public static String getHuYaUA() {
        String version = (sDefineVersion == null) ? getLocalVersion() : sDefineVersion;
        // With the flag set, version 1.2.3, hotfix version 45 and ABI type 1 become "1.2.3.45.1",
        // giving "adr_fig&1.2.3.45.1&c&30" for channel c on SDK 30.
        if(Config.getInstance(BaseApp.gContext).getBoolean("hyadr_attach_version_code_and_abi_type", false)){
            String abiType = Integer.toString(AbiUtils.getCurApkAbiType(BaseApp.gContext));
            String versionCode = Integer.toString(ArkValue.hotfixVersion());
            version = String.format("%s.%s.%s",version,versionCode, abiType);
        }
        
		String formatHuyaUA = String.format("adr_fig&%s&%s&%s",
				version, ArkValue.channelName(),
				Integer.toString(Build.VERSION.SDK_INT));
		return formatHuyaUA;
	}

    public static String getGuid() {
        return ServiceCenter.getService(IHal.class).getGuid();
    }

    public static long getUid() {
        long uid;
        ILoginModule loginModule = ServiceCenter.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) {
            uid = loginModule.getUid();
        } else {
            uid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getAnonymousUid();
        }
        return uid;
    }

    public static UserId getUserId(long uid) {
        UserId id = new UserId();
        id.setSGuid(ServiceCenter.getService(IHal.class).getGuid());
        id.setSHuYaUA(getHuYaUA());
        id.setLUid(uid);
        id.setSDeviceModel(SystemInfoUtils.getModel());
        ILoginModel.UdbToken userToken = getUdbToken();
        // A logged-out user gets an empty token, and the token type stays at UserId's default.
        if (userToken == null) {
            id.setSToken("");
        } else {
            id.setITokenType(userToken.tokenType);
            id.setSToken(userToken.token);
        }
        return id;
    }

    public static ILoginModel.UdbToken getUdbToken() {
        // An empty app id is used when the manifest has no HY_APPID entry, and null is returned
        // whenever the user is logged out.
        String huyaAppId = ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", "");
        ILoginModel.UdbToken UdbToken = null;
        ILoginModule loginModule = ServiceCenter.getService(ILoginComponent.class).getLoginModule();
        if (loginModule.isLogin()) {
            UdbToken = loginModule.getToken(huyaAppId);
        }
        return UdbToken;
    }

    public static String getHuYaAppSrc() {
        return "demoapp&CN&2052";
    }

    /**
     * The result may be null, so callers must check it before use.
     */
    @Nullable
    public static <T extends JceStruct> T parseJce(byte[] jceBytes, T newInstance) {
        return JceParser.parseJce(jceBytes, newInstance);
    }

}
