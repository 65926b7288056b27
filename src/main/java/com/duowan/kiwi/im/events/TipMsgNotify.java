package com.duowan.kiwi.im.events;

/**
 * 小提示的消息
 */
public class TipMsgNotify {
}
