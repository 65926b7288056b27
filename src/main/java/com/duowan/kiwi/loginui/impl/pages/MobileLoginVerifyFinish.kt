/*
 * Declares a class with no members, state or behavior.
 */
package com.duowan.kiwi.loginui.impl.pages

class MobileLoginVerifyFinish {
}
