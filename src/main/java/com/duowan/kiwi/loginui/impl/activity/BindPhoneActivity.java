/*
 * Declares a class with no fields or methods.
 */
package com.duowan.kiwi.loginui.impl.activity;

public class BindPhoneActivity {
}
