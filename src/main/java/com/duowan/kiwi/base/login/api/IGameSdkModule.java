package com.duowan.kiwi.base.login.api;

/**
 * Game SDK supported module
 */
public interface IGameSdkModule {

}
