/*
 * Declares an empty helper class with no fields or methods.
 */
package com.duowan.kiwi.base.login.utils;

public class ReactLoginHelper{
}
