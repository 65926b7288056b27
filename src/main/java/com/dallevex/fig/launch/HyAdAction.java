/*
 * Launch step that starts the ad module service, then initialises it with the application and the
 * name fig.
 */
package com.dallevex.fig.launch;

import android.app.Application;

import com.duowan.kiwi.ad.api.IHyAdModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class HyAdAction extends IAction {

    /**
     * Holds the same object as mContext, kept with its Application type for the init call.
     */
    public Application application;

    public HyAdAction(Application context) {
        super(context);
        application = context;
    }

    @Override
    public void run() {
        //启动服务
        ServiceCenter.startService(IHyAdModule.class);

        ServiceCenter.getService(IHyAdModule.class).init(application, "fig");
    }
}
