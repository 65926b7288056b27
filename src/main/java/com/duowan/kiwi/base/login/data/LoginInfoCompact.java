/*
 * Reads and writes the auto-login LoginInfo kept in the autoLoginInfo JSON preference, migrating
 * from older storage on first use. get tries sources in order: the new file, then the old
 * yyLoginInfo preference, then a hand-parsed old file. The first source yielding a uid, password
 * or account is copied into the new preference. set and reset act on the new preference alone.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.brisaria.login.LoginInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 兼容老的自动登录信息，把老文件中的信息转存到新的文件去
 */
public class LoginInfoCompact {
    public static final String TAG = "LoginInfoCompact";

    public static final String MARK_AUTO_LOGIN_INFO = "autoLoginInfo";
    public static final String MARK_OLD_AUTO_LOGIN_INFO = "yyLoginInfo";

    public final JsonPreference<LoginInfo> oldAutoLoginInfo = new JsonPreference<LoginInfo>(new LoginInfo(), MARK_OLD_AUTO_LOGIN_INFO) {
    };
    public final JsonPreference<LoginInfo> autoLoginInfo = new JsonPreference<LoginInfo>(new LoginInfo(), MARK_AUTO_LOGIN_INFO) {
    };

    private boolean isNewAutoFileSettled() {
        // The existence of a file named after the new key in the app files directory decides
        // whether the migration checks are skipped.
        File autoFile = new File(BaseApp.gContext.getFilesDir(), MARK_AUTO_LOGIN_INFO);
        return autoFile.exists();
    }

    @NonNull
    public LoginInfo get() {
        if (isNewAutoFileSettled()) {
            KLog.debug(TAG, "return auto login info");
            return autoLoginInfo.get();
        }

        LoginInfo oldLoginInfo = oldAutoLoginInfo.get();
        // A null old preference yields an empty LoginInfo without attempting the file parse.
        if (oldLoginInfo == null) {
            return new LoginInfo();
        } else if (oldLoginInfo.uid > 0 || !FP.empty(oldLoginInfo.password) || !FP.empty(oldLoginInfo.account)) {
            KLog.debug(TAG, "set login info by old file :" + MARK_OLD_AUTO_LOGIN_INFO);
            autoLoginInfo.set(oldLoginInfo);
            return autoLoginInfo.get();
        }

        LoginInfo autoLoginInfo = transformOldFileToLoginInfo();
        // No source had anything usable, so nothing is written, and a later get repeats these
        // checks unless the new file has been created by then.
        if (autoLoginInfo.uid <= 0 && FP.empty(autoLoginInfo.password) && FP.empty(autoLoginInfo.account)) {
            return new LoginInfo();
        }
        KLog.debug(TAG, "set login info by transform file:" + MARK_OLD_AUTO_LOGIN_INFO);
        this.autoLoginInfo.set(autoLoginInfo);
        return this.autoLoginInfo.get();
    }

    public void set(@NonNull LoginInfo loginInfo) {
        // A null argument is replaced with an empty LoginInfo before storing.
        loginInfo = loginInfo != null ? loginInfo : new LoginInfo();
        autoLoginInfo.set(loginInfo);
    }

    public void reset() {
        autoLoginInfo.reset();
    }

    private LoginInfo transformOldFileToLoginInfo() {
        LoginInfo loginInfo = new LoginInfo();
        File oldFile = new File(BaseApp.gContext.getFilesDir(), MARK_OLD_AUTO_LOGIN_INFO);
        if (!oldFile.exists()) {
            KLog.error(TAG, "transform error");
            return loginInfo;
        }

        InputStream inputStream = null;
        try {
            inputStream = BaseApp.gContext.openFileInput(MARK_OLD_AUTO_LOGIN_INFO);

            BufferedReader br = new BufferedReader(new InputStreamReader(new BufferedInputStream(inputStream)));
            // Only the first line is read, so the whole JSON object must sit on that one line.
            String json = br.readLine();
            JsonObject jsonObject = JsonUtils.parseJson(json, JsonObject.class);

            // Keys a to e map to account, uid, password, login type and remember. Any exception,
            // such as one from a missing key, stops parsing there: fields already set keep their
            // values and the rest stay as in a new LoginInfo.
            loginInfo.account = getStringOrDefault(jsonObject, "a", loginInfo.account);
            loginInfo.uid = DecimalUtils.safelyParseLong(jsonObject.get("b").toString(), 0);
            loginInfo.password = getStringOrDefault(jsonObject, "c", loginInfo.password);
            loginInfo.loginType = DecimalUtils.safelyParseInt(jsonObject.get("d").toString(), 0);
            loginInfo.remember = Boolean.parseBoolean(jsonObject.get("e").toString());
            br.close();
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            // The error path skips br.close() above, so the underlying stream is closed here in
            // every case.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    KLog.error(TAG, e);
                }
            }
        }
        return loginInfo;
    }

    private static String getStringOrDefault(JsonObject jsonObject, String key, String defaultValue) {
        JsonElement element = jsonObject.get(key);
        // A missing key and an explicit JSON null both fall back to the default; any other element
        // goes through getAsString.
        if (element == null || element.isJsonNull()) {
            return defaultValue;
        }
        return element.getAsString();
    }
}
