/*
 * Declares another empty interface, carrying no constants, methods or nested types.
 */
package com.duowan.kiwi.base.login.constant;

public interface LoginReportConstant {
}
