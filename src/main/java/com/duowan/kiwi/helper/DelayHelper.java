/*
 * Declares an empty helper class with no members.
 */
package com.duowan.kiwi.helper;

public class DelayHelper {
}
