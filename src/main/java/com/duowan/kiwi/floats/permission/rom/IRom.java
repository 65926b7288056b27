package com.duowan.kiwi.floats.permission.rom;

import com.duowan.kiwi.floats.permission.floating.IFloatPermission;

/**
 * 厂商rom定制适配
 */
public interface IRom extends IFloatPermission {
}
