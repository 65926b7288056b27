/*
 * Declares an empty interface with no constants, methods or nested types.
 */
package com.duowan.kiwi.base.login.constant;

public interface LoginPreferenceConstants {
}
