/*
 * Launch step that initialises the HAL service with the stored context, then the signal push
 * manager, in that order.
 */
package com.dallevex.fig.launch;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.dallevex.hysignal.biz.HySignalPushManager;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class HysignalInitAction extends IAction{
    public HysignalInitAction(Context context) {
        super(context);
    }

    @Override
    public void beforeAction() {
        KLog.logEmptyMsg();
    }

    @Override
    public void run() {
        initSignal();
    }

    /**
     * Final, so subclasses keep this init order; run delegates here.
     */
    public final void initSignal() {
        ServiceCenter.getService(IHal.class).init(mContext);
        HySignalPushManager.getInstance().init();
    }
}
