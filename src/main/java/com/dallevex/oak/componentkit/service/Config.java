/*
 * Process-wide holder of the log API, environment and service callback. All three start null, and
 * ServiceMgr and each service copy them when built, so they must be set before either is created.
 */
package com.dallevex.oak.componentkit.service;

import com.dallevex.mtp.api.LogApi;

public class Config {
    public static Config instance = new Config();

    public static Config getInstance() {
        return instance;
    }

    public IEnv env;
    public LogApi logApi;
    public IAbsXServiceCallback callback;

    public IAbsXServiceCallback getCallback() {
        return callback;
    }

    public IEnv getEnv() {
        return env;
    }

    public LogApi getLogApi() {
        return logApi;
    }

    public void setCallback(IAbsXServiceCallback callback) {
        this.callback = callback;
    }

    public void setEnv(IEnv env) {
        this.env = env;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }
}
