/*
 * Calls AdAnchorOrderManager.a on the running thread with config.a(), orderParam.a(),
 * orderParam.b() and count; config and orderParam must be set before run.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdAnchorOrderParam;

final class AnchorOrderCountTask implements Runnable {
    AdAnchorConfig config;
    HyAdAnchorOrderParam orderParam;
    int count;

    @Override
    public void run() {
        AdAnchorOrderManager.a(config.a(), orderParam.a(), orderParam.b(), count);
    }
}
