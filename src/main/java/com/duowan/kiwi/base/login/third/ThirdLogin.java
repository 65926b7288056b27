/*
 * Empty class with no members or behaviour of its own.
 */
package com.duowan.kiwi.base.login.third;

public class ThirdLogin {
}
