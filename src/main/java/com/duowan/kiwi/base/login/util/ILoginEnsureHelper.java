package com.duowan.kiwi.base.login.util;

/**
 * Helper which ensures that one page must logged in
 */
public interface ILoginEnsureHelper {

}
