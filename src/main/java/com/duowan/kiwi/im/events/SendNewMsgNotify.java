package com.duowan.kiwi.im.events;

/**
 * 发送新消息
 */
public class SendNewMsgNotify {
}
