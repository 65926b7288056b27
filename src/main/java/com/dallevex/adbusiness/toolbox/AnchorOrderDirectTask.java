/*
 * Calls AdAnchorOrderManager.b on the running thread with config.a() and eight order-param values:
 * b, then d through j, skipping a and c.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdAnchorOrderParam;

final class AnchorOrderDirectTask implements Runnable {
    AdAnchorConfig config;
    HyAdAnchorOrderParam orderParam;

    @Override
    public void run() {
        AdAnchorOrderManager.b(config.a(), orderParam.b(), orderParam.d(), orderParam.e(),
                orderParam.f(), orderParam.g(), orderParam.h(), orderParam.i(), orderParam.j());
    }
}
