/*
 * Final class that declares no members and cannot be subclassed.
 */
package com.duowan.kiwi.base.login.constant;

public final class ActionIDConstant {
}
