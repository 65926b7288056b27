package com.dallevex.mtp.logger.config;

import android.content.Context;

import java.util.TimerTask;

public class DiscoveryService$1 extends TimerTask {
    public Context context;
    public DiscoveryService service;

    @Override
    public void run() {
        DiscoveryService.doRequest(this.service, this.context);
    }
}
