/*
 * Calls AdAnchorOrderManager.a on the running thread with config.a() and order-param values a, b
 * and c.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdAnchorOrderParam;

final class AnchorOrderSimpleTask implements Runnable {
    AdAnchorConfig config;
    HyAdAnchorOrderParam orderParam;

    @Override
    public void run() {
        AdAnchorOrderManager.a(config.a(), orderParam.a(), orderParam.b(), orderParam.c());
    }
}
