package com.duowan.kiwi.base.login.api;

/**
 * 网络处理相关
 *
 */
public interface IUdbNetHelper {

}
