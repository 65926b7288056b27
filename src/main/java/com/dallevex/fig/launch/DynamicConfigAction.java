/*
 * Launch step that initialises the dynamic config module from ServiceCenter with the argument
 * hycloudgame.
 */
package com.dallevex.fig.launch;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class DynamicConfigAction extends IAction {
    @Override
    public void run() {
        ServiceCenter.getService(IDynamicConfigModule.class).init("hycloudgame");
    }
}
