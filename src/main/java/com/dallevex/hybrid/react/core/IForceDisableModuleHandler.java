package com.dallevex.hybrid.react.core;

/**
 * 强制禁用特定模块
 */
@Deprecated
public interface IForceDisableModuleHandler {
    /**
     * 判断模块是否已被强制禁用
     * @param moduleName
     * @return true模块已禁用
     */
    boolean isDisable(String moduleName);
}
