package com.duowan.kiwi.common.react;

/**
 *
 *
 * RN 端关注事件
 *
 * RN side subscribe event
 */

public class RNSubscribeLeadEvent extends BaseExtEvent {
}
