/*
 * Declares one login configuration query, answered by implementations as a boolean flag.
 */
package com.duowan.kiwi.base.login.api;

public interface ILoginConfigModule {
    /**
     * UDB是否使用Mars
     *
     * @return
     */
    boolean isUdbUseMars();
}
