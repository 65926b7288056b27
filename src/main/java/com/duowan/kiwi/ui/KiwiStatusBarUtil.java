package com.duowan.kiwi.ui;

/**
 * status bar util
 */
public class KiwiStatusBarUtil {
}
