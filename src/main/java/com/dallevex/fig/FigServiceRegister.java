/*
 * Gives the component framework two fixed tables that map interface class names to implementation
 * class names. Instance initializers fill them when the register is constructed: one table holds
 * regular services and the other holds mock services. Both getters return the public HashMap
 * fields themselves, so any change made to a field shows up in later getter results.
 */
package com.dallevex.fig;

import com.dallevex.oak.componentkit.service.AbsServiceRegister;

import java.util.HashMap;
import java.util.Map;

public class FigServiceRegister extends AbsServiceRegister {
    /**
     * Services used through ServiceCenter that the generated map leaves out: interface class name
     * to implementation class name.
     */
    public Map<String, String> declaredServices = new HashMap<>();

    {
        // Keys and values are plain class-name strings, not Class references, so a misspelled or
        // renamed class is not caught at compile time.
        declaredServices.put("com.dallevex.fig.gamingroom.api.IFigGamingRoomComponent", "com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent");
        declaredServices.put("com.duowan.kiwi.autologin.api.IFigRememberPwdService", "com.duowan.kiwi.autologin.impl.FigRememberPwdService");
        declaredServices.put("com.duowan.kiwi.freeflow.api.IFreeFlowModule", "com.duowan.kiwi.freeflow.impl.FreeFlowModule");
        declaredServices.put("com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo", "com.duowan.kiwi.userinfo.base.impl.userexinfo.module.GuardModule");
        declaredServices.put("com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule", "com.duowan.kiwi.userinfo.base.impl.userinfo.HistoryUtils");
        declaredServices.put("com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule", "com.duowan.kiwi.userinfo.base.impl.userinfo.UserInfoModule");
        declaredServices.put("com.duowan.kiwi.springboard.api.ISpringBoard", "com.duowan.kiwi.springboard.impl.SpringBoard");
        declaredServices.put("com.duowan.kiwi.ad.api.IHyAdLiveInfoModule", "com.duowan.kiwi.ad.impl.HyAdLiveInfoModule");
        declaredServices.put("com.duowan.kiwi.liveinfo.api.ILiveInfoModule", "com.duowan.kiwi.liveinfo.impl.LiveInfoModule");
        // Two interfaces can share one implementation: both ILiveInfoModule and ILiveInfoForPay
        // resolve to LiveInfoModule. Each key must stay unique, because putting an existing key
        // again replaces its earlier value.
        declaredServices.put("com.duowan.kiwi.pay.port.ILiveInfoForPay", "com.duowan.kiwi.liveinfo.impl.LiveInfoModule");
    }

    @Override
    public Map<String, String> getDeclaredServices() {
        return declaredServices;
    }

    public Map<String, String> services = new HashMap<>();

    {
        // The only mock entry. It is returned by getDeclaredMockServices, not by
        // getDeclaredServices.
        services.put("com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo", "com.duowan.kiwi.livefloatingvideo.mock.FloatingPermissionMockVideo");
    }

    @Override
    public Map<String, String> getDeclaredMockServices() {
        return services;
    }
}
