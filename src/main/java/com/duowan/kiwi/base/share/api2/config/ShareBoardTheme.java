/*
 * Board theme choices; the config builder defaults to the only one.
 */
package com.duowan.kiwi.base.share.api2.config;

public enum ShareBoardTheme {
    THEME_DEFAULT
}
