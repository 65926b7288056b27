package com.duowan.kiwi.im.events;

/**
 * 私信未绑手机
 */
public class IMNoBindPhone {
}
