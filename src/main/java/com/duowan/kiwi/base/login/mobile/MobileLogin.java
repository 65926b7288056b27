/*
 * Empty holder for a Callback interface that declares no methods.
 */
package com.duowan.kiwi.base.login.mobile;

public class MobileLogin {
    public interface Callback {
    }
}
