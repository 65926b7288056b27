/*
 * Login-related message lookup, with one call to begin querying and one to attempt showing a
 * dialog.
 */
package com.duowan.kiwi.base.login.api;

/**
 * 用于查询登陆相关消息
 *
 */
public interface ILoginMessageQueryHelper {

    void start();

    void tryShowMessageDialog();
}
