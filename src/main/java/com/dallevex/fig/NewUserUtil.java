/*
 * Decides whether the device looks like a fresh install, using two stored Config strings, and
 * tracks version changes against the stored version name. checkNewUser recomputes that state and
 * combines it with PrivacyUtil's agreement flag.
 */
package com.dallevex.fig;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.figsetting.privacy.PrivacyUtil;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;

public class NewUserUtil {

    /**
     * Holder idiom: the instance is built when this nested class is first loaded, and JVM class
     * initialization makes that creation happen once across threads.
     */
    public static final class NetWorkSingletonHolder {
        public static final NewUserUtil instance = new NewUserUtil();

        public static NewUserUtil getInstance() {
            return instance;
        }
    }

    public static NewUserUtil getInstance() {
        return NetWorkSingletonHolder.getInstance();
    }

    /**
     * 检查是否是新用户并且未同意协议
     */
    public static boolean checkNewUser() {
        // newUser stays false until refreshed, so it is recomputed before it is read.
        getInstance().refreshNewUserState();
        boolean isNewUser = getInstance().getNewUser();
        boolean hasAgreed = PrivacyUtil.hasUserAgreed();
        return isNewUser && !hasAgreed;
    }

    private NewUserUtil() {
    }

    /**
     * Read once, when the singleton is built. saveVersionName writes the store but not this field,
     * so isVersionChanged2 keeps comparing against the value loaded at construction.
     */
    public final String versionName = Config.getInstance(BaseApp.gContext).getString("version_name", "");
    public boolean newUser;

    /**
     * 记录是否新用户
     */
    public void refreshNewUserState() {
        boolean isEmpty = StringUtils.isNullOrEmpty(versionName);
        boolean isDeviceIdEmpty = StringUtils.isNullOrEmpty(Config.getInstance(BaseApp.gContext).getString("devices_report_flag", null));
        // Example: no stored version_name and no devices_report_flag gives true; if either one is
        // non-empty, the result is false.
        newUser = isEmpty && isDeviceIdEmpty;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public boolean isVersionChanged2(Context context) {
        String versionNameLocal = VersionUtil.getLocalName(context);
        // Logs the same comparison it returns; any difference from the local version name,
        // including a blank stored value, counts as changed.
        KLog.warn("NewUserUtil", "isVersionChanged() : %b", !versionName.equals(versionNameLocal));
        return !versionName.equals(versionNameLocal);
    }

    public void saveVersionName(Context context) {
        String versionNameLocal = VersionUtil.getLocalName(context);
        Config.getInstance(BaseApp.gContext).setString("version_name", versionNameLocal);
    }
}
