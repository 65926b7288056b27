package com.duowan.kiwi.common.react;

/**
 * rn端发礼物
 *
 *
 * RN side gift
 */

public class RNGiftLeadEvent extends BaseExtEvent {
}
