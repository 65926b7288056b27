package com.dallevex.hybrid.react.core;

/**
 * 沙盒清理策略
 */
public interface ISandboxCleanStrategyHandler {

    /**
     * 是否需要清理
     *
     * @return true需要清理，否则不清理
     */
    boolean isNeedClean();

    /**
     * 沙盒检查
     */
    int checkSize();
}
