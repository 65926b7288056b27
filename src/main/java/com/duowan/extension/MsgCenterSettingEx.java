/*
 * Declares the MsgCenterSettingEx class, which has no fields or methods.
 */
package com.duowan.extension;

public class MsgCenterSettingEx {
}
