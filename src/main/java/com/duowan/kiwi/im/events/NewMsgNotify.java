package com.duowan.kiwi.im.events;

/**
 * 接收到新消息
 */
public class NewMsgNotify {
}
