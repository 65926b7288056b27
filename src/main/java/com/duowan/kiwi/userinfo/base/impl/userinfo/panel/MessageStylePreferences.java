/*
 * Writes the isUserInfoCloseByTurnScreen boolean into the config store named
 * MessageStylePreferences; only a setter is defined.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.panel;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class MessageStylePreferences {

    public static void setUserInfoCloseByTurnScreen(boolean value) {
        Config.getInstance(BaseApp.gContext,"MessageStylePreferences").setBoolean("isUserInfoCloseByTurnScreen", value);
    }
}
