/*
 * Configures the singleton before first use: build creates it with this client and cachedOaid only
 * when no instance exists, and otherwise returns the existing one unchanged.
 */
package com.dallevex.mtp.deviceid;

public class HuyaDidSdkBuilder {
    public HuyaDidClient client;
    public String cachedOaid;

    public HuyaDidSdkBuilder setClient(HuyaDidClient client) {
        this.client = client;
        return this;
    }

    public HuyaDidSdk build() {
        if (HuyaDidSdk.sInstance == null) {
            HuyaDidSdk sdk = new HuyaDidSdk();
            sdk.cachedOaid = this.cachedOaid;
            sdk.client = this.client;
            HuyaDidSdk.sInstance = sdk;
        }
        return HuyaDidSdk.sInstance;
    }
}
