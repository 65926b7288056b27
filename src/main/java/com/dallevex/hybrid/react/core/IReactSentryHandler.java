package com.dallevex.hybrid.react.core;

import androidx.annotation.Nullable;

/**
 * Redbox DSN 获取回调接口
 *
 */
public interface IReactSentryHandler {
    /**
     * 获取 dsn
     *
     * @param bridgeType bridge类型
     * @return dsn
     */
    String getDsn(int bridgeType, @Nullable String moduleName);

}
