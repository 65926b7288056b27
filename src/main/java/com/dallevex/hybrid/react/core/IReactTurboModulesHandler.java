package com.dallevex.hybrid.react.core;

/**
 * 决定Native Module是否以Turbo Module的方式使用
 */
public interface IReactTurboModulesHandler {

    /**
     * 是否应该使用TurboModule
     *
     * @return 是否要使用TurboModule
     */
    boolean useTurboModule();
}
