/*
 * Queues AdAnchorOrderManager.a with config.a() and order-param values a through d onto the shared
 * ad thread pool.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdAnchorOrderParam;

final class AnchorOrderQueueTask implements Runnable {
    AdAnchorConfig config;
    HyAdAnchorOrderParam orderParam;

    @Override
    public void run() {
        // The inner task reads config and orderParam only when the pool runs it, so changing
        // either field after run but before execution changes what is sent.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.a(config.a(), orderParam.a(), orderParam.b(), orderParam.c(), orderParam.d());
            }
        });
    }
}
