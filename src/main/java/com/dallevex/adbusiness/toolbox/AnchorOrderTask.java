/*
 * Queues AdAnchorOrderManager.a with config.a() and order-param values b and d through j onto the
 * shared pool; it passes the same values as AnchorOrderDirectTask but calls a instead of b.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdAnchorOrderParam;

final class AnchorOrderTask implements Runnable {
    AdAnchorConfig config;
    HyAdAnchorOrderParam orderParam;

    @Override
    public void run() {
        // Fields are read on the pool thread when the inner task executes, not when run is called.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdAnchorOrderManager.a(config.a(), orderParam.b(), orderParam.d(), orderParam.e(),
                        orderParam.f(), orderParam.g(), orderParam.h(), orderParam.i(), orderParam.j());
            }
        });
    }
}
