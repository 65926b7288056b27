/*
 * Singleton that holds the push-dialog handlers keyed by trigger name. The instance is created
 * when the nested holder class initializes, on the first getInstance call, and its constructor
 * puts two handlers into the map.
 */
package com.duowan.kiwi.push;

import com.duowan.kiwi.push.handler.AbsPushDialogHandler;
import com.duowan.kiwi.push.handler.ChangeToCloseHandler;
import com.duowan.kiwi.push.handler.SubscribeHandler;
import com.raldavex.collections.MapEx;

import java.util.HashMap;

public class PushPermissionApplicant implements IPushApplyOpportunity {


    public HashMap<String, AbsPushDialogHandler> handlers;

    public static PushPermissionApplicant getInstance() {
        return PushPermissionApplicantHolder.getInstance();
    }

    /**
     * Private, so only the holder creates an instance; JVM class initialization runs the holder's
     * initializer once.
     */
    private PushPermissionApplicant() {
        handlers = new HashMap<>();
        MapEx.put(handlers, "key_push_subscribe_click", new SubscribeHandler());
        MapEx.put(handlers, "key_push_change_to_closed", new ChangeToCloseHandler());
    }


    public static class PushPermissionApplicantHolder {

        public static final PushPermissionApplicant INSTANCE = new PushPermissionApplicant();

        public static PushPermissionApplicant getInstance() {
            return INSTANCE;
        }
    }
}
