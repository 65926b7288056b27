/*
 * Service holding the switch for whether UDB uses Mars. Dynamic-config pushes are written into
 * Config, and isUdbUseMars reads that stored value back, so a pushed value is visible only after
 * onDynamicConfig has run. A separate useMars field is filled from the service arguments at start.
 */
package com.duowan.kiwi.base.login.config;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.base.login.api.ILoginConfigModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.Subscribe;

public class LoginConfigModule extends AbsXService implements ILoginConfigModule {
    public static final String TAG = "LoginConfigModule";
    public static final String KEY_UDB_USE_MARS = "key_udb_use_mars";
    public static final String KEY_USE_MARS = "use_mars";
    public boolean useMars;

    @Override
    public boolean isUdbUseMars() {
        // Falls back to false when no dynamic config has been stored yet.
        final boolean isMars = Config.getInstance(BaseApp.gContext).getBoolean(KEY_UDB_USE_MARS, false);
        return isMars;
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }

        // A result without the switch stores true.
        boolean isMars = result.getBoolean(KEY_UDB_USE_MARS, true);
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_UDB_USE_MARS, isMars);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Read from the start arguments only; this field never changes when a dynamic-config push
        // arrives.
        useMars = getArguments().getBoolean(KEY_USE_MARS, false);
    }


}
