/*
 * A single init call sets up the UDB SDK.
 */
package com.duowan.kiwi.base.login.api;

/**
 * udb初始化
 *
 */
public interface IYYProtoSdkModule {

    public void init();
}
