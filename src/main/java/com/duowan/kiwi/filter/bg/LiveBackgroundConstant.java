/*
 * An empty holder class that declares no members.
 */
package com.duowan.kiwi.filter.bg;

public class LiveBackgroundConstant {
}
