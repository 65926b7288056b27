package com.duowan.kiwi.common.react;

/**
 *
 *
 * RN通用发弹幕事件
 *
 * RN universal bullet screen event
 */

public class RNBarrageLeadEvent extends BaseExtEvent {
}
