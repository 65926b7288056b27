/*
 * Base for custom ReactInstanceManagerPackage subclasses. It stores a bridge type and a business
 * name, both fixed at construction, stored without checks and readable through getters.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManagerPackage;

/**
 * 业务方自定义ReactPackage需要继承此类
 *
 */
public abstract class ReactIsolationPackage extends ReactInstanceManagerPackage {
    private final int mBridgeType;
    private final String mBusiName;

    public ReactIsolationPackage(int bridgeType, String busiName) {
        this.mBridgeType = bridgeType;
        this.mBusiName = busiName;
    }

    public int getBridgeType() {
        return mBridgeType;
    }

    public String getBusiName() {
        return mBusiName;
    }
}
