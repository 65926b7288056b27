/*
 * Declares an empty class with no fields or methods.
 */
package com.duowan.kiwi.loginui.impl.gamesdk;

public class HuyaGameConstants {
}
