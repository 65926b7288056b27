/*
 * Adds two push-module routes to the shared map passed in, keying each deep-link URI string to the
 * activity class it opens.
 */
package com.draviria.krouter;

import com.duowan.kiwi.push.debug.PushDebugSettingActivity;
import com.duowan.kiwi.push.fakepush.PushTransparentActivity;

import java.util.Map;

public class PushPageRouterInitializer implements IRouterInitializer {

    @Override
    public void registerRoutes(Map<String, Class> REGISTER) {

         REGISTER.put("kiwi://push/pushTransparent", PushTransparentActivity.class);

         REGISTER.put("kiwi://push/pushDebugSetting", PushDebugSettingActivity.class);
    }
}
