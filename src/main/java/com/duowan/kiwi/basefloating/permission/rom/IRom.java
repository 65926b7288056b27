package com.duowan.kiwi.basefloating.permission.rom;

import com.duowan.kiwi.basefloating.permission.IFloatPermission;

/**
 * 各个系统的Rom的实现
 */
public interface IRom extends IFloatPermission {
}
