/*
 * Reads the mobileRomTypeVersion2 string from the MobileRomPreference config, with null as the
 * default.
 */
package com.duowan.kiwi.common;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

public class RomPreference  {

    public static String getMobileRomType() {
        return Config.getInstance(BaseApp.gContext, "MobileRomPreference").getString("mobileRomTypeVersion2", null);
    }
}
