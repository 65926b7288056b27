package com.duowan.kiwi.im.events;

/**
 * 消息更新
 */
public class MessageUpdateNotify {
}
