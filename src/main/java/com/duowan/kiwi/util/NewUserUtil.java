/*
 * Decides whether the privacy-policy prompt should show. A lazily created singleton reads the
 * stored version name once, at construction. checkNewUser treats the install as new only when both
 * that name and the device-report flag are missing. shouldShowPolicy combines this with the stored
 * agreement flag and always returns false while UI testing is enabled.
 */
package com.duowan.kiwi.util;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;

public class NewUserUtil {

    private final String versionName;
    private boolean newUser;

    public static NewUserUtil getInstance() {
        return NetWorkSingletonHolder.instance;
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    static final class NetWorkSingletonHolder {
        private static final NewUserUtil instance = new NewUserUtil();

        private NetWorkSingletonHolder() {}
    }

    private NewUserUtil() {
        // Read only once, so later writes to the stored version name are not seen by this
        // instance.
        versionName = Config.getInstance(BaseApp.gContext).getString("version_name", "");
    }

    public void checkNewUser() {
        newUser = StringUtils.isNullOrEmpty(versionName)
                  && StringUtils.isNullOrEmpty(Config.getInstance(BaseApp.gContext).getString("devices_report_flag", null));
    }

    public static boolean shouldShowPolicy() {
        if (UiTestConfig.getEnabled()) {
            return false;
        }
        // Recomputed on every call, so a device-report flag written since the previous call is
        // taken into account.
        getInstance().checkNewUser();
        return getInstance().isNewUser() && !hasAgreedPolicy();
    }

    public static void setPolicyAgreed() {
        // Writes the same key that hasAgreedPolicy reads, where an absent value reads as false.
        Config.getInstance(BaseApp.gContext).setBooleanSync("key_has_user_agree_Policy", true);
    }

    public static boolean hasAgreedPolicy() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_has_user_agree_Policy", false);
    }

    public boolean isNewUser() {
        return newUser;
    }

    /**
     * Compares the version stored at construction with the installed one; an empty stored name
     * counts as changed unless the installed name is also empty.
     */
    public boolean isVersionChanged2(Context context) {
        final String currVersion = VersionUtil.getLocalName(context);
        KLog.warn("NewUserUtil", "isVersionChanged() : %b", !versionName.equals(currVersion));
        return !versionName.equals(currVersion);
    }
}
